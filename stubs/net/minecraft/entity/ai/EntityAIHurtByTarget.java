// Stand-in for Minecraft 1.12.2's EntityAIHurtByTarget: targets whoever last hurt the mob.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {
    private int seenTimer;
    /**
     * Call-for-help and excluded classes are ignored, unlike Minecraft, which alerts nearby
     * allies.
     */
    public EntityAIHurtByTarget(EntityCreature owner, boolean callsHelp, Class<?>... excluded) { super(owner, true); func_75248_a(1); }
    @Override public boolean func_75250_a() { return field_75299_d.func_142015_aE() != seenTimer && func_75296_a(field_75299_d.func_70643_av(), false); }
    @Override public void func_75249_e() { field_75299_d.func_70624_b(field_75299_d.func_70643_av()); seenTimer = field_75299_d.func_142015_aE(); }
}
