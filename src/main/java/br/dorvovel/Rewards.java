/*
 * Hands out rewards when a champion dies: defeat finds a paying player through killer, builds
 * recipients from the boss's contributor map, splits the profile's coins with split, records
 * progress and messages each recipient, posts a BossDefeatedEvent and then drops loot.
 * EntityRaider bosses go to EncounterRewards.defeat instead. The contributor map is shared with
 * the boss and written here before recipients are chosen. The loot Random is seeded only from the
 * profile seed, so its draws repeat for the same profile.
 */
package br.dorvovel;

import br.dorvovel.api.BossDefeatedEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

public final class Rewards {
    private Rewards() {}

    /**
     * Tries the source entity, then the owner of a tameable source, then the boss's last
     * attacker. Returns null when none of them is an EntityPlayerMP.
     */
    public static EntityPlayerMP killer(EntityChampion boss, DamageSource source) {
        Entity entity = source.func_76346_g();
        if (entity instanceof EntityPlayerMP) return (EntityPlayerMP) entity;
        if (entity instanceof EntityTameable && ((EntityTameable) entity).func_70902_q() instanceof EntityPlayerMP)
            return (EntityPlayerMP) ((EntityTameable) entity).func_70902_q();
        EntityLivingBase lastAttacker = boss.func_94060_bK();
        return lastAttacker instanceof EntityPlayerMP ? (EntityPlayerMP) lastAttacker : null;
    }

    // Even split; the remainder goes one by one to the first shares.
    public static int[] split(int total, int recipients) {
        int[] shares = new int[recipients];
        // Each share is total / recipients, plus one while i is below the remainder: 10 coins over
        // 3 gives {4,3,3}. With 0 recipients the loop never runs, so nothing divides by zero and
        // an empty array comes back.
        for (int i = 0; i < recipients; i++) shares[i] = total / recipients + (i < total % recipients ? 1 : 0);
        return shares;
    }

    public static void defeat(EntityChampion boss, DamageSource source) {
        if (boss instanceof EntityRaider) {
            EncounterRewards.defeat(boss, source);
            return;
        }
        WorldServer world = (WorldServer) boss.field_70170_p;
        BossProfile profile = boss.profile();
        EntityPlayerMP killer = killer(boss, source);
        if (killer == null || killer.func_175149_v()) return;
        Map<UUID, Long> contributors = boss.contributors();
        // Stamping the killer with the current time lets it pass the 1200-tick recency check
        // below.
        contributors.put(killer.func_110124_au(), world.func_82737_E());
        List<EntityPlayerMP> recipients = new ArrayList<>();
        for (EntityPlayerMP player : world.func_73046_m().func_184103_al().func_181057_v()) {
            if (!contributors.containsKey(player.func_110124_au())) continue;
            // A contribution at time 5000 still counts at 6200 but not at 6201.
            if (world.func_82737_E() - contributors.get(player.func_110124_au()) > 1200L) continue;
            if (player.field_70170_p == world && player.func_70068_e(boss) <= 4096.0
                    && !player.func_175149_v() && player.func_70089_S()) recipients.add(player);
        }
        // The killer joins even when the 4096 bound or func_70089_S would have rejected it,
        // provided it is in this world and not flagged by func_175149_v.
        if (!recipients.contains(killer) && killer.field_70170_p == world && !killer.func_175149_v())
            recipients.add(killer);
        // Sorting by UUID string fixes who gets remainder coins and who survives the cap, whatever
        // order the server player list has.
        recipients.sort(Comparator.comparing(p -> p.func_110124_au().toString()));
        // Only the first 16 by UUID string are kept, so a killer past the cut gets no share and is
        // left out of participants.
        if (recipients.size() > 16) recipients = recipients.subList(0, 16);
        List<UUID> participants = new ArrayList<>();
        for (EntityPlayerMP player : recipients) participants.add(player.func_110124_au());
        List<EntityPlayerMP> paidRecipients = new ArrayList<>();
        // Players in creative mode stay participants but get no share. If all recipients are,
        // split gets 0 and each rank below is -1.
        for (EntityPlayerMP player : recipients) if (!player.field_71075_bZ.field_75098_d) paidRecipients.add(player);
        int[] shares = split(profile.coins(), paidRecipients.size());
        for (int i = 0; i < recipients.size(); i++) {
            EntityPlayerMP player = recipients.get(i);
            int rank = paidRecipients.indexOf(player);
            int share = rank < 0 ? 0 : shares[rank];
            if (PlayerProgress.record(PlayerProgress.get(player), boss.func_110124_au().toString(), profile, share)) {
                boolean liveEconomy = Integrations.claimCoins(player);
                player.func_145747_a(new TextComponentString("[Exo Ascendentes] " + profile.name + " derrotado. "
                    + (share > 0 ? share + " Moeda" + (liveEconomy ? " recebida." : " reservada; use /exoboss resgatar.")
                        : "Vitória registrada.") + " Afinidade " + Catalog.element(profile.element).id
                    + ": consulte a rota de ascensão em Origens."));
            }
        }
        // Posted before the loot checks, so it fires even when nothing drops; participants include
        // unpaid creative players.
        MinecraftForge.EVENT_BUS.post(new BossDefeatedEvent(boss, killer, participants));
        if (killer.field_71075_bZ.field_75098_d || !world.func_82736_K().func_82766_b("doMobLoot")) return;
        // The XOR with a fixed constant keeps this stream apart from other uses of the profile
        // seed; the order of draws below decides each outcome.
        Random loot = new Random(profile.seed ^ 0x72657761726473L);
        // Count is 1 + rank + nextInt(2 + rank): rank 0 drops 1 to 2, rank 3 drops 4 to 8.
        boss.func_70099_a(new ItemStack(profile.rank >= 2 ? Items.field_151043_k : Items.field_151042_j,
            1 + profile.rank + loot.nextInt(2 + profile.rank)), 0.0F);
        if (profile.rank == 3) boss.func_70099_a(new ItemStack(Items.field_151045_i, 1 + loot.nextInt(2)), 0.0F);
        // Gear drops at rank 2 and up, at rank 1 and up with a non-negative combatRole, else on a
        // 35 percent roll; that roll is drawn only when the earlier tests fail, shifting later
        // draws.
        if (profile.rank >= 2 || (boss.combatRole() >= 0 && profile.rank >= 1) || loot.nextInt(100) < 35) {
            ItemStack equipment = boss.combatRole() < 0
                ? Integrations.gear(profile, loot, Integrations.luck(killer))
                : Integrations.encounterGear(profile, loot, Integrations.luck(killer), boss.combatRole());
            if (!equipment.func_190926_b()) boss.func_70099_a(equipment, 0.0F);
        }
        if (loot.nextInt(100) < 25 + profile.rank * 15) {
            List<ItemStack> equipped = new ArrayList<>();
            for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                ItemStack stack = boss.func_184582_a(slot);
                if (!stack.func_190926_b()) equipped.add(stack);
            }
            if (!equipped.isEmpty()) {
                ItemStack chosen = equipped.get(loot.nextInt(equipped.size())).func_77946_l();
                // The bound is at least 1 because nextInt rejects zero. A maximum damage of 250
                // gives damage 0..82.
                if (chosen.func_77984_f()) chosen.func_77964_b(loot.nextInt(Math.max(1, chosen.func_77958_k() / 3)));
                boss.func_70099_a(chosen, 0.0F);
            }
        }
    }
}
