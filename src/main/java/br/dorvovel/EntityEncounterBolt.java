/*
 * Arrow-based projectile for encounter shots that cannot be picked up. Each server tick it removes
 * itself once it is 80 ticks old or when the 3x3x3 area around the point two motion steps ahead is
 * not loaded. Otherwise it flies as a normal tipped arrow.
 */
package br.dorvovel;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Short-lived projectile used by role-specific encounter tactics; despawns after 80 ticks or near unloaded chunks. */
public final class EntityEncounterBolt extends EntityTippedArrow {
    public EntityEncounterBolt(World world){super(world);}
    public EntityEncounterBolt(World world,EntityLivingBase shooter){super(world,shooter);field_70251_a=EntityArrow.PickupStatus.DISALLOWED;}
    @Override public void func_70071_h_(){
        if(!field_70170_p.field_72995_K&&(field_70173_aa>=80||!field_70170_p.func_175707_a(new BlockPos(field_70165_t+field_70159_w*2D,field_70163_u+field_70181_x*2D,field_70161_v+field_70179_y*2D).func_177982_a(-1,-1,-1),new BlockPos(field_70165_t+field_70159_w*2D,field_70163_u+field_70181_x*2D,field_70161_v+field_70179_y*2D).func_177982_a(1,1,1)))) func_70106_y(); else super.func_70071_h_();
    }
}
