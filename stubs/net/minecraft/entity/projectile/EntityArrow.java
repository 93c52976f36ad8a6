// Stand-in for Minecraft 1.12.2's EntityArrow: flies by its motion and hurts the first living entity it meets other than its shooter, then dies.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An arrow aimed with spread that flies under drag and gravity, hurts the first living entity in
 * its path and then dies.
 */
public abstract class EntityArrow extends Entity {
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    public Entity field_70250_c;
    private double damage = 2.0D;

    public EntityArrow(World world) { super(world); func_70105_a(0.5F, 0.5F); }
    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world); field_70250_c = shooter; if (shooter instanceof EntityPlayer) field_70251_a = PickupStatus.ALLOWED;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
    }
    @Override protected void func_70088_a() { }
    public void func_70239_b(double damage) { this.damage = damage; }
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double f = Math.sqrt(x * x + y * y + z * z);
        field_70159_w = (x / f + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity; field_70181_x = (y / f + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity; field_70179_y = (z / f + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        face(field_70165_t + x, field_70163_u + y, field_70161_v + z);
    }
    /** Steps along this tick's path: the first living entity met is hit for ceil(speed x damage); a movement-blocking block stops it. */
    @Override public void func_70071_h_() {
        super.func_70071_h_(); if (field_70128_L) return;
        double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y); int steps = Math.max(1, (int) Math.ceil(speed / 0.25D));
        for (int i = 1; i <= steps; i++) {
            double x = field_70165_t + field_70159_w * i / steps, y = field_70163_u + field_70181_x * i / steps, z = field_70161_v + field_70179_y * i / steps;
            // The shooter is never hit here; Minecraft lets an arrow hit its shooter after five
            // ticks in the air.
            for (EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(x - 0.3D, y - 0.3D, z - 0.3D, x + 0.3D, y + 0.3D, z + 0.3D)))
                if (e != field_70250_c && e.func_70089_S()) { e.func_70097_a(DamageSource.func_76353_a(this, field_70250_c == null ? this : field_70250_c), (float) Math.ceil(speed * damage)); func_70106_y(); return; }
            // A movement-blocking block removes the arrow here, whereas Minecraft's arrow sticks
            // in the block and can be picked up.
            if (field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c()) { func_70107_b(x, y, z); func_70106_y(); return; }
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D; field_70181_x = field_70181_x * 0.99D - 0.05D; field_70179_y *= 0.99D;
    }
    @Override protected void func_70014_b(NBTTagCompound tag) { tag.func_74780_a("damage", damage); tag.func_74768_a("pickup", field_70251_a.ordinal()); }
    @Override protected void func_70037_a(NBTTagCompound tag) { damage = tag.func_74769_h("damage"); field_70251_a = PickupStatus.values()[tag.func_74762_e("pickup")]; }
}
