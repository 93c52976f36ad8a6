/*
 * Keeps this mod's player data in a dorvoVel compound inside PlayerPersisted. get creates any
 * missing level and stamps schema 1 on every call, and record adds one defeat to it, keyed by a
 * receipt. snapshot copies a detached view for the menu and the Exo progression context.
 */
package br.dorvovel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraftforge.common.util.Constants;

/** Raiz versionada em PlayerPersisted: recompensas e contadores sobrevivem ao respawn. */
public final class PlayerProgress
{
    private PlayerProgress() {}

    public static NBTTagCompound get(EntityPlayer player)
    {
        NBTTagCompound extension = player.getEntityData();
        NBTTagCompound tag = extension.func_74775_l("PlayerPersisted");
        // The compound getter returns an unattached empty compound when the key is missing, so it
        // is stored only in that case to make later writes persist.
        if (!extension.func_150297_b("PlayerPersisted", Constants.NBT.TAG_COMPOUND)) extension.func_74782_a("PlayerPersisted", tag);
        NBTTagCompound exo = tag.func_74775_l("dorvoVel");
        if (!tag.func_150297_b("dorvoVel", Constants.NBT.TAG_COMPOUND)) tag.func_74782_a("dorvoVel", exo);
        exo.func_74768_a("schema", 1);
        return exo;
    }

    public static boolean record(NBTTagCompound data, String receipt, BossProfile profile, int coins)
    {
        // A duplicate receipt returns false and changes nothing.
        NBTTagList receipts = data.func_150295_c("receipts", Constants.NBT.TAG_STRING);
        for (int i = 0; i < receipts.func_74745_c(); i++) if (receipts.func_150307_f(i).equals(receipt)) return false;
        receipts.func_74742_a(new NBTTagString(receipt));
        while (receipts.func_74745_c() > 256) receipts.func_74744_a(0);
        data.func_74782_a("receipts", receipts);
        // Negative values count as zero and the sum is capped, so a pending 999,999,990 plus 50
        // coins stores 1,000,000,000.
        data.func_74772_a("pendingCoins", Math.min(1_000_000_000L, Math.max(0, data.func_74763_f("pendingCoins")) + Math.max(0, coins)));
        data.func_74768_a("defeated", Math.min(1_000_000, data.func_74762_e("defeated") + 1));
        NBTTagCompound counts = data.func_74775_l("counts");
        // Three counters grow per defeat: the rank id, the element id, and miniboss for ranks
        // below 2 or boss otherwise.
        for (String key : new String[] {Catalog.rank(profile.rank).id, Catalog.element(profile.element).id, profile.rank < 2 ? "miniboss" : "boss"})
            counts.func_74768_a(key, Math.min(1_000_000, counts.func_74762_e(key) + 1));
        data.func_74782_a("counts", counts);
        data.func_74778_a("lastName", profile.name);
        data.func_74778_a("lastId", receipt);
        return true;
    }

    /** Visão pública e estável do progresso deste mod. */
    public static NBTTagCompound snapshot(EntityPlayer player)
    {
        NBTTagCompound data = get(player);
        NBTTagCompound view = new NBTTagCompound();
        view.func_74768_a("apiVersion", 1);
        view.func_74768_a("defeated", data.func_74762_e("defeated"));
        view.func_74782_a("counts", data.func_74775_l("counts").func_74737_b());
        view.func_74772_a("pendingCoins", data.func_74763_f("pendingCoins"));
        view.func_74778_a("lastName", data.func_74779_i("lastName"));
        view.func_74778_a("lastId", data.func_74779_i("lastId"));
        return view;
    }
}
