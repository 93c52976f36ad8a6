/*
 * Implements the exoboss command. With no arguments or menu it opens a screen, and the read-only
 * subcommands saldo, resgatar, encontros and info answer any player. limparregiao and invocar
 * first require permission level 2. invocar checks element, rank, biome, time and terrain before
 * spawning a non-natural champion four blocks southeast. Tab completion offers the same
 * subcommand, element and rank words, and every message carries a fixed prefix.
 */
package br.dorvovel;

import br.dorvovel.api.BossApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class CommandBoss extends CommandBase {

   public String func_71517_b() {
      return "exoboss";
   }

   public int func_82362_a() {
      // Level 0 lets every player reach the command; stricter subcommands check level 2
      // themselves.
      return 0;
   }

   public String func_71518_a(ICommandSender s) {
      return "/exoboss info | encontros | saldo | resgatar | invocar <elemento|aleatorio> <campeao|emissario|soberano|deus> | limparregiao";
   }

   public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
      // Non-player senders are rejected here, since every branch needs a player.
      EntityPlayerMP player = func_71521_c(sender);
      if (args.length == 0 || args[0].equals("menu")) {
         Network.open(player, 0);
         return;
      }

      WorldServer world = player.func_71121_q();
      if (args[0].equals("saldo")) {
         // Reads pendingCoins and defeated from the player's stored progress.
         say(player, "Espólios reservados: " + PlayerProgress.get(player).func_74763_f("pendingCoins")
               + " Moeda. Vitórias: " + PlayerProgress.get(player).func_74762_e("defeated"));
         return;
      }
      if (args[0].equals("resgatar")) {
         say(player, Integrations.claimCoins(player)
               ? "Moeda disponível entregue à carteira."
               : "Recompensa reservada: requer Exo NPCs instalado e espaço na carteira.");
         return;
      }
      if (args[0].equals("encontros")) {
         // Lists the natural encounters recorded for this dimension, with each name and anchor.
         NBTTagList list = BossApi.encounters(world);
         say(player, "Encontros naturais ativos nesta dimensão: " + list.func_74745_c());
         for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            say(player, c.func_74779_i("name") + " — próximo de X " + c.func_74762_e("anchorX")
                  + ", Z " + c.func_74762_e("anchorZ"));
         }
         return;
      }
      if (args[0].equals("info")) {
         EntityChampion nearest = null;
         // Starting at 256, which is 16 blocks squared, keeps only bosses strictly closer than 16
         // blocks; the search box is the player's box grown by 16.
         double best = 256.0D;
         for (EntityChampion boss : world.func_72872_a(EntityChampion.class, player.func_174813_aQ().func_186662_g(16.0D))) {
            if (player.func_70068_e(boss) < best) {
               nearest = boss;
               best = player.func_70068_e(boss);
            }
         }
         if (nearest == null) {
            say(player, "Nenhum encontro a até 16 blocos.");
            return;
         }
         BossProfile p = nearest.profile();
         say(player, p.name + " | " + Catalog.rank(p.rank).label + " | "
               + Catalog.element(p.element).id + " | Vida " + (int) nearest.func_110143_aJ()
               + "/" + (int) p.health + " | Dificuldade " + p.difficulty());
         // Prints the six attribute names with their values.
         for (int i = 0; i < 6; i++) {
            say(player, BossProfile.ATTRIBUTES[i] + ": " + p.attributes[i]);
         }
         List<String> list = new ArrayList<>();
         for (int ability : p.abilities) {
            list.add(Abilities.name(p, ability));
         }
         say(player, "Poderes: " + String.join(", ", list));
         say(player, "Espólios: " + p.coins() + " Moeda total, " + p.xp()
               + " EXP vanilla e loot proporcional.");
         return;
      }

      // Every subcommand below this point needs permission level 2.
      if (!player.func_70003_b(2, "exoboss")) {
         throw new CommandException("commands.generic.permission");
      }
      if (args[0].equals("limparregiao")) {
         // The region is refused while a living natural boss anchored in it exists, so only a
         // record whose encounter is gone can be cleared.
         String region = RegionLedger.region((int) Math.floor(player.field_70165_t), (int) Math.floor(player.field_70161_v));
         for (Entity e : world.field_72996_f) {
            if (e instanceof EntityChampion && ((EntityChampion) e).profile().natural
                  && RegionLedger.region(((EntityChampion) e).profile().anchorX, ((EntityChampion) e).profile().anchorZ).equals(region)
                  && e.func_70089_S()) {
               throw new CommandException("Há um encontro vivo nesta região. Derrote-o antes de limpar.");
            }
         }
         say(player, RegionLedger.get(world).clear((int) Math.floor(player.field_70165_t), (int) Math.floor(player.field_70161_v))
               ? "Registro da região removido. Use apenas para recuperar um encontro apagado externamente." : "Região sem registro.");
         return;
      }
      if (args[0].equals("invocar") && args.length == 3) {
         // Rank words map to ids 0..3 by position, and an unknown word shows the usage text.
         int rankId = Arrays.asList("campeao", "emissario", "soberano", "deus").indexOf(args[2]);
         if (rankId < 0) {
            throw new WrongUsageException(func_71518_a(sender));
         }
         int elementId = Catalog.element(args[1]);
         // The spawn point is four blocks along +X and +Z; eligibility uses its biome and the
         // world's daytime.
         BlockPos origin = player.func_180425_c().func_177982_a(4, 0, 4);
         List<Integer> eligible = Catalog.eligible(world.func_180494_b(origin), world.func_72935_r());
         // aleatorio picks uniformly among eligible elements; otherwise the id or tag lookup
         // stands, and -1 shows the usage text.
         if (args[1].equals("aleatorio")) {
            if (eligible.isEmpty()) {
               throw new CommandException("Nenhum elemento compatível com este bioma/horário.");
            }
            elementId = eligible.get(world.field_73012_v.nextInt(eligible.size()));
         }
         if (elementId < 0) {
            throw new WrongUsageException(func_71518_a(sender));
         }
         // A named element must also suit the biome and time, and element 6 further needs
         // Spawner.wateryHabitat to accept the spot.
         if (!eligible.contains(elementId) || (elementId == 6 && !Spawner.wateryHabitat(world, origin))) {
            throw new CommandException("Elemento incompatível com este bioma, horário ou proximidade da água.");
         }
         // The terrain check uses the chosen rank's scale.
         if (!Spawner.location(world, origin, Catalog.rank(rankId).scale)) {
            throw new CommandException("Escolha terreno natural, livre e a céu aberto, quatro blocos a sudeste.");
         }
         EntityChampion champion = new EntityChampion(world);
         champion.func_70107_b(origin.func_177958_n() + 0.5D, origin.func_177956_o(), origin.func_177952_p() + 0.5D);
         // The level is raised to at least the rank's minimum, so a low-level player still summons
         // a boss rolled at that minimum; natural is false and the anchor is the origin.
         champion.initialize(BossProfile.roll(world.field_73012_v.nextLong(), rankId, elementId,
               Math.max(Integrations.level(player), Catalog.rank(rankId).minimumLevel),
               world.func_180494_b(origin).getRegistryName().toString(),
               false, origin.func_177958_n(), origin.func_177956_o(),
               origin.func_177952_p(), world.field_73011_w.getDimension()));
         champion.activateTactics(EncounterTactics.role(champion.profile()), null);
         // Reports failure when the world refuses to add the entity.
         say(player, world.func_72838_d(champion) ? "Encontro criado: " + champion.profile().name : "Não foi possível criar o encontro.");
         return;
      }
      throw new WrongUsageException(func_71518_a(sender));
   }

   private static void say(EntityPlayerMP player, String text) {
      player.func_145747_a(new TextComponentString("[Exo Ascendentes] " + text));
   }

   public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
      // Completes subcommands at the first argument, element ids plus aleatorio at the second
      // after invocar, and rank words at the third; tags are accepted by the command but not
      // offered.
      if (args.length == 1) {
         return func_71530_a(args, new String[]{"info", "encontros", "saldo", "resgatar", "invocar", "limparregiao"});
      }
      if (args.length == 2 && args[0].equals("invocar")) {
         List<String> names = new ArrayList<>();
         names.add("aleatorio");
         for (int i = 0; i < Catalog.size(); i++) {
            names.add(Catalog.element(i).id);
         }
         return func_175762_a(args, names);
      }
      if (args.length == 3 && args[0].equals("invocar")) {
         return func_71530_a(args, new String[]{"campeao", "emissario", "soberano", "deus"});
      }
      return Collections.emptyList();
   }
}
