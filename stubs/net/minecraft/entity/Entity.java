// Stand-in for Minecraft 1.12.2's Entity: position, motion, box, identity, synced data, NBT save/load and simple physics.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextId;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70142_S, field_70137_T, field_70136_U, field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70133_I, field_70122_E, field_70128_L;
    public int field_70173_aa, field_71093_bK, fire;
    public final Random field_70146_Z = new Random();
    protected EntityDataManager field_70180_af;
    /** Players that track this entity: the stand-in of Minecraft's entity tracker, kept by WorldServer. */
    public final Set<EntityPlayerMP> trackers = new HashSet<>();
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private AxisAlignedBB box;
    private NBTTagCompound forgeData;
    private String customName = "";

    public Entity(World world) {
        field_70170_p = world; if (world != null) field_71093_bK = world.field_73011_w.getDimension();
        field_70180_af = new EntityDataManager(this); func_70107_b(0, 0, 0); func_70088_a();
    }
    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound tag);
    protected abstract void func_70014_b(NBTTagCompound tag);

    public int func_145782_y() { return id; }
    public UUID func_110124_au() { return uuid; }
    public void func_184221_a(UUID id) { uuid = id; }
    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; }
    public boolean func_184222_aU() { return true; }
    public boolean func_82150_aj() { return false; }
    public void func_184206_a(DataParameter<?> key) { }
    public void func_184178_b(EntityPlayerMP player) { }
    public void func_184203_c(EntityPlayerMP player) { }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    public boolean func_184191_r(Entity other) { return false; }
    public MinecraftServer func_184102_h() { return field_70170_p == null ? null : field_70170_p.func_73046_m(); }
    public NBTTagCompound getEntityData() { if (forgeData == null) forgeData = new NBTTagCompound(); return forgeData; }
    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    /**
     * The flag is dropped in this stub, unlike Minecraft, which stores it in the entity's synced
     * data.
     */
    public void func_174805_g(boolean visible) { }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; float w = field_70130_N / 2.0F; box = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w); }
    protected void func_70105_a(float width, float height) { field_70130_N = width; field_70131_O = height; func_70107_b(field_70165_t, field_70163_u, field_70161_v); }
    public AxisAlignedBB func_174813_aQ() { return box; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }
    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }
    public double func_70092_e(double x, double y, double z) { double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z; return dx * dx + dy * dy + dz * dz; }
    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double func_174818_b(BlockPos p) { return func_70092_e(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()); }
    public Vec3d func_70040_Z() { double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A); return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)); }
    /** Faces the given point (yaw 0 looks toward +z). */
    public void face(double x, double y, double z) { double dx = x - field_70165_t, dz = z - field_70161_v; field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz)); field_70125_A = (float) -Math.toDegrees(Math.atan2(y - (field_70163_u + func_70047_e()), Math.sqrt(dx * dx + dz * dz))); }
    /**
     * Only the block at the feet is checked here, unlike Minecraft, which tests the bounding box
     * against water while updating.
     */
    public boolean func_70026_G() { return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v)).func_185904_a() == Material.field_151586_h; }
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack); field_70170_p.func_72838_d(item); return item;
    }

    /** Moves by the given offsets: horizontal moves stop at blocks (one block may be stepped up), vertical moves land on them. */
    public void move(double dx, double dy, double dz) {
        // A blocked horizontal move may climb a whole block when on the ground, unlike Minecraft,
        // where living entities step up only 0.6 blocks; horizontal is tried before vertical.
        if (dx != 0 || dz != 0) {
            if (field_70170_p.func_184144_a(this, box.func_72317_d(dx, 0, dz)).isEmpty()) func_70107_b(field_70165_t + dx, field_70163_u, field_70161_v + dz);
            else if (field_70122_E && field_70170_p.func_184144_a(this, box.func_72317_d(dx, 1, dz)).isEmpty()) func_70107_b(field_70165_t + dx, field_70163_u + 1, field_70161_v + dz);
            else { field_70159_w = 0; field_70179_y = 0; }
        }
        List<AxisAlignedBB> hit = field_70170_p.func_184144_a(this, box.func_72317_d(0, dy, 0));
        if (hit.isEmpty()) { func_70107_b(field_70165_t, field_70163_u + dy, field_70161_v); field_70122_E = false; return; }
        double stop = dy < 0 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        for (AxisAlignedBB b : hit) stop = dy < 0 ? Math.max(stop, b.field_72337_e) : Math.min(stop, b.field_72338_b - field_70131_O);
        func_70107_b(field_70165_t, stop, field_70161_v); field_70122_E = dy < 0; field_70181_x = 0;
    }

    public void func_70071_h_() {
        field_70142_S = field_70165_t; field_70137_T = field_70163_u; field_70136_U = field_70161_v; field_70173_aa++;
        if (fire > 0) { if (func_70026_G()) fire = 0; else if (fire-- % 20 == 0) func_70097_a(new DamageSource("onFire", null).func_76361_j(), 1.0F); }
    }

    /** Saves position, motion, identity, name, Forge data and the subclass' own data. */
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        // Keys are flat here (PosX, MotionX, Yaw), unlike Minecraft, which saves Pos, Motion and
        // Rotation as lists, so saves differ in layout.
        tag.func_74780_a("PosX", field_70165_t); tag.func_74780_a("PosY", field_70163_u); tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74780_a("MotionX", field_70159_w); tag.func_74780_a("MotionY", field_70181_x); tag.func_74780_a("MotionZ", field_70179_y);
        tag.func_74776_a("Yaw", field_70177_z); tag.func_74768_a("Fire", fire); tag.func_186854_a("UUID", uuid); tag.func_74768_a("Dimension", field_71093_bK);
        if (!customName.isEmpty()) tag.func_74778_a("CustomName", customName);
        if (forgeData != null) tag.func_74782_a("ForgeData", forgeData.func_74737_b());
        func_70014_b(tag); return tag;
    }
    public void func_70020_e(NBTTagCompound tag) {
        func_70107_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"));
        field_70159_w = tag.func_74769_h("MotionX"); field_70181_x = tag.func_74769_h("MotionY"); field_70179_y = tag.func_74769_h("MotionZ");
        field_70177_z = tag.func_74760_g("Yaw"); fire = tag.func_74762_e("Fire"); if (tag.func_186855_b("UUID")) uuid = tag.func_186857_a("UUID"); field_71093_bK = tag.func_74762_e("Dimension");
        customName = tag.func_74779_i("CustomName"); if (tag.func_150297_b("ForgeData", 10)) forgeData = tag.func_74775_l("ForgeData");
        func_70037_a(tag);
    }
}
