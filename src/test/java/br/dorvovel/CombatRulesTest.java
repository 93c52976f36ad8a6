/*
 * Checks combat rules on fixed profiles and live champions: damage reduction by element and
 * ability, ability choice bounds, role from style and element, phases by health, movement goals by
 * role and the guard tactic. Profiles are pinned through their saved NBT. Tests that need entities
 * call start() first and use the host's world and player.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import org.junit.BeforeClass;
import org.junit.Test;

public class CombatRulesTest extends GameTest {
    @BeforeClass public static void load() { Catalog.load(); }

    /**
     * Rolls a profile with seed 4 and rank 2, then overwrites element, style and the ability list
     * in its saved NBT and loads it back. A test therefore controls these fields whatever the roll
     * produced.
     */
    private static BossProfile p(int element, int style, int... abilities) {
        NBTTagCompound t = BossProfile.roll(4, 2, 0, 30, "minecraft:plains", true, 0, 64, 0, 0).save();
        t.func_74768_a("element", element); t.func_74768_a("style", style); t.func_74783_a("abilities", abilities);
        return BossProfile.load(t);
    }

    private EntityChampion boss(EntityChampion c, long seed, int rank, int role) {
        // Places the champion at 0.5, 64, 0.5 with a profile rolled from the given seed and rank.
        // A role of 0 or more also activates tactics under a random UUID.
        c.func_70107_b(0.5, 64, 0.5); c.initialize(BossProfile.roll(seed, rank, 0, 30, "minecraft:plains", false, 0, 64, 0, 0));
        if (role >= 0) c.activateTactics(role, UUID.randomUUID());
        return c;
    }

    @Test public void abilityReductionByElement() {
        DamageSource fire = new DamageSource("inFire", null).func_76361_j(), arrow = DamageSource.func_76353_a(null, null),
            magic = new DamageSource("magic", null).func_82726_p(), plain = new DamageSource("generic", null), fall = DamageSource.field_76379_h;
        // With ability 3, element 4 cuts 10 fire damage to 4 and arrow damage to 9, while element
        // 5 cuts arrows to 7.5 and fire to 9.
        assertEquals(4f, Abilities.reduce(p(4, 0, 0, 3), fire, 10), 1e-4); assertEquals(9f, Abilities.reduce(p(4, 0, 0, 3), arrow, 10), 1e-4);
        assertEquals(7.5f, Abilities.reduce(p(5, 0, 0, 3), arrow, 10), 1e-4); assertEquals(9f, Abilities.reduce(p(5, 0, 0, 3), fire, 10), 1e-4);
        // Elements 1, 2 and 10 reduce magic from 10 to 8 and leave fire untouched. Element 0 turns
        // fall damage into 0 and plain damage into 9.
        for (int e : new int[] {1, 2, 10}) { assertEquals(8f, Abilities.reduce(p(e, 0, 0, 3), magic, 10), 1e-4); assertEquals(10f, Abilities.reduce(p(e, 0, 0, 3), fire, 10), 1e-4); }
        assertEquals(0f, Abilities.reduce(p(0, 0, 0, 3), fall, 10), 0); assertEquals(9f, Abilities.reduce(p(0, 0, 0, 3), plain, 10), 1e-4);
        assertEquals(9f, Abilities.reduce(p(7, 0, 0, 3), fire, 10), 1e-4);
        // Swapping ability 3 for ability 4 leaves fire at the full 10, so the reductions above
        // depend on ability 3.
        assertEquals(10f, Abilities.reduce(p(4, 0, 0, 4), fire, 10), 0);
    }

    @Test public void chooseAbility() {
        BossProfile all = p(0, 0, 0, 1, 2, 3), leap = p(0, 0, 1, 3), dash = p(0, 0, 2, 3);
        // With several abilities usable, the one passed as the third argument is passed over: 9
        // with 1 yields 0 instead of 1, and 25 with 2 yields 0. The bounds are pinned: the full
        // set works up to 196 but not 197, and leap allows 11.2 but not 11.3.
        assertEquals(1, CombatTactics.choose(all, 9, -1)); assertEquals(0, CombatTactics.choose(all, 9, 1));
        assertEquals(2, CombatTactics.choose(all, 25, 1)); assertEquals(0, CombatTactics.choose(all, 25, 2));
        assertEquals(0, CombatTactics.choose(all, 196, -1)); assertEquals(-1, CombatTactics.choose(all, 197, -1));
        assertEquals(1, CombatTactics.choose(leap, 11.2, 1)); assertEquals(-1, CombatTactics.choose(leap, 11.3, -1));
        // Dash alone is returned even when it was also the last choice, from 9 up to 144, and
        // nothing is returned at 8 or 145.
        assertEquals(2, CombatTactics.choose(dash, 9, 2)); assertEquals(2, CombatTactics.choose(dash, 144, 2));
        assertEquals(-1, CombatTactics.choose(dash, 8, 2)); assertEquals(-1, CombatTactics.choose(dash, 145, -1));
    }

    @Test public void roleFromStyleAndElement() {
        // Style 2 gives role 4 for elements 1, 9 and 6, but role 2 for element 0. Style 3 with
        // element 1 gives role 3, and style 0 with element 9 gives role 0.
        assertEquals(4, EncounterTactics.role(p(1, 2, 0, 3))); assertEquals(4, EncounterTactics.role(p(9, 2, 0, 3)));
        assertEquals(4, EncounterTactics.role(p(6, 2, 0, 3))); assertEquals(2, EncounterTactics.role(p(0, 2, 0, 3)));
        assertEquals(3, EncounterTactics.role(p(1, 3, 0, 3))); assertEquals(0, EncounterTactics.role(p(9, 0, 0, 3)));
    }

    @Test public void phaseThresholds() throws Exception {
        start();
        EntityChampion boss = boss(new EntityChampion(host.world), 1, 2, -1), minor = boss(new EntityChampion(host.world), 1, 1, -1), raider = boss(new EntityRaider(host.world), 1, 3, 0);
        float max = boss.func_110138_aP();
        // A rank 2 champion moves from phase 0 to phase 1 between 66 and 65 per cent of its
        // maximum health.
        boss.func_70606_j(max * 0.66f); assertEquals(0, EncounterTactics.phase(boss));
        boss.func_70606_j(max * 0.65f); assertEquals(1, EncounterTactics.phase(boss));
        // Once this attribute is set to 100, health 31 stays in phase 1 and 30 enters phase 2.
        boss.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(100);
        boss.func_70606_j(31); assertEquals(1, EncounterTactics.phase(boss));
        boss.func_70606_j(30); assertEquals(2, EncounterTactics.phase(boss));
        // The rank 1 champion and the raider stay in phase 0 even at health 1.
        minor.func_70606_j(1); raider.func_70606_j(1);
        assertEquals(0, EncounterTactics.phase(minor)); assertEquals(0, EncounterTactics.phase(raider));
    }

    private static void at(Vec3d v, double x, double z) { assertEquals(x, v.field_72450_a, 1e-9); assertEquals(64, v.field_72448_b, 1e-9); assertEquals(z, v.field_72449_c, 1e-9); }

    @Test public void goalByRole() throws Exception {
        start();
        EntityLivingBase target = host.player;
        EntityChampion archer = boss(new EntityChampion(host.world), 2, 1, 1), even = boss(new EntityChampion(host.world), 2, 1, 3), odd = boss(new EntityChampion(host.world), 3, 1, 3);
        // The champion stands at z 0.5. With the target at z 5.5, the archer's goal is 8 blocks
        // back from the target on the champion's side (z -2.5). Once the target is at z 6.5, the
        // goal is the target itself.
        target.func_70107_b(0.5, 64, 5.5); at(EncounterTactics.goal(archer, target), 0.5, -2.5);
        // Role 3 takes a point 3 blocks to one side of the target, and the seed picks the side:
        // seed 2 goes to x -2.5 and seed 3 to x 3.5. With the target at z 11.5 or z 3.5 it heads
        // straight for the target instead.
        at(EncounterTactics.goal(even, target), -2.5, 5.5); at(EncounterTactics.goal(odd, target), 3.5, 5.5);
        target.func_70107_b(0.5, 64, 6.5); at(EncounterTactics.goal(archer, target), 0.5, 6.5);
        target.func_70107_b(0.5, 64, 10.5); at(EncounterTactics.goal(even, target), -2.5, 10.5);
        target.func_70107_b(0.5, 64, 11.5); at(EncounterTactics.goal(even, target), 0.5, 11.5);
        target.func_70107_b(0.5, 64, 3.5); at(EncounterTactics.goal(even, target), 0.5, 3.5);
    }

    @Test public void guardReducesOnlyFrontalHits() throws Exception {
        start();
        EntityChampion guard = boss(new EntityChampion(host.world), 2, 1, 0);
        DamageSource hit = DamageSource.func_76365_a(host.player);
        host.player.func_70107_b(0.5, 64, 3.5);
        // Without an active tactic, the guard takes the full 10.
        assertEquals(10f, EncounterTactics.reduce(guard, hit, 10), 0);
        guard.beginTactic(2, host.player, 32, 100);
        // After beginTactic with tactic 2, a hit from z -2.5 still does 10 and the tactic stays 2.
        // A hit from z 3.5 is cut to 7.5 and resets the tactic to 0.
        host.player.func_70107_b(0.5, 64, -2.5); assertEquals(10f, EncounterTactics.reduce(guard, hit, 10), 0); assertEquals(2, guard.tactic());
        host.player.func_70107_b(0.5, 64, 3.5); assertEquals(7.5f, EncounterTactics.reduce(guard, hit, 10), 1e-4); assertEquals(0, guard.tactic());
    }
}
