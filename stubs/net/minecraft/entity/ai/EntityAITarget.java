// Stand-in for Minecraft 1.12.2's EntityAITarget: a target task that holds while the target lives within follow range.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Keeps a target task running while the target stays alive, suitable and within follow range.
 */
public abstract class EntityAITarget extends EntityAIBase {
    protected final EntityCreature field_75299_d;
    protected final boolean field_75297_f;
    public EntityAITarget(EntityCreature owner, boolean checkSight) { field_75299_d = owner; field_75297_f = checkSight; }
    protected double func_111175_f() { return field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e(); }
    protected boolean func_75296_a(EntityLivingBase target, boolean sight) {
        if (target == null || target == field_75299_d || !target.func_70089_S()) return false;
        if (target instanceof EntityPlayer && (((EntityPlayer) target).field_71075_bZ.field_75102_a || ((EntityPlayer) target).func_175149_v())) return false;
        return !(sight || field_75297_f) || field_75299_d.func_70635_at().func_75522_a(target);
    }
    /**
     * When sight is checked, losing sight ends the task at once here, whereas Minecraft waits 60
     * unseen ticks.
     */
    @Override public boolean func_75253_b() { EntityLivingBase t = field_75299_d.func_70638_az(); return func_75296_a(t, false) && field_75299_d.func_70068_e(t) <= func_111175_f() * func_111175_f(); }
    @Override public void func_75251_c() { field_75299_d.func_70624_b(null); }
}
