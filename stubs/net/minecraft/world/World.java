// Stand-in for Minecraft 1.12.2's World: a superflat world (bedrock y 0, stone 1-59, dirt 60-62, grass 63) with placed blocks, one biome, time and entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.MapStorage;

public abstract class World {
    /** Half the side of the loaded square around the origin, in blocks. */
    public static final int LOADED = 1024;
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final Map<BlockPos, IBlockState> placed = new HashMap<>();
    public Biome biome = Biomes.field_76772_c;
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    protected long totalTime, worldTime;
    private final GameRules rules = new GameRules();
    private final MapStorage storage;

    protected World(WorldProvider provider, boolean remote, MapStorage storage) { field_73011_w = provider; field_72995_K = remote; this.storage = storage; }
    public MinecraftServer func_73046_m() { return null; }
    public MapStorage getPerWorldStorage() { return storage; }
    public GameRules func_82736_K() { return rules; }
    public EnumDifficulty func_175659_aa() { return difficulty; }
    /**
     * Unlike Minecraft, which uses the chunk's inhabited time and the moon phase, this passes zero
     * for both.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(difficulty, totalTime, 0L, 0.0F); }
    /**
     * This spawn point is fixed, whereas Minecraft reads it from the world's saved info.
     */
    public BlockPos func_175694_M() { return new BlockPos(0, 64, 0); }
    public Biome func_180494_b(BlockPos pos) { return biome; }
    public long func_82737_E() { return totalTime; }
    public void func_82738_a(long time) { totalTime = time; }
    public long func_72820_D() { return worldTime; }
    public void func_72877_b(long time) { worldTime = time; }
    /** Day while the sky darkening, from the sun's angle at this time of day, is below 4 of 11. */
    public boolean func_72935_r() {
        // No weather is modelled, so rain and thunder never darken the sky as they do in
        // Minecraft.
        double f = (worldTime % 24000L) / 24000.0D - 0.25D; if (f < 0) f++; f += (1.0D - (Math.cos(f * Math.PI) + 1.0D) / 2.0D - f) / 3.0D;
        double light = Math.max(0, Math.min(1, Math.cos(f * Math.PI * 2.0D) * 2.0D + 0.5D));
        return (int) ((1.0D - light) * 11.0D) < 4;
    }

    /**
     * Loaded here means inside a fixed square, not Minecraft's check for a loaded chunk.
     */
    public boolean func_175667_e(BlockPos p) { return p.func_177956_o() >= 0 && p.func_177956_o() < 256 && Math.abs(p.func_177958_n()) <= LOADED && Math.abs(p.func_177952_p()) <= LOADED; }
    public boolean func_175707_a(BlockPos from, BlockPos to) {
        return to.func_177956_o() >= 0 && from.func_177956_o() < 256 && func_175667_e(new BlockPos(from.func_177958_n(), 0, from.func_177952_p())) && func_175667_e(new BlockPos(to.func_177958_n(), 0, to.func_177952_p()));
    }
    public IBlockState func_180495_p(BlockPos p) {
        IBlockState s = placed.get(p); if (s != null) return s; int y = p.func_177956_o();
        if (!func_175667_e(p) || y > 63) return Blocks.field_150350_a.func_176223_P();
        return (y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d : Blocks.field_150349_c).func_176223_P();
    }
    /**
     * This only stores the state: unlike Minecraft, it sends no neighbour or light updates and
     * takes no flags.
     */
    public boolean func_175656_a(BlockPos p, IBlockState state) { if (!func_175667_e(p)) return false; placed.put(p, state); return true; }
    public boolean func_175623_d(BlockPos p) { return func_180495_p(p).func_185904_a() == Material.field_151579_a; }
    /** The position just above the highest non-air block of the column. */
    public BlockPos func_175645_m(BlockPos p) { int y = 255; while (y > 0 && func_175623_d(new BlockPos(p.func_177958_n(), y, p.func_177952_p()))) y--; return new BlockPos(p.func_177958_n(), y + 1, p.func_177952_p()); }
    /** True when nothing but air and plants stands at or above the position. */
    public boolean func_175678_i(BlockPos p) {
        for (int y = p.func_177956_o(); y < 256; y++) { Material m = func_180495_p(new BlockPos(p.func_177958_n(), y, p.func_177952_p())).func_185904_a(); if (m != Material.field_151579_a && m != Material.field_151585_k) return false; }
        return true;
    }
    /**
     * Only whole blocks of solid material count here, whereas Minecraft uses each block's own
     * shape and adds other entities' boxes and the world border.
     */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> out = new ArrayList<>();
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++) for (int y = (int) Math.floor(box.field_72338_b) - 1; y < Math.ceil(box.field_72337_e); y++) for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
            BlockPos p = new BlockPos(x, y, z); AxisAlignedBB block = new AxisAlignedBB(p);
            if (func_180495_p(p).func_185904_a().func_76230_c() && block.func_72326_a(box)) out.add(block);
        }
        return out;
    }
    public boolean func_72953_d(AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++) for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++) for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++)
            if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76224_d()) return true;
        return false;
    }

    /** Entities of the class whose box meets the given one; spectators are left out, as Minecraft does. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : field_72996_f) if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && !(e instanceof EntityPlayer && ((EntityPlayer) e).func_175149_v())) out.add((T) e);
        return out;
    }
    /** Adds the entity unless its position is outside the loaded area. */
    public boolean func_72838_d(Entity e) {
        if (!func_175667_e(new BlockPos(e.field_70165_t, Math.max(0, Math.min(255, e.field_70163_u)), e.field_70161_v))) return false;
        e.field_70170_p = this; e.field_71093_bK = field_73011_w.getDimension(); field_72996_f.add(e); if (e instanceof EntityPlayer) field_73010_i.add((EntityPlayer) e);
        return true;
    }
    public EntityPlayer func_152378_a(UUID id) { for (EntityPlayer p : field_73010_i) if (p.func_110124_au().equals(id)) return p; return null; }
    /**
     * The body is empty, whereas Minecraft plays the sound or sends it to nearby players.
     */
    public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { }
}
