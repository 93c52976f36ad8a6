// Stand-in for Minecraft 1.12.2's EntityAISwimming: keeps a mob afloat in water.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;
    public EntityAISwimming(EntityLiving entity) { this.entity = entity; func_75248_a(4); }
    @Override public boolean func_75250_a() { return entity.func_70026_G(); }
    @Override public void func_75246_d() { entity.field_70181_x += 0.1D; }
}
