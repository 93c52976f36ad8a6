/*
 * Roaming champion tied to the anchor stored in its profile. On first spawn without a role, it
 * derives a role from the profile, assigns the matching ability, a random leader UUID and a name.
 * Targets count only while both the raider and the target stay near the anchor. When it has no
 * target and is more than 12 blocks away, it works back to the anchor once per second, by
 * pathfinding or by a single checked step.
 */
package br.dorvovel;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/** Roaming encounter unit that stays near its profile anchor. */
public final class EntityRaider extends EntityChampion {
    public EntityRaider(World world){super(world);}
    @Override public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        IEntityLivingData result = super.func_180482_a(difficulty, data);
        // A negative role means no tactics were set yet. Entities spawned through EncounterApi
        // already have a role and skip this block.
        if (combatRole() < 0) {
            int role = EncounterTactics.role(profile());
            NBTTagCompound tag = profile().save();
            int[] abilities = {3, 0, 0, 2, 4};
            tag.func_74783_a("abilities", new int[]{abilities[role]});
            initialize(BossProfile.load(tag));
            activateTactics(role, UUID.randomUUID());
            func_96094_a(EncounterTactics.NAMES[role] + " Errante");
        }
        return result;
    }
    /**
     * The raider must be within 40 blocks of the anchor (1600 squared) and the target within 32
     * blocks (1024).
     */
    @Override public boolean validCombatTarget(EntityLivingBase target){return super.validCombatTarget(target)&&func_70092_e(profile().anchorX+.5D,profile().anchorY,profile().anchorZ+.5D)<=1600D&&target.func_70092_e(profile().anchorX+.5D,profile().anchorY,profile().anchorZ+.5D)<=1024D;}
    @Override public void func_70636_d() {
        // Runs only on the server, while alive, with no target, on every 20th tick.
        super.func_70636_d(); if (field_70170_p.field_72995_K || !func_70089_S() || func_70638_az() != null || field_70173_aa % 20 != 0) return;
        BossProfile profile=profile();
        BlockPos anchor=new BlockPos(profile.anchorX,profile.anchorY,profile.anchorZ);
        // Within 12 blocks (144 squared), or when the anchor block is unloaded, it does nothing.
        if (func_70092_e(profile.anchorX+.5D,profile.anchorY,profile.anchorZ+.5D) <= 144D || !field_70170_p.func_175667_e(anchor)) return;
        // Pathfinding is tried only when the 81x7x81 area around the raider is loaded. Returning
        // on success skips the fallback step.
        if (field_70170_p.func_175707_a(func_180425_c().func_177982_a(-40,-3,-40),func_180425_c().func_177982_a(40,3,40)) && func_70661_as().func_75492_a(profile.anchorX+.5D,profile.anchorY,profile.anchorZ+.5D,1.1D)) return;
        Vec3d delta=new Vec3d(profile.anchorX+.5D,profile.anchorY,profile.anchorZ+.5D).func_178788_d(func_174791_d());
        double length=Math.sqrt(delta.field_72450_a*delta.field_72450_a+delta.field_72449_c*delta.field_72449_c);
        if (length < .01D) return;
        double nx=delta.field_72450_a/length,nz=delta.field_72449_c/length;
        BlockPos ahead=new BlockPos(field_70165_t+nx,field_70163_u,field_70161_v+nz);
        // The fallback steps one block toward the anchor horizontally. It does so only onto a
        // loaded block above solid ground, with the shifted bounding box free of collisions.
        if(field_70170_p.func_175667_e(ahead)&&field_70170_p.func_180495_p(ahead.func_177977_b()).func_185904_a().func_76230_c()&&field_70170_p.func_184144_a(this,func_174813_aQ().func_72317_d(nx,0D,nz)).isEmpty())func_70605_aq().func_75642_a(field_70165_t+nx,field_70163_u,field_70161_v+nz,1.1D);
    }
    @Override public boolean func_184222_aU(){return true;}
    /**
     * Gives no experience with no player or a creative player. Otherwise it gives 8 plus 5 per
     * rank, so rank 2 gives 18.
     */
    @Override protected int func_70693_a(EntityPlayer player){return player==null||player.func_184812_l_()?0:8+profile().rank*5;}
}
