/*
 * Checks Catalog's rules against the loaded catalog. The private validate must reject each broken
 * entry, and lookups wrap element indices and clamp rank indices. Rank rolls follow the weights
 * and then a level limit. Elements check their deny list before the time of day.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.init.Biomes;
import org.junit.BeforeClass;
import org.junit.Test;

public class CatalogRulesTest {
    @BeforeClass public static void load() { Catalog.load(); }

    /**
     * Calls the private static validate by reflection once change has run, and requires an
     * IllegalArgumentException, which reflection wraps in InvocationTargetException. undo runs in
     * finally. The last call proves the restored catalog validates again, so later tests see it
     * unchanged.
     */
    private static void refused(Runnable change, Runnable undo) throws Exception {
        Method validate = Catalog.class.getDeclaredMethod("validate"); validate.setAccessible(true);
        change.run();
        try { validate.invoke(null); fail("accepted"); }
        catch (InvocationTargetException e) { assertTrue(e.getCause() instanceof IllegalArgumentException); }
        finally { undo.run(); }
        validate.invoke(null);
    }

    @Test public void validationRefusesEachBrokenRule() throws Exception {
        // Each undo value restates the loaded catalog, for example rank 2 with health 180, rank 0
        // with weight 60 and element 4 with id "fogo" and an empty time.
        Catalog.Rank r0 = Catalog.rank(0), r2 = Catalog.rank(2); Catalog.Element e = Catalog.element(4); String[] deny = e.deny;
        refused(() -> r0.abilitiesMax = 2, () -> r0.abilitiesMax = 1);
        refused(() -> r2.abilitiesMin = 1, () -> r2.abilitiesMin = 2);
        refused(() -> r2.health = 1400.5, () -> r2.health = 180);
        refused(() -> r0.weight = 0, () -> r0.weight = 60);
        refused(() -> e.time = "dusk", () -> e.time = "");
        refused(() -> e.id = "vento", () -> e.id = "fogo");
        refused(() -> e.id = "Fogo", () -> e.id = "fogo");
        refused(() -> e.deny = null, () -> e.deny = deny);
    }

    @Test public void elementLookupAndRankClamp() {
        assertEquals(4, Catalog.element("fogo")); assertEquals(4, Catalog.element("igneo")); assertEquals(-1, Catalog.element("lava"));
        // Element indices wrap: -1 gives index 11, "fortuna", and 12 gives index 0. Ranks clamp
        // instead, so -5 gives rank 0 and 9 gives rank 3.
        assertSame(Catalog.element(11), Catalog.element(-1)); assertSame(Catalog.element(0), Catalog.element(12));
        assertEquals("fortuna", Catalog.element(-1).id);
        assertSame(Catalog.rank(0), Catalog.rank(-5)); assertSame(Catalog.rank(3), Catalog.rank(9));
    }

    private static Random fixed(int value) {
        // The stub also asserts that every roll asks for bound 100.
        return new Random() { @Override public int nextInt(int bound) { assertEquals(100, bound); return value; } };
    }

    @Test public void rollRankByWeightThenDemotedByLevel() {
        // At level 120, roll 59 stays rank 0 and 60 gives rank 1. At level 45, roll 95 gives rank
        // 3, but at 44 it is demoted to 2. At level 24, roll 87 drops to rank 1, and at level 9
        // even 99 yields rank 0.
        assertEquals(0, Catalog.rollRank(fixed(59), 120)); assertEquals(1, Catalog.rollRank(fixed(60), 120));
        assertEquals(2, Catalog.rollRank(fixed(87), 45)); assertEquals(3, Catalog.rollRank(fixed(95), 45));
        assertEquals(2, Catalog.rollRank(fixed(95), 44)); assertEquals(1, Catalog.rollRank(fixed(87), 24));
        assertEquals(0, Catalog.rollRank(fixed(99), 9));
    }

    @Test public void suitsDenyFirstAndTimeOfDay() {
        Catalog.Element fogo = Catalog.element(4), luz = Catalog.element(1), trevas = Catalog.element(2);
        assertTrue(fogo.suits(Biomes.field_76769_d, true)); assertFalse(fogo.suits(Biomes.field_76782_w, true));
        assertFalse(fogo.suits(Biomes.field_76779_k, true)); assertFalse(fogo.suits(Biomes.field_76772_c, true));
        assertTrue(luz.suits(Biomes.field_76772_c, true)); assertFalse(luz.suits(Biomes.field_76772_c, false));
        assertFalse(trevas.suits(Biomes.field_150585_R, true)); assertTrue(trevas.suits(Biomes.field_150585_R, false));
    }
}
