/*
 * Checks BossProfile's rules, mostly without a world: clamping and determinism of roll, the
 * ability layout of high ranks, refusal of bad saved tags, the packed visual value and the coin
 * and xp figures. Catalog is loaded once for the class. tag saves a valid rank-2 profile and lets
 * a case change fields, and refused expects load to throw IllegalArgumentException.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import java.util.function.Consumer;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProfileRulesTest extends GameTest {
    @BeforeClass public static void load() { Catalog.load(); }

    /**
     * Only seed, rank, element and level vary; biome, natural flag and position stay fixed.
     */
    private static BossProfile roll(long seed, int rank, int element, int level) {
        return BossProfile.roll(seed, rank, element, level, "minecraft:plains", true, 0, 64, 0, 0);
    }

    private static NBTTagCompound tag(Consumer<NBTTagCompound> change) {
        NBTTagCompound t = roll(5, 2, 4, 30).save(); change.accept(t); return t;
    }

    private static void refused(Consumer<NBTTagCompound> change) {
        try { BossProfile.load(tag(change)); fail("accepted"); } catch (IllegalArgumentException expected) { }
    }

    @Test public void rollClampsAndIsDeterministic() {
        BossProfile high = roll(1, 7, -1, 500), low = roll(1, -3, 12, -5);
        // Rank is clamped 0 to 3 and level 0 to 120, while element wraps: -1 becomes 11 and 12
        // becomes 0.
        assertEquals(3, high.rank); assertEquals(11, high.element); assertEquals(120, high.level);
        assertEquals(0, low.rank); assertEquals(0, low.element); assertEquals(0, low.level);
        // The same seed gives the same saved tag, and a different seed changes it.
        assertEquals(roll(9, 2, 3, 40).save(), roll(9, 2, 3, 40).save());
        assertNotEquals(roll(9, 2, 3, 40).save(), roll(10, 2, 3, 40).save());
    }

    @Test public void highRanksAlwaysHaveActiveAndPassive() {
        for (int rank = 2; rank <= 3; rank++) for (long seed = 0; seed < 300; seed++) {
            BossProfile p = roll(seed, rank, (int) seed, 60);
            // For ranks 2 and 3, across 300 seeds with elements cycling, the first ability is 0 to
            // 2 and the second 3 or 4.
            assertTrue(p.abilities[0] <= 2 && p.abilities[1] >= 3 && p.abilities[1] <= 4);
            assertTrue(p.abilities.length >= Catalog.rank(rank).abilitiesMin && p.abilities.length <= Catalog.rank(rank).abilitiesMax);
            // Every rolled profile must survive save and load unchanged.
            assertEquals(p.save(), BossProfile.load(p.save()).save());
        }
    }

    @Test public void loadRefusesInvalidTags() {
        BossProfile.load(tag(t -> { }));
        // Each refusal changes one thing: an unknown schema, five attributes instead of six, an
        // attribute of 7 or 1001, a repeated ability, ability 5, two abilities both from 0 to 2,
        // NaN health and an empty name.
        refused(t -> t.func_74768_a("schema", 2));
        refused(t -> t.func_74783_a("attributes", new int[] {50, 50, 50, 50, 50}));
        refused(t -> t.func_74783_a("attributes", new int[] {50, 50, 7, 50, 50, 50}));
        refused(t -> t.func_74783_a("attributes", new int[] {50, 50, 50, 50, 50, 1001}));
        refused(t -> t.func_74783_a("abilities", new int[] {0, 3, 3}));
        refused(t -> t.func_74783_a("abilities", new int[] {0, 5}));
        refused(t -> t.func_74783_a("abilities", new int[] {0, 1}));
        refused(t -> t.func_74780_a("health", Double.NaN));
        refused(t -> t.func_74778_a("name", ""));
    }

    @Test public void visualPacksAndChampionDecodes() throws Exception {
        start();
        BossProfile p = BossProfile.load(tag(t -> { t.func_74768_a("element", 5); t.func_74768_a("skin", 1); t.func_74768_a("style", 3); }));
        // The packed value 646 comes back on the entity as rank 2, element 5, skin 1 and style 3.
        assertEquals(646, p.visual());
        EntityChampion c = new EntityChampion(host.world); c.initialize(p);
        assertEquals(2, c.visualRank()); assertEquals(5, c.visualElement()); assertEquals(1, c.visualSkin()); assertEquals(3, c.visualStyle());
        // Initializing again replaces the earlier visual fields.
        c.initialize(roll(3, 3, 11, 0));
        assertEquals(3, c.visualRank()); assertEquals(11, c.visualElement()); assertEquals(c.profile().skin, c.visualSkin()); assertEquals(c.profile().style, c.visualStyle());
    }

    @Test public void coinsAndXpBounds() {
        BossProfile weak = BossProfile.load(tag(t -> { t.func_74768_a("rank", 0); t.func_74783_a("abilities", new int[] {0});
            t.func_74783_a("attributes", new int[] {8, 8, 8, 8, 8, 8}); t.func_74780_a("health", 20); t.func_74780_a("damage", 1); t.func_74780_a("armor", 0); }));
        // The weakest accepted profile gives difficulty 65, 12 coins and 21 xp; rank 3 with 1400
        // health and armor 8 gives 1000 xp, difficulty 3087 and 441 coins.
        assertEquals(65, weak.difficulty()); assertEquals(12, weak.coins()); assertEquals(21, weak.xp());
        BossProfile strong = BossProfile.load(tag(t -> { t.func_74768_a("rank", 3); t.func_74780_a("health", 1400); t.func_74780_a("armor", 8); }));
        assertEquals(1000, strong.xp()); assertEquals(3087, strong.difficulty()); assertEquals(441, strong.coins());
    }
}
