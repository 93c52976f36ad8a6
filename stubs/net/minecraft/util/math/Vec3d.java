// Stand-in for Minecraft 1.12.2's Vec3d (an immutable vector).
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a, field_72448_b, field_72449_c;
    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
    public Vec3d func_178788_d(Vec3d o) { return new Vec3d(field_72450_a - o.field_72450_a, field_72448_b - o.field_72448_b, field_72449_c - o.field_72449_c); }
    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public double func_72430_b(Vec3d o) { return field_72450_a * o.field_72450_a + field_72448_b * o.field_72448_b + field_72449_c * o.field_72449_c; }
    public double func_189985_c() { return func_72430_b(this); }
    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public Vec3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4D ? new Vec3d(0, 0, 0) : new Vec3d(field_72450_a / l, field_72448_b / l, field_72449_c / l); }
    public double func_72436_e(Vec3d o) { return func_178788_d(o).func_189985_c(); }
}
