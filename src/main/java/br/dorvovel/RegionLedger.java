/*
 * Saved data for each dimension that tracks encounters by 256-block region. Each region entry
 * holds the activeId of its champion, a readyAt tick and a description of the encounter. reserve
 * claims a free region for a natural champion, release frees it for that same champion, clear
 * drops it entirely, and encounters lists the active ones. Every change marks the data dirty so it
 * is written with the world.
 */
package br.dorvovel;

import br.dorvovel.api.BossApi;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

/** Registro por dimensão de até um encontro ativo por região de 256 blocos. */
public class RegionLedger extends WorldSavedData
{
    private NBTTagCompound regions = new NBTTagCompound();

    public RegionLedger() { super("dorvovel_regions"); }
    public RegionLedger(String name) { super(name); }

    public static RegionLedger get(WorldServer world)
    {
        String id = "dorvovel_regions_" + world.field_73011_w.getDimension();
        MapStorage storage = world.getPerWorldStorage();
        RegionLedger ledger = (RegionLedger) storage.func_75742_a(RegionLedger.class, id);
        // The ledger is created and registered on first access, so each dimension gets its own
        // storage id.
        if (ledger == null) { ledger = new RegionLedger(id); storage.func_75745_a(id, ledger); }
        return ledger;
    }

    /**
     * Floor division keeps negative coordinates in their own cell. x −1 gives −1, x 255 gives 0
     * and x 256 gives 1, so (−1, 10) maps to −1_0.
     */
    public static String region(int x, int z) { return Math.floorDiv(x, 256) + "_" + Math.floorDiv(z, 256); }

    public int active()
    {
        int count = 0;
        for (String region : regions.func_150296_c()) if (!regions.func_74775_l(region).func_74779_i("activeId").isEmpty()) count++;
        return count;
    }

    public boolean canSpawn(int x, int z, long worldTime)
    {
        NBTTagCompound region = regions.func_74775_l(region(x, z));
        // A region never seen reads as an empty compound, with no activeId and readyAt 0. Whether
        // it can spawn then depends only on the cap over active regions in this dimension.
        return region.func_74779_i("activeId").isEmpty() && worldTime >= region.func_74763_f("readyAt") && active() < Settings.maxActive;
    }

    public boolean reserve(EntityChampion champion, long worldTime)
    {
        BossProfile profile = champion.profile();
        if (!profile.natural || !canSpawn(profile.anchorX, profile.anchorZ, worldTime)) return false;
        NBTTagCompound region = new NBTTagCompound();
        region.func_74778_a("activeId", champion.func_110124_au().toString());
        // The cooldown counts from the reservation, not from the champion's death.
        region.func_74772_a("readyAt", worldTime + Settings.regionCooldown);
        NBTTagCompound encounter = BossApi.describe(champion);
        encounter.func_82580_o("currentHealth");
        region.func_74782_a("encounter", encounter);
        regions.func_74782_a(region(profile.anchorX, profile.anchorZ), region);
        prune(worldTime); // Evita acúmulo de regiões vencidas.
        func_76185_a();
        return true;
    }

    public void release(BossProfile profile, UUID id)
    {
        String key = region(profile.anchorX, profile.anchorZ);
        NBTTagCompound region = regions.func_74775_l(key);
        // Only the champion that holds the region can release it. readyAt is kept, so the region
        // stays blocked until its cooldown ends even after an early death.
        if (region.func_74779_i("activeId").equals(id.toString()))
        {
            region.func_74778_a("activeId", "");
            region.func_82580_o("encounter");
            func_76185_a();
        }
    }

    public boolean clear(int x, int z)
    {
        String key = region(x, z);
        if (!regions.func_74764_b(key)) return false;
        regions.func_82580_o(key);
        func_76185_a();
        return true;
    }

    /** Remove regiões sem encontro ativo cujo tempo de espera já passou. */
    private void prune(long worldTime)
    {
        for (String key : new ArrayList<>(regions.func_150296_c()))
        {
            NBTTagCompound region = regions.func_74775_l(key);
            // The copied key set lets entries be removed while iterating. A region is kept until
            // worldTime passes readyAt strictly.
            if (region.func_74779_i("activeId").isEmpty() && region.func_74763_f("readyAt") < worldTime) regions.func_82580_o(key);
        }
    }

    public NBTTagList encounters()
    {
        NBTTagList result = new NBTTagList();
        for (String key : regions.func_150296_c())
        {
            NBTTagCompound region = regions.func_74775_l(key);
            if (!region.func_74779_i("activeId").isEmpty()) result.func_74742_a(region.func_74775_l("encounter").func_74737_b());
        }
        return result;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) { this.regions = nbt.func_74775_l("regions").func_74737_b(); }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a("schema", 1);
        nbt.func_74782_a("regions", this.regions.func_74737_b());
        return nbt;
    }
}
