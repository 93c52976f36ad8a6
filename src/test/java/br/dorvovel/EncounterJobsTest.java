/*
 * Drives the game through the console host to check encounters end to end: natural spawns,
 * champion combat and phases, raider roles, defeat rewards, raider tethering and summoning. Each
 * case boots with start(), sends console lines with say() and then inspects the world, the region
 * ledger and the host economy. naturalConfig restarts after editing the config because edited
 * settings are only read at the next load.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import br.dorvovel.api.BossApi;
import br.exoapi.ExoServices;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;

/** J10-J14 and J20: natural spawns, combat, roles, defeat, raiders, summoning. */
public class EncounterJobsTest extends GameTest {
    private void naturalConfig() throws Exception {
        // Raising chancePercent to 100 and shortening attemptIntervalTicks lets a natural attempt
        // succeed within the 2000 ticks the callers run; each replace only matches while the file
        // still holds the shipped values 12 and 1200.
        start(); editConfig("I:chancePercent=12", "I:chancePercent=100", "I:attemptIntervalTicks=1200", "I:attemptIntervalTicks=200");
        start();
    }

    @Test public void naturalChampionAppearsAwayFromPlayerAndIsRecorded() throws Exception {
        naturalConfig();
        // The player is moved to 400,64,400 before ticking so the spawn distance can be measured
        // from a known point.
        String out = say("tp 400 64 400", "tick 2000");
        EntityChampion c = find(EntityChampion.class);
        assertTrue(out, out.contains("[chat] [Exo Ascendentes] Uma presença " + Catalog.element(c.profile().element).id + " surgiu na região: " + c.profile().name + "."));
        // Distance from 400,400 over the two coordinates read here; a champion 40 and 30 away on
        // them is hypot(40,30)=50, inside the 35 to 66 ring.
        double d = Math.hypot(c.field_70165_t - 400, c.field_70161_v - 400);
        assertTrue(d + "", d >= 35 && d <= 66);
        assertTrue(c.profile().natural);
        // One ledger entry and one champion in range show the spawn was counted exactly once.
        assertEquals(1, RegionLedger.get(host.world).active());
        assertEquals(1, host.world.func_72872_a(EntityChampion.class, host.player.func_174813_aQ().func_186662_g(200)).size());
    }

    @Test public void naturalSpawnsRespectPeacefulDimensionsAndTheCap() throws Exception {
        naturalConfig(); say("tp 400 64 400");
        // Peaceful difficulty blocks the attempt even at 100 percent chance.
        host.world.difficulty = EnumDifficulty.PEACEFUL; say("tick 2000");
        assertNull(find(EntityChampion.class));
        // With the dimension list emptied, dimension 0 is no longer eligible, so again nothing
        // spawns.
        host.world.difficulty = EnumDifficulty.NORMAL; Settings.dimensions.clear(); say("tick 2000");
        assertNull(find(EntityChampion.class));
        // Dimension 0 is restored but the cap is 1, and a realm spawn far away fills that slot, so
        // after 2000 ticks the natural spawner has added nothing and only one champion exists
        // within 2000.
        Settings.dimensions.add(0); Settings.maxActive = 1;
        assertTrue(BossApi.spawnRealm(host.world, "vigor", 1, 0, new BlockPos(900, 64, 900), "norte"));
        say("tick 2000");
        assertEquals(1, host.world.func_72872_a(EntityChampion.class, host.player.func_174813_aQ().func_186662_g(2000)).size());
    }

    @Test public void championHuntsThePlayerCastsAndPhases() throws Exception {
        // Both values are set to 500 so the check below can see any drop from that figure.
        start(); host.player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500); host.player.func_70606_j(500);
        say("/exoboss invocar vigor soberano");
        EntityChampion c = find(EntityChampion.class);
        boolean cast = false;
        // casting() can be true on only some ticks, so its result is OR-ed over all 200.
        for (int i = 0; i < 200; i++) { say("tick"); cast |= c.casting(); }
        assertSame(host.player, c.func_70638_az());
        assertTrue(host.player.func_110143_aJ() < 500);
        assertTrue("casts after a wind-up", cast);
        // The boss bar text must carry the profile name followed by the PURPLE entry.
        assertTrue(host.player.bossBars.toString(), host.player.bossBars.toString().contains(c.profile().name + " [PURPLE"));
        // Half of func_110138_aP puts the champion in phase 1 and a quarter in phase 2; the ticks
        // after each change come before the phase is read.
        c.func_70606_j(c.func_110138_aP() * 0.5F); say("tick 4");
        assertEquals(1, c.encounterPhase());
        c.func_70606_j(c.func_110138_aP() * 0.25F); say("tick 4");
        assertEquals(2, c.encounterPhase());
    }

    @Test public void encounterRolesShootBoltsAndHeal() throws Exception {
        start(); host.player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500); host.player.func_70606_j(500);
        // The reply must contain "criado" for the encounter to count as created.
        assertTrue(say("encounter 1 false").contains("criado"));
        boolean bolt = false;
        // find only sees bolts present at that tick, so their presence is OR-ed across the 60
        // ticks.
        for (int i = 0; i < 60; i++) { say("tick"); bolt |= find(EntityEncounterBolt.class) != null; }
        assertTrue(bolt); assertTrue(host.player.func_110143_aJ() < 500);
        String owner = host.player.func_110124_au().toString();
        // Two more encounters are placed side by side for the player's UUID; the loop below takes
        // the raider whose combatRole is 0 as the guard.
        assertTrue(ExoServices.encounters().spawn(host.world, new BlockPos(0, 64, 6), 5L, 0, false, owner));
        assertTrue(ExoServices.encounters().spawn(host.world, new BlockPos(3, 64, 6), 6L, 4, false, owner));
        EntityRaider guard = null;
        for (EntityRaider r : host.world.func_72872_a(EntityRaider.class, host.player.func_174813_aQ().func_186662_g(20))) if (r.combatRole() == 0) guard = r;
        // The guard's value is halved and remembered; after 40 ticks it must be higher, which
        // shows another raider restoring it.
        guard.func_70606_j(guard.func_110138_aP() * 0.5F); float hurt = guard.func_110143_aJ();
        say("tick 40");
        assertTrue(guard.func_110143_aJ() > hurt);
    }

    @Test public void defeatPaysContributorsPostsTheEventDropsLootAndFreesTheRegion() throws Exception {
        start(); say("op on");
        assertTrue(BossApi.spawnRealm(host.world, "vigor", 1, 0, new BlockPos(30, 64, 0), "norte"));
        EntityChampion c = find(EntityChampion.class); BossProfile p = c.profile();
        String out = say("attack 2000", "tick 25");
        // The chat line reports the name and p.coins(), and the event line lists one participant
        // because only the player attacked.
        assertTrue(out, out.contains("[chat] [Exo Ascendentes] " + p.name + " derrotado. " + p.coins() + " Moeda recebida."));
        assertTrue(out.contains("[evento] BossDefeatedEvent: " + p.name + " por Jogador, participantes 1"));
        assertEquals(p.coins(), host.economy.balance(host.player));
        assertEquals(1, PlayerProgress.get(host.player).func_74762_e("defeated"));
        // The drop must be Items.field_151042_j, and the ledger must be back to zero active
        // entries with the champion gone.
        EntityItem loot = find(EntityItem.class);
        assertSame(Items.field_151042_j, loot.func_92059_d().func_77973_b());
        assertEquals(0, RegionLedger.get(host.world).active());
        assertNull(find(EntityChampion.class));
        // field_71067_cb must end equal to p.xp() for the single contributor.
        assertEquals(p.xp(), host.player.field_71067_cb);
    }

    @Test public void raidersComeFromExoapiArmedTetheredAndPayOnDefeat() throws Exception {
        start();
        assertTrue(say("encounter 1 true").contains("criado"));
        EntityRaider r = find(EntityRaider.class);
        // Encounter type 1 yields a rank-1 raider named "Atirador de Elite" holding
        // Items.field_151031_f and carrying only ability 0.
        assertEquals("Atirador de Elite", r.func_95999_t());
        assertSame(Items.field_151031_f, r.func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b());
        assertEquals(1, r.profile().rank); assertArrayEquals(new int[] {0}, r.profile().abilities);
        assertTrue(r.validCombatTarget(host.player));
        // The player is moved out to 5,64,30 to cross the anchor tether, then brought back next to
        // the raider for the kill.
        say("tp 5 64 30"); assertFalse("target beyond 24 of the anchor", r.validCombatTarget(host.player));
        say("tp 3 64 0.5", "attack 2000", "tick 25");
        // Raider payout is a quarter of the profile's coins kept between 4 and 24: 40 coins give
        // 10, 8 give 4, 200 give 24.
        int pool = Math.min(24, Math.max(4, r.profile().coins() / 4));
        assertEquals(pool, host.economy.balance(host.player));
        assertSame(Items.field_191525_da, find(EntityItem.class).func_92059_d().func_77973_b());
    }

    @Test public void summonedEntitiesRollProfileAndRole() throws Exception {
        // Desert biome and time 1000 shape which elements a summoned champion may roll.
        start(); say("biome desert", "time 1000");
        assertTrue(say("summon dorvovel:ascendant 6 64 6").contains("Invocado: ascendente"));
        EntityChampion c = find(EntityChampion.class);
        // Elements 1, 4, 7 and 11 are the ones the desert daytime roll may choose.
        List<Integer> desertByDay = Arrays.asList(1, 4, 7, 11);
        // Summoned champions are not natural and report combatRole -1.
        assertTrue(desertByDay.contains(c.profile().element)); assertFalse(c.profile().natural); assertEquals(-1, c.combatRole());
        say("summon dorvovel:raider -6 64 -6");
        EntityRaider r = find(EntityRaider.class);
        // The raider's role index picks its name (the NAMES entry plus " Errante") and its one
        // ability from the table 3, 0, 0, 2, 4; role 3, for example, gives ability 2.
        assertTrue(r.combatRole() >= 0); assertEquals(EncounterTactics.NAMES[r.combatRole()] + " Errante", r.func_95999_t());
        assertArrayEquals(new int[] {new int[] {3, 0, 0, 2, 4}[r.combatRole()]}, r.profile().abilities);
    }

    @Test public void championTargetsAnExoNpcsDefenderWithNoPlayerNear() throws Exception {
        // The player goes to 80,64,80, far from both mobs, leaving the defender four blocks away
        // as the champion's nearby target.
        start(); say("summon dorvovel:ascendant 20.5 64 20.5", "summon defender 24.5 64 20.5", "tp 80 64 80", "tick 10");
        assertSame(find(br.exonpcs.entity.EntityDefender.class), find(EntityChampion.class).func_70638_az());
        assertNotSame(host.player, find(EntityChampion.class).func_70638_az());
    }
}
