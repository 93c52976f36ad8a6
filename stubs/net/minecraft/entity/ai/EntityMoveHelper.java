// Stand-in for Minecraft 1.12.2's EntityMoveHelper: takes one walking step toward the point set this tick.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityMoveHelper {
    private final EntityLiving entity; private double x, z, speed; private boolean action;
    public EntityMoveHelper(EntityLiving entity) { this.entity = entity; }
    public void func_75642_a(double x, double y, double z, double speed) { this.x = x; this.z = z; this.speed = speed; action = true; }
    public void func_75641_c() { if (action) { action = false; entity.walkToward(x, z, speed); } }
}
