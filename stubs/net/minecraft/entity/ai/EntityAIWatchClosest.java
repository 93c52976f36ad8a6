// Stand-in for Minecraft 1.12.2's EntityAIWatchClosest: idle watching, which does nothing in this host.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watched, float distance) { func_75248_a(2); }
    @Override public boolean func_75250_a() { return false; }
}
