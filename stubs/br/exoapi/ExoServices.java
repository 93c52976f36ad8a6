// Stand-in for the exoapi mod's service registry (required mod): the services one Exo mod offers the others.
package br.exoapi;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ExoServices {
    public interface EncounterSpawner { boolean spawn(World world, BlockPos pos, long seed, int role, boolean elite, String owner); }
    public interface Progression { NBTTagCompound snapshot(EntityPlayer player); int effectiveAttribute(EntityPlayer player, String id); void registerContext(String id, Function<EntityPlayer, NBTTagCompound> context); }
    public interface Economy { boolean credit(EntityPlayerMP player, long amount); }
    public interface Equipment { ItemStack[] outfit(long seed, int rank, int level); ItemStack roll(Random random, int quality, int power, int minimum); }

    private static EncounterSpawner encounters;
    private static Progression progression; private static Economy economy; private static Equipment equipment;
    private ExoServices() { }

    /** The version says which contract the spawner follows; this registry keeps the latest spawner. */
    public static void registerEncounters(int version, EncounterSpawner spawner) { encounters = spawner; }
    public static EncounterSpawner encounters() { return encounters; }
    public static void registerProgression(Progression service) { progression = service; }
    public static void registerEconomy(Economy service) { economy = service; }
    public static void registerEquipment(Equipment service) { equipment = service; }
    public static Progression progression() { return progression; }
    public static Economy economy() { return economy; }
    public static Equipment equipment() { return equipment; }
}
