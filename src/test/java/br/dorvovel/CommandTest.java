/*
 * Drives the /exoboss subcommands through say on the host console and checks both the printed text
 * and the game state afterwards. It covers the info text built from a profile, the list of natural
 * encounters, reserved coins, paying into a capped wallet, summoning rules and refusals, clearing
 * a region, and tab completion.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import br.dorvovel.api.BossApi;

import org.junit.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/** J3-J9: the /exoboss subcommands and their completion. */
public class CommandTest extends GameTest {
    @Test public void infoDescribesTheNearestChampion() throws Exception {
        start(); say("biome desert", "time 1000", "/exoboss invocar fogo campeao");
        // The expected info text is built from the summoned champion's own profile, with health
        // cast to int. The check therefore holds whatever the roll produced.
        String out = say("/exoboss info"); BossProfile p = find(EntityChampion.class).profile();
        assertTrue(out, out.contains(p.name + " | Campeão | fogo | Vida " + (int) p.health + "/" + (int) p.health + " | Dificuldade " + p.difficulty()));
        assertTrue(out.contains("vontade: " + p.attributes[4]));
        assertTrue(out.contains("Poderes: " + Abilities.name(p, p.abilities[0])));
        assertTrue(out.contains("Espólios: " + p.coins() + " Moeda total, " + p.xp() + " EXP"));
        // At 30, 64, 30, the champion summoned near the origin is beyond the 16-block search.
        assertTrue(say("tp 30 64 30", "/exoboss info").contains("Nenhum encontro a até 16 blocos."));
    }

    @Test public void encontrosListsNaturalEncounters() throws Exception {
        start();
        assertTrue(say("/exoboss encontros").contains("ativos nesta dimensão: 0"));
        assertTrue(BossApi.spawnRealm(host.world, "vigor", 1, 0, new BlockPos(40, 64, 40), "norte"));
        String out = say("/exoboss encontros");
        // The realm spawned at 40, 64, 40 must be counted and listed by that X and Z.
        assertTrue(out, out.contains("ativos nesta dimensão: 1") && out.contains(find(EntityChampion.class).profile().name + " — próximo de X 40, Z 40"));
    }

    @Test public void saldoShowsReservedCoinsAndVictories() throws Exception {
        start(); NBTTagCompound data = PlayerProgress.get(host.player); data.func_74772_a("pendingCoins", 37); data.func_74768_a("defeated", 2);
        assertTrue(say("/exoboss saldo").contains("Espólios reservados: 37 Moeda. Vitórias: 2"));
    }

    @Test public void resgatarMovesCoinsUnlessTheWalletIsFull() throws Exception {
        start(); NBTTagCompound data = PlayerProgress.get(host.player); data.func_74772_a("pendingCoins", 37);
        assertTrue(say("/exoboss resgatar").contains("Moeda disponível entregue à carteira."));
        assertEquals(37, host.economy.balance(host.player)); assertEquals(0, data.func_74763_f("pendingCoins"));
        // The wallet holds at most WALLET, 1000. After 37 plus 960 it has 997, and another 5 would
        // make 1002, so the 5 stay reserved.
        host.economy.credit(host.player, 960); data.func_74772_a("pendingCoins", 5);
        assertTrue(say("/exoboss resgatar").contains("Recompensa reservada: requer Exo NPCs"));
        assertEquals(5, data.func_74763_f("pendingCoins"));
    }

    @Test public void invocarSummonsSouthEastOrExplainsTheRefusal() throws Exception {
        start(); say("biome desert", "time 1000", "block 4 64 4 stone");
        // A stone block at 4, 64, 4 makes the summon fail. Once that block is air, the champion
        // stands at 4.5, 4.5, four blocks from the player on both x and z, with element 4 and
        // natural false.
        assertTrue(say("/exoboss invocar fogo campeao").contains("Escolha terreno natural, livre e a céu aberto"));
        say("block 4 64 4 air");
        assertTrue(say("/exoboss invocar fogo campeao").contains("Encontro criado: "));
        EntityChampion c = find(EntityChampion.class);
        assertEquals(4.5D, c.field_70165_t, 1e-9); assertEquals(4.5D, c.field_70161_v, 1e-9); assertEquals(4, c.profile().element); assertFalse(c.profile().natural);
        assertTrue(say("/exoboss invocar gelo deus").contains("Elemento incompatível com este bioma"));
        // An unknown rank word or element word gets the usage text rather than a specific refusal.
        assertTrue(say("/exoboss invocar fogo rei").contains("Usage: /exoboss info"));
        assertTrue(say("/exoboss invocar nada campeao").contains("Usage: /exoboss info"));
        say("biome ocean", "tp 20 64 0");
        // In the ocean biome, the water element needs water near the spot. With the player at x
        // 20, placing water at 26, 63, 4 beside the target point 24.5, 4.5 lets the summon
        // succeed.
        assertTrue(say("/exoboss invocar agua campeao").contains("proximidade da água"));
        assertTrue(say("block 26 63 4 water", "/exoboss invocar agua campeao").contains("Encontro criado: "));
        assertTrue(say("op off", "/exoboss invocar fogo campeao").contains("You do not have permission"));
    }

    @Test public void limparregiaoWaitsForTheLiveBoss() throws Exception {
        start(); say("op on");
        assertTrue(BossApi.spawnRealm(host.world, "vigor", 1, 0, new BlockPos(40, 64, 40), "norte"));
        assertTrue(say("/exoboss limparregiao").contains("Há um encontro vivo nesta região"));
        // Once the champion is marked with func_70106_y and one tick has run, the region can be
        // cleared. A second clear finds no record, and without op the command is refused.
        find(EntityChampion.class).func_70106_y(); say("tick");
        assertTrue(say("/exoboss limparregiao").contains("Registro da região removido"));
        assertTrue(say("/exoboss limparregiao").contains("Região sem registro."));
        assertTrue(say("op off", "/exoboss limparregiao").contains("You do not have permission"));
    }

    @Test public void tabCompletesSubcommandsElementsAndRanks() throws Exception {
        start();
        // Completion filters by prefix at each position: subcommands first, then elements, then
        // ranks. After saldo it offers an empty list.
        assertTrue(say("tab /exoboss in").contains("[info, invocar]"));
        assertTrue(say("tab /exoboss invocar a").contains("[aleatorio, agua, arcano]"));
        assertTrue(say("tab /exoboss invocar fogo s").contains("[soberano]"));
        assertTrue(say("tab /exoboss saldo x").contains("[]"));
    }
}
