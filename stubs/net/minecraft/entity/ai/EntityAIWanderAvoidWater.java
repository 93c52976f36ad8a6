// Stand-in for Minecraft 1.12.2's EntityAIWanderAvoidWater: idle wandering, which does nothing in this host.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWanderAvoidWater extends EntityAIBase {
    public EntityAIWanderAvoidWater(EntityCreature entity, double speed) { func_75248_a(1); }
    @Override public boolean func_75250_a() { return false; }
}
