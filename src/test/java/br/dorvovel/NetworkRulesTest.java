/*
 * Checks Network's request rules: which action ids are accepted and the per-player limit on
 * replies. The limiter is cleared with logout before each case, and replies counts messages sent
 * to clients around one open call at a chosen world time.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import org.junit.Before;
import org.junit.Test;

public class NetworkRulesTest extends GameTest {
    @Before public void boot() throws Exception { start(); Network.logout(host.player.func_110124_au()); }

    private int replies(long time, int action) {
        host.world.func_82738_a(time); int before = SimpleNetworkWrapper.toClient;
        Network.open(host.player, action); return SimpleNetworkWrapper.toClient - before;
    }

    @Test public void onlyMenuAndClaimAllowed() {
        assertTrue(Network.allowed(0)); assertTrue(Network.allowed(1));
        assertFalse(Network.allowed(-1)); assertFalse(Network.allowed(2));
    }

    @Test public void requestsLimitedPerTenTicks() {
        assertEquals(0, replies(100, 2));
        assertEquals(1, replies(100, 0)); assertEquals(0, replies(105, 0)); assertEquals(0, replies(109, 1));
        // A reply is allowed once 10 ticks have passed since the last one (100, then 110) or when
        // the clock moves back (110 to 50); 105, 109 and 59 are refused, and the rejected action 2
        // at 100 does not use up the slot.
        assertEquals(1, replies(110, 0)); assertEquals(1, replies(50, 0)); assertEquals(0, replies(59, 0));
    }

    @Test public void onlyActionOneClaimsCoins() {
        NBTTagCompound data = PlayerProgress.get(host.player); data.func_74772_a("pendingCoins", 50);
        assertEquals(1, replies(100, 0)); assertEquals(50, data.func_74763_f("pendingCoins")); assertEquals(0, host.economy.balance(host.player));
        // Action 0 only opens the menu and leaves the 50 pending coins; action 1 moves them into
        // the wallet.
        assertEquals(1, replies(110, 1)); assertEquals(0, data.func_74763_f("pendingCoins")); assertEquals(50, host.economy.balance(host.player));
    }
}
