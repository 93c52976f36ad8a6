// Stand-in for Minecraft 1.12.2's PathNavigate: walks in a straight line to the requested point; a path that makes no progress ends.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;

public class PathNavigate {
    private final EntityLiving entity; private double x, y, z, speed, lastX, lastZ; private boolean active; private int stuck;
    public PathNavigate(EntityLiving entity) { this.entity = entity; }
    /**
     * Accepts any loaded point without a path search; Minecraft fails when it finds no path there.
     */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        if (!entity.field_70170_p.func_175667_e(new BlockPos(x, y, z))) return false;
        this.x = x; this.y = y; this.z = z; this.speed = speed; active = true; stuck = 0; return true;
    }
    public boolean func_75497_a(Entity target, double speed) { return func_75492_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, speed); }
    public void func_75499_g() { active = false; }
    public boolean func_75500_f() { return !active; }
    public void func_75501_e() {
        if (!active) return;
        double dx = x - entity.field_70165_t, dz = z - entity.field_70161_v;
        if (dx * dx + dz * dz < 0.25D || (entity.field_70165_t == lastX && entity.field_70161_v == lastZ && ++stuck > 20)) { active = false; return; }
        if (entity.field_70165_t != lastX || entity.field_70161_v != lastZ) stuck = 0;
        lastX = entity.field_70165_t; lastZ = entity.field_70161_v; entity.func_70605_aq().func_75642_a(x, y, z, speed);
    }
}
