/*
 * Exercises the player-facing side: the menu screen and its claim button, login, logout and
 * respawn hooks, saving and reloading champions with the ledger and progress, the BossApi other
 * mods call, and the Exo progression and equipment adapters. Cases drive the host's menu, screen,
 * click, relog, respawn and save lines and read results through PlayerProgress and the host
 * economy. Adapters registered in a case are removed afterwards, so later cases start without
 * them.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import br.dorvovel.api.BossApi;
import br.dorvovel.api.BossDefeatedEvent;
import br.exoapi.ExoServices;

import java.util.Random;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** J15-J19: the menu, player events, persistence, the API for other mods and the Exo adapters. */
public class PlayerJobsTest extends GameTest {
    @After public void dropServices() { ExoServices.registerProgression(null); ExoServices.registerEquipment(null); }

    @Test public void menuOpensWithTheServersAnalysisAndClaims() throws Exception {
        start(); PlayerProgress.get(host.player).func_74772_a("pendingCoins", 30);
        // A second menu request in the same tick gets zero replies from the rate limiter.
        assertTrue(say("menu").contains("Respostas do servidor: 1"));
        assertTrue(say("menu").contains("Respostas do servidor: 0"));
        String screen = say("screen");
        // With no natural encounters recorded, the screen shows the empty message and the
        // encounters button 10.
        assertTrue(screen, screen.contains("== GuiAscendents") && screen.contains("Nenhum encontro natural registrado nesta dimensão.") && screen.contains("[10 ENCONTROS]"));
        screen = say("click 11", "screen");
        // Button 11 opens the page showing the 30 reserved coins and claim button 21.
        assertTrue(screen, screen.contains("Espólios reservados: 30 Moeda") && screen.contains("[21 RESGATAR ESPÓLIOS]"));
        // Ten ticks pass before the claim click so the limiter accepts it.
        say("tick 10", "click 21");
        assertEquals(30, host.economy.balance(host.player));
        screen = say("screen");
        // After claiming, the button shows as inactive because nothing is pending.
        assertTrue(screen, screen.contains("Espólios entregues à carteira.") && screen.contains("[21 RESGATAR ESPÓLIOS (inativo)]"));
        // A summoned champion then appears by name on the list opened with button 12; button 9
        // closes the screen.
        say("/exoboss invocar vigor campeao", "tick 10", "menu", "click 12");
        assertTrue(say("screen").contains(find(EntityChampion.class).profile().name));
        say("click 9");
        assertNull(host.client.field_71462_r);
    }

    @Test public void loginRetriesTheClaimLogoutClearsTheLimiterRespawnKeepsProgress() throws Exception {
        start(); PlayerProgress.get(host.player).func_74772_a("pendingCoins", 25); PlayerProgress.get(host.player).func_74768_a("defeated", 3);
        // Relogging retries the claim, so the 25 pending coins reach the wallet without the menu.
        say("relog");
        assertEquals(25, host.economy.balance(host.player));
        say("menu");
        // Logout clears the limiter, so a menu right after relog gets its reply without waiting
        // ten ticks.
        assertTrue(say("relog", "menu").contains("Respostas do servidor: 1"));
        // Respawn replaces the player object, yet the defeated count of 3 is read back from the
        // new one.
        EntityPlayer old = host.player; say("respawn");
        assertNotSame(old, host.player);
        assertEquals(3, PlayerProgress.get(host.player).func_74762_e("defeated"));
    }

    @Test public void championsLedgerAndProgressSurviveSaveAndReload() throws Exception {
        // A small attack registers the player as a contributor without a kill, so the contributor
        // map can be checked after reload.
        start(); say("biome desert", "time 1000", "/exoboss invocar fogo soberano", "attack 5");
        assertTrue(BossApi.spawnRealm(host.world, "fogo", 1, 0, new BlockPos(300, 64, 300), "norte"));
        EntityChampion c = find(EntityChampion.class);
        PlayerProgress.get(host.player).func_74768_a("defeated", 4);
        // Save then start builds the world again from disk; the champion must return as a
        // different object with the same UUID, profile, role, value and contributors.
        say("save"); start();
        EntityChampion back = find(EntityChampion.class);
        assertNotSame(c, back);
        assertEquals(c.func_110124_au(), back.func_110124_au());
        assertEquals(c.profile().save(), back.profile().save());
        assertEquals(c.combatRole(), back.combatRole());
        assertEquals(c.func_110143_aJ(), back.func_110143_aJ(), 1e-4);
        assertTrue(back.contributors().containsKey(host.player.func_110124_au()));
        // The ledger still reports one active encounter after reload.
        assertEquals(1, RegionLedger.get(host.world).active());
        assertEquals(4, PlayerProgress.get(host.player).func_74762_e("defeated"));
    }

    /**
     * Listener that keeps the last BossDefeatedEvent posted on the Forge bus.
     */
    public static final class Seen { BossDefeatedEvent event; @SubscribeEvent public void on(BossDefeatedEvent e) { event = e; } }

    @Test public void apiServesOtherMods() throws Exception {
        start(); Seen seen = new Seen(); MinecraftForge.EVENT_BUS.register(seen); say("op on");
        // The realm line spawns through the API; the champion carries the faction in its entity
        // data, rank 2, the wild tag and region 0_0 in its description.
        assertTrue(say("realm fogo 3 3 Norte").contains("true"));
        EntityChampion c = find(EntityChampion.class);
        assertTrue(BossApi.isEncounter(c)); assertEquals("Norte", c.getEntityData().func_74779_i("exoFaction"));
        assertEquals(2, c.profile().rank); assertTrue(BossApi.hasTag(c, "wild"));
        NBTTagCompound d = BossApi.describe(c);
        assertEquals(c.func_110124_au().toString(), d.func_74779_i("uuid")); assertEquals("0_0", d.func_74779_i("region"));
        assertTrue(say("encounter 0 false").contains("criado"));
        EntityRaider r = find(EntityRaider.class);
        // A raider is not an encounter for BossApi but is tagged combatant, and the encounter list
        // holds one entry.
        assertFalse(BossApi.isEncounter(r)); assertTrue(BossApi.hasTag(r, "combatant"));
        assertEquals(1, BossApi.encounters(host.world).func_74745_c());
        // canHit refuses a champion hitting itself and a player whose field_75098_d is set; the
        // flag is cleared again right after.
        assertFalse(CombatLink.canHit(c, c)); assertTrue(CombatLink.canHit(c, host.player));
        host.player.field_71075_bZ.field_75098_d = true; assertFalse(CombatLink.canHit(c, host.player)); host.player.field_71075_bZ.field_75098_d = false;
        // The 5000 hit from the player ends the champion, so the listener sees this boss and its
        // name in the identity tag.
        c.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(host.player), 5000); 
        assertSame(c, seen.event.boss()); assertEquals(c.profile().name, seen.event.identity().func_74779_i("name"));
        // The player view reports api version 1, one defeat and the last boss name.
        NBTTagCompound view = BossApi.player(host.player);
        assertEquals(1, view.func_74762_e("apiVersion")); assertEquals(1, view.func_74762_e("defeated")); assertEquals(c.profile().name, view.func_74779_i("lastName"));
    }

    @Test public void exoAdaptersRaiseLevelAndLuckAndDressRaiders() throws Exception {
        // Both adapters are registered before start(), so they are in place when the game loads.
        ExoServices.registerProgression(new ExoServices.Progression() {
            public NBTTagCompound snapshot(EntityPlayer p) { NBTTagCompound t = new NBTTagCompound(), rpg = new NBTTagCompound(); rpg.func_74768_a("level", 7); t.func_74782_a("rpg", rpg); return t; }
            public int effectiveAttribute(EntityPlayer p, String id) { return id.equals("sorte") ? 80 : 20; }
            public void registerContext(String id, Function<EntityPlayer, NBTTagCompound> context) { }
        });
        ExoServices.registerEquipment(new ExoServices.Equipment() {
            public ItemStack[] outfit(long seed, int rank, int level) { return new ItemStack[] {new ItemStack(Items.field_151161_ac), new ItemStack(Items.field_151163_ad), new ItemStack(Items.field_151173_ae), new ItemStack(Items.field_151175_af)}; }
            public ItemStack roll(Random random, int quality, int power, int minimum) { return ItemStack.field_190927_a; }
        });
        start();
        assertEquals("(5 x 20 + 80 - 30) / 8 beats rpg level 7", 18, Integrations.level(host.player));
        // Luck is 50 with the adapter reporting 80 for sorte.
        assertEquals(50, Integrations.luck(host.player));
        host.player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
        // After func_111128_a(40) the level becomes 30, still above rpg level 7.
        assertEquals(30, Integrations.level(host.player));
        say("encounter 2 false");
        // The raider's head slot takes the first item of the outfit array.
        assertSame(Items.field_151161_ac, find(EntityRaider.class).func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b());
    }
}
