/*
 * Spawns champions naturally from the world tick. At the end of each tick whose world time is a
 * multiple of Settings.interval, in an allowed non-peaceful dimension under the active limit, tick
 * takes up to two players from a per-world rotating cursor and calls attempt for each eligible one
 * that wins the Settings.chance roll. attempt rolls one rank, then tries up to six sites 36 to 64
 * blocks away, filtering them with surface, location, the RegionLedger and nearby players before
 * picking an element. The ledger must accept reserve before the entity is added, and a failed add
 * releases it.
 */
package br.dorvovel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class Spawner {
    /**
     * Weak keys let an unloaded WorldServer be collected without explicit removal.
     */
    private final Map<WorldServer, Integer> cursors = new WeakHashMap<>();

    @SubscribeEvent
    public void tick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer) || !Settings.naturalSpawns) return;
        if (!Settings.dimensions.contains(event.world.field_73011_w.getDimension())
            || event.world.func_175659_aa() == EnumDifficulty.PEACEFUL) return;
        if (event.world.func_82737_E() % Settings.interval != 0) return;
        WorldServer world = (WorldServer) event.world;
        List<EntityPlayer> players = world.field_73010_i;
        if (players.isEmpty() || RegionLedger.get(world).active() >= Settings.maxActive) return;
        int cursor = cursors.getOrDefault(world, 0);
        for (int i = 0; i < Math.min(2, players.size()); i++) {
            // floorMod wraps the index: with 3 players and cursor 2, the round checks indices 2
            // and 0.
            EntityPlayer player = players.get(Math.floorMod(cursor + i, players.size()));
            if (player instanceof EntityPlayerMP && player.func_70089_S()
                && !player.func_175149_v() && !player.field_71075_bZ.field_75098_d
                && world.field_73012_v.nextInt(100) < Settings.chance) attempt(world, (EntityPlayerMP) player);
        }
        // The cursor moves by 2 whatever happened; the list is non-empty here, and taking the
        // modulo of the current size keeps it in range after players leave.
        cursors.put(world, (cursor + 2) % players.size());
    }

    /**
     * A block passes as a non-minecraft namespace block without a tile entity and with one of the
     * four listed materials, or by being one of the twelve listed Blocks; a null registry name
     * leaves only the second way.
     */
    public static boolean naturalGround(IBlockState state) {
        if (state.func_177230_c().getRegistryName() != null
                && !state.func_177230_c().getRegistryName().func_110624_b().equals("minecraft")
                && !state.func_177230_c().hasTileEntity(state)
                && Arrays.asList(Material.field_151577_b, Material.field_151578_c, Material.field_151595_p, Material.field_151576_e)
                    .contains(state.func_185904_a())) return true;
        return state.func_177230_c() == Blocks.field_150349_c || state.func_177230_c() == Blocks.field_150346_d
            || state.func_177230_c() == Blocks.field_150348_b || state.func_177230_c() == Blocks.field_150354_m
            || state.func_177230_c() == Blocks.field_150351_n || state.func_177230_c() == Blocks.field_150435_aG
            || state.func_177230_c() == Blocks.field_150405_ch || state.func_177230_c() == Blocks.field_150406_ce
            || state.func_177230_c() == Blocks.field_150391_bh || state.func_177230_c() == Blocks.field_150424_aL
            || state.func_177230_c() == Blocks.field_150377_bs || state.func_177230_c() == Blocks.field_150433_aE;
    }

    public static boolean location(WorldServer world, BlockPos pos, double scale) {
        // Needs the surrounding 5x6x5 area loaded, y within 4..248 and natural ground below. In a
        // world with sky light, the spot must also see the sky.
        if (!world.func_175707_a(pos.func_177982_a(-2, -1, -2), pos.func_177982_a(2, 4, 2))
            || pos.func_177956_o() < 4 || pos.func_177956_o() > 248
            || !naturalGround(world.func_180495_p(pos.func_177977_b()))
            || (world.field_73011_w.func_191066_m() && !world.func_175678_i(pos))) return false;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_185904_a() != Material.field_151579_a && state.func_185904_a() != Material.field_151585_k
                && state.func_185904_a() != Material.field_151597_y) return false;
        // The box is centred on the block, 0.65 times scale wide and 1.95 times scale tall: at
        // scale 2 it spans 1.3 blocks across and 3.9 up.
        AxisAlignedBB box = new AxisAlignedBB(
            pos.func_177958_n() + 0.5D - 0.325D * scale, pos.func_177956_o(),
            pos.func_177952_p() + 0.5D - 0.325D * scale, pos.func_177958_n() + 0.5D + 0.325D * scale,
            pos.func_177956_o() + 1.95D * scale, pos.func_177952_p() + 0.5D + 0.325D * scale);
        return world.func_184144_a(null, box).isEmpty() && !world.func_72953_d(box);
    }

    /**
     * Checks a 7x7 square at the centre's level and one below for field_151586_h material; an
     * unloaded area counts as no match.
     */
    public static boolean wateryHabitat(WorldServer world, BlockPos center) {
        if (!world.func_175707_a(center.func_177982_a(-3, -1, -3), center.func_177982_a(3, 1, 3))) return false;
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++)
            if (world.func_180495_p(center.func_177982_a(x, -1, z)).func_185904_a() == Material.field_151586_h
                || world.func_180495_p(center.func_177982_a(x, 0, z)).func_185904_a() == Material.field_151586_h) return true;
        return false;
    }

    /**
     * Bounds are inclusive, covering 24 to 80 blocks when the input is a squared distance.
     */
    public static boolean playerRange(double distanceSquared) {
        return distanceSquared >= 576.0D && distanceSquared <= 6400.0D;
    }

    /**
     * Without sky light it tries heights fanning out from referenceY, for 70 that is 70, 71, 69 up
     * to 76 and 64, and returns null when none fits.
     */
    private static BlockPos surface(WorldServer world, BlockPos target, int referenceY) {
        if (world.field_73011_w.func_191066_m()) return world.func_175645_m(target);
        for (int offset : new int[] {0, 1, -1, 2, -2, 3, -3, 4, -4, 5, -5, 6, -6}) {
            BlockPos pos = new BlockPos(target.func_177958_n(), referenceY + offset, target.func_177952_p());
            if (naturalGround(world.func_180495_p(pos.func_177977_b())) && world.func_180495_p(pos).func_185904_a() == Material.field_151579_a) return pos;
        }
        return null;
    }

    private static boolean attempt(WorldServer world, EntityPlayerMP player) {
        // Any EntityChampion within the player's box grown by 160 cancels the whole attempt before
        // a rank is rolled.
        if (!world.func_72872_a(EntityChampion.class, player.func_174813_aQ().func_186662_g(160.0D)).isEmpty()) return false;
        int level = Integrations.level(player);
        int rank = Catalog.rollRank(world.field_73012_v, level);
        RegionLedger ledger = RegionLedger.get(world);
        // A failed site check moves to the next try, but a failed reserve or entity add ends the
        // attempt at once.
        for (int attempt = 0; attempt < 6; attempt++) {
            double angle = world.field_73012_v.nextDouble() * Math.PI * 2.0D;
            double distance = 36 + world.field_73012_v.nextInt(29);
            // Only x and z of search matter here; the load check spans y 0 to 192 around it.
            BlockPos search = new BlockPos(player.field_70165_t + Math.cos(angle) * distance, 64,
                player.field_70161_v + Math.sin(angle) * distance);
            if (!world.func_175707_a(search.func_177982_a(-4, -64, -4), search.func_177982_a(4, 128, 4))) continue;
            BlockPos site = surface(world, search, (int) Math.floor(player.field_70163_u));
            // Sites within 64 blocks of the world spawn, sites blocked by the ledger, and sites
            // with a village within 64 blocks are all skipped.
            if (site == null || site.func_177951_i(world.func_175694_M()) < 64.0D * 64.0D
                || !ledger.canSpawn(site.func_177958_n(), site.func_177952_p(), world.func_82737_E())
                || !location(world, site, Catalog.rank(rank).scale)
                || world.func_175714_ae().func_176056_a(site, 64) != null) continue;
            // Any player, the target included, within 24 blocks of the site rules it out.
            boolean watched = false;
            for (EntityPlayer remote : world.field_73010_i) if (remote.func_174818_b(site) < 576.0D) { watched = true; break; }
            if (watched) continue;
            Biome biome = world.func_180494_b(site);
            List<Integer> elements = Catalog.eligible(biome, world.func_72935_r());
            // Element 6 only appears with water nearby.
            if (!wateryHabitat(world, site)) elements.remove(Integer.valueOf(6));
            elements.removeIf(id -> PantheonLink.sealed(world, Catalog.element(id).id));
            if (elements.isEmpty()) continue;
            int element = elements.get(world.field_73012_v.nextInt(elements.size()));
            EntityChampion champion = new EntityChampion(world);
            champion.func_70107_b(site.func_177958_n() + 0.5D, site.func_177956_o(), site.func_177952_p() + 0.5D);
            champion.initialize(BossProfile.roll(world.field_73012_v.nextLong(), rank, element, level,
                biome.getRegistryName().toString(), true,
                site.func_177958_n(), site.func_177956_o(), site.func_177952_p(), world.field_73011_w.getDimension()));
            champion.activateTactics(EncounterTactics.role(champion.profile()), null);
            // Reserve precedes func_72838_d; when the add fails, release undoes the reservation so
            // the ledger holds no entry for an entity never spawned.
            if (!ledger.reserve(champion, world.func_82737_E())) return false;
            if (!world.func_72838_d(champion)) { ledger.release(champion.profile(), champion.func_110124_au()); return false; }
            player.func_145747_a(new TextComponentString("[Exo Ascendentes] Uma presença "
                    + Catalog.element(element).id + " surgiu na região: " + champion.profile().name + "."));
            return true;
        }
        return false;
    }
}
