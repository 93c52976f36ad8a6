/*
 * Checks RegionLedger's rules in isolation: region keys, reservation and release, the per-region
 * cooldown, pruning of expired regions and the cap on active encounters. Each case uses a fresh
 * ledger and champions rolled at chosen coordinates. Settings.maxActive is captured when the
 * instance is built and restored after every case, because some cases change it.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LedgerRulesTest extends GameTest {
    private RegionLedger ledger;
    private final int maxActive = Settings.maxActive;

    @Before public void boot() throws Exception { start(); ledger = new RegionLedger(); }
    @After public void reset() { Settings.maxActive = maxActive; }

    /**
     * The roll seed x*31+z varies with the coordinates, and x,z and the natural flag go into the
     * profile, which is where the ledger reads the region from.
     */
    private EntityChampion champ(boolean natural, int x, int z) {
        EntityChampion c = new EntityChampion(host.world); c.func_70107_b(0.5, 64, 0.5);
        c.initialize(BossProfile.roll(x * 31L + z, 1, 0, 20, "minecraft:plains", natural, x, 64, z, 0)); return c;
    }

    /**
     * Reads the region keys from the ledger's saved NBT.
     */
    private HashSet<String> keys() { return new HashSet<>(ledger.func_189551_b(new NBTTagCompound()).func_74775_l("regions").func_150296_c()); }

    @Test public void regionUsesFloorDivision() {
        // Regions are 256 wide and floored toward negative infinity: -1 gives -1, 300 gives 1,
        // -257 gives -2, 255 stays 0 and 256 gives 1.
        assertEquals("-1_1", RegionLedger.region(-1, 300)); assertEquals("0_-1", RegionLedger.region(255, -256));
        assertEquals("-2_0", RegionLedger.region(-257, 0)); assertEquals("1_0", RegionLedger.region(256, 0));
    }

    @Test public void reserveReleaseAndCooldown() {
        long cd = Settings.regionCooldown;
        // A non-natural champion is refused and leaves no encounter entry.
        assertFalse(ledger.reserve(champ(false, 10, 10), 100)); assertEquals(0, ledger.encounters().func_74745_c());
        EntityChampion a = champ(true, 10, 10), b = champ(true, 200, 200);
        // 200,200 floors to region 0_0, the same as 10,10, so b is refused while a holds it.
        assertTrue(ledger.reserve(a, 100)); assertFalse(ledger.reserve(b, 100 + cd)); assertFalse(ledger.canSpawn(200, 200, 100 + cd));
        // Releasing b, which never reserved, leaves a still counted.
        ledger.release(b.profile(), b.func_110124_au()); assertEquals(1, ledger.active());
        ledger.release(a.profile(), a.func_110124_au()); assertEquals(0, ledger.active());
        // After a's release, the region reopens exactly cd ticks after the reservation at 100:
        // 99+cd is refused and 100+cd allowed.
        assertFalse(ledger.canSpawn(10, 10, 99 + cd)); assertTrue(ledger.canSpawn(10, 10, 100 + cd));
        // clear removes the cooldown and returns true only when there was something to remove.
        assertTrue(ledger.clear(10, 10)); assertTrue(ledger.canSpawn(10, 10, 100)); assertFalse(ledger.clear(10, 10));
    }

    @Test public void pruneDropsExpiredFreeRegions() {
        long cd = Settings.regionCooldown;
        EntityChampion a = champ(true, 10, 10);
        ledger.reserve(a, 100); ledger.release(a.profile(), a.func_110124_au());
        // At 100+cd region 0_0 is free but still stored; the reserve at 101+cd prunes it, leaving
        // 1_0 and the new 2_0.
        ledger.reserve(champ(true, 300, 10), 100 + cd); assertEquals(new HashSet<>(Arrays.asList("0_0", "1_0")), keys());
        ledger.reserve(champ(true, 600, 10), 101 + cd); assertEquals(new HashSet<>(Arrays.asList("1_0", "2_0")), keys());
    }

    @Test public void activeCapAndEncounterList() {
        Settings.maxActive = 2;
        EntityChampion a = champ(true, 10, 10), b = champ(true, -10, 10);
        assertTrue(ledger.reserve(a, 0)); assertTrue(ledger.reserve(b, 0));
        // With two active, a third region is refused even though it is free.
        assertFalse(ledger.canSpawn(600, 600, 0)); assertFalse(ledger.reserve(champ(true, 600, 600), 0));
        ledger.release(b.profile(), b.func_110124_au());
        // Releasing b removes only its entry; the one left is a's.
        assertEquals(1, ledger.encounters().func_74745_c()); assertEquals(a.func_110124_au().toString(), ledger.encounters().func_150305_b(0).func_74779_i("uuid"));
        assertTrue(ledger.reserve(champ(true, 600, 600), 0)); assertEquals(2, ledger.encounters().func_74745_c());
    }
}
