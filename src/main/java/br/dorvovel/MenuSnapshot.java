/*
 * Builds the NBT view the menu shows, starting from the player's progress snapshot and adding
 * dimension and notice. Active encounters of the player's world are ranked by horizontal distance
 * to their anchors, and the nearest 64 are copied with a rounded distance and a compass label.
 * Then the closest living, visible champion that is not a raider is described with its powers,
 * coins and experience under nearby.
 */
package br.dorvovel;

import br.dorvovel.api.BossApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Monta a análise do menu: progresso, até 64 encontros mais próximos e o campeão visível mais perto. */
public final class MenuSnapshot
{
    public static NBTTagCompound view(EntityPlayerMP player, String notice)
    {
        NBTTagCompound view = PlayerProgress.snapshot(player);
        view.func_74768_a("dimension", player.field_71093_bK);
        view.func_74778_a("notice", notice);

        NBTTagList regions = BossApi.encounters(player.func_71121_q());
        NBTTagList nearby = new NBTTagList();
        List<NBTTagCompound> ranked = new ArrayList<>();
        for (int i = 0; i < regions.func_74745_c(); i++) ranked.add(regions.func_150305_b(i));
        ranked.sort(Comparator.comparingDouble(entry -> distance(player, entry)));
        for (int i = 0; i < Math.min(64, ranked.size()); i++)
        {
            // Copies the header so the added distance and direction never touch the list the
            // ledger returned.
            NBTTagCompound header = ranked.get(i).func_74737_b();
            header.func_74768_a("distance", (int) distance(player, header));
            header.func_74778_a("direction", bearing(player, header));
            nearby.func_74742_a(header);
        }
        view.func_74782_a("encounters", nearby);

        EntityChampion nearest = null;
        // This is a squared distance, so the limit is 16 blocks, matching the 16-block search box.
        double bestDistance = 256.0D;
        for (EntityChampion champion : player.field_70170_p.func_72872_a(EntityChampion.class, player.func_174813_aQ().func_186662_g(16.0D)))
        {
            if (champion instanceof EntityRaider || !champion.func_70089_S()) continue;
            double distance = player.func_70068_e(champion);
            if (distance < bestDistance && player.func_70685_l(champion)) { bestDistance = distance; nearest = champion; }
        }
        if (nearest != null)
        {
            BossProfile profile = nearest.profile();
            NBTTagCompound target = BossApi.describe(nearest);
            List<String> powers = new ArrayList<>();
            for (int power : profile.abilities) powers.add(Abilities.name(profile, power));
            target.func_74778_a("powers", String.join(", ", powers));
            target.func_74768_a("coins", profile.coins());
            target.func_74768_a("xp", profile.xp());
            view.func_74782_a("nearby", target);
        }
        return view;
    }

    private static double distance(EntityPlayerMP player, NBTTagCompound header)
    {
        // Horizontal distance only; height is ignored.
        return Math.hypot(header.func_74762_e("anchorX") - player.field_70165_t, header.func_74762_e("anchorZ") - player.field_70161_v);
    }

    private static String bearing(EntityPlayerMP player, NBTTagCompound header)
    {
        double dx = header.func_74762_e("anchorX") - player.field_70165_t;
        double dz = header.func_74762_e("anchorZ") - player.field_70161_v;
        // Negative z is north and negative x is west, with a 20-block dead zone on each axis. dx
        // 30 with dz −5 gives leste, dx −25 with dz −40 gives norte / oeste, and both within 20
        // gives an empty label.
        String vertical = dz < -20 ? "norte" : dz > 20 ? "sul" : "";
        String horizontal = dx < -20 ? "oeste" : dx > 20 ? "leste" : "";
        return vertical.isEmpty() ? horizontal : horizontal.isEmpty() ? vertical : vertical + " / " + horizontal;
    }
}
