/*
 * Checks the reward rules: splitting a pool among contributors, deciding who gets credit for a
 * kill, recording a defeat once per receipt with bounded totals, and claiming pending coins into
 * the economy. Profiles come from seed 7 at level 50, with only rank and element varying.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import br.dorvovel.example.Host;
import br.exoapi.ExoServices;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import org.junit.Test;

public class RewardRulesTest extends GameTest {
    private static BossProfile roll(int rank, int element) { return BossProfile.roll(7, rank, element, 50, "minecraft:plains", true, 0, 64, 0, 0); }

    @Test public void splitGivesRemainderToFirstShares() {
        // The remainder goes to the first shares: 10 over 3 is 3 each plus 1 for the first, 2 over
        // 4 leaves the last two at 0, and zero shares give an empty array.
        assertArrayEquals(new int[] {4, 3, 3}, Rewards.split(10, 3)); assertArrayEquals(new int[] {3, 3}, Rewards.split(6, 2));
        assertArrayEquals(new int[] {1, 1, 0, 0}, Rewards.split(2, 4)); assertEquals(0, Rewards.split(10, 0).length);
    }

    @Test public void killerResolution() throws Exception {
        start();
        EntityChampion boss = new EntityChampion(host.world); boss.initialize(roll(1, 0));
        EntityTameable wolf = new EntityTameable(host.world) { };
        // A source with no entity and an ownerless wolf both give no killer.
        assertNull(Rewards.killer(boss, new DamageSource("generic", null))); assertNull(Rewards.killer(boss, DamageSource.func_76358_a(wolf)));
        wolf.func_184754_b(host.player.func_110124_au());
        // Once the wolf's owner is the player's UUID, its damage credits the player.
        assertSame(host.player, Rewards.killer(boss, DamageSource.func_76358_a(wolf)));
        assertSame(host.player, Rewards.killer(boss, DamageSource.func_76365_a(host.player)));
        // After func_70604_c(player), a generic source still resolves to the player.
        boss.func_70604_c(host.player); assertSame(host.player, Rewards.killer(boss, new DamageSource("generic", null)));
    }

    @Test public void recordIsIdempotentAndBounded() throws Exception {
        Catalog.load();
        NBTTagCompound data = new NBTTagCompound(); BossProfile boss = roll(2, 4);
        // A copy taken after the first record lets the repeat be compared.
        assertTrue(PlayerProgress.record(data, "a", boss, 100)); NBTTagCompound once = data.func_74737_b();
        // Recording receipt a again returns false and changes nothing.
        assertFalse(PlayerProgress.record(data, "a", boss, 50)); assertEquals(once, data);
        // A negative amount adds nothing, so pending stays at 100.
        assertTrue(PlayerProgress.record(data, "b", boss, -50)); assertEquals(100, data.func_74763_f("pendingCoins"));
        // Adding to 999,999,990 is capped at 1,000,000,000.
        data.func_74772_a("pendingCoins", 999_999_990L); PlayerProgress.record(data, "c", roll(0, 1), 100);
        assertEquals(1_000_000_000L, data.func_74763_f("pendingCoins")); assertEquals(3, data.func_74762_e("defeated"));
        NBTTagCompound counts = data.func_74775_l("counts");
        // Counts are kept per rank name, element name and kind: rank 2 with element 4 twice, rank
        // 0 with element 1 once.
        assertEquals(2, counts.func_74762_e("soberano")); assertEquals(2, counts.func_74762_e("fogo")); assertEquals(2, counts.func_74762_e("boss"));
        assertEquals(1, counts.func_74762_e("campeao")); assertEquals(1, counts.func_74762_e("luz")); assertEquals(1, counts.func_74762_e("miniboss"));
        for (int i = 0; i < 300; i++) PlayerProgress.record(data, "r" + i, boss, 1);
        // Receipts keep the newest 256: a, b, c and r0 to r299 make 303, so the oldest 47 (a, b, c
        // and r0 to r43) are dropped and r44 comes first.
        assertEquals(256, data.func_150295_c("receipts", 8).func_74745_c()); assertEquals("r44", data.func_150295_c("receipts", 8).func_150307_f(0));
        // Receipt a was evicted, so it is accepted again; r45 is still held and is refused.
        assertTrue(PlayerProgress.record(data, "a", boss, 1)); assertFalse(PlayerProgress.record(data, "r45", boss, 1));
    }

    @Test public void claimCoinsOnlyEmptiesWhenCredited() throws Exception {
        start();
        NBTTagCompound data = PlayerProgress.get(host.player);
        // Claiming 400 empties pending and credits the wallet.
        data.func_74772_a("pendingCoins", 400); assertTrue(Integrations.claimCoins(host.player));
        assertEquals(0, data.func_74763_f("pendingCoins")); assertEquals(400, host.economy.balance(host.player));
        host.economy.credit(host.player, 600); data.func_74772_a("pendingCoins", 10);
        // After the extra 600 the balance sits at Host.WALLET, so crediting 10 fails and the coins
        // stay pending.
        assertFalse(Integrations.claimCoins(host.player)); assertEquals(10, data.func_74763_f("pendingCoins")); assertEquals(Host.WALLET, host.economy.balance(host.player));
        ExoServices.registerEconomy(null);
        // With no economy registered the claim fails and keeps the coins; the finally puts the
        // host economy back for later cases.
        try { assertFalse(Integrations.claimCoins(host.player)); assertEquals(10, data.func_74763_f("pendingCoins")); }
        finally { ExoServices.registerEconomy(host.economy); }
    }
}
