// Stand-in for Minecraft 1.12.2's WorldServer: the server world that ticks time and entities and keeps track of which players see which entity.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.storage.MapStorage;

public class WorldServer extends World {
    /** The tracking range the mod registers its entities with. */
    public static final double TRACKING = 80.0D;
    private final MinecraftServer server;
    private final VillageCollection villages = new VillageCollection();

    public WorldServer(MinecraftServer server, int dimension, File dataFolder) { super(new WorldProvider(dimension), false, new MapStorage(dataFolder)); this.server = server; }
    @Override public MinecraftServer func_73046_m() { return server; }
    public VillageCollection func_175714_ae() { return villages; }
    /**
     * The body is empty, whereas Minecraft sends the particles to nearby players.
     */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double ox, double oy, double oz, double speed, int... args) { }
    /**
     * This runs the task at once, whereas Minecraft queues it for the server thread unless the
     * caller is already on it.
     */
    public void func_152344_a(Runnable task) { task.run(); }
    /**
     * Both clocks advance by one, with no doDaylightCycle check and none of Minecraft's weather,
     * spawning or block ticks.
     */
    public void func_72835_b() { totalTime++; worldTime++; }
    /** Updates every live entity, updates tracking, then removes the dead. */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
            for (EntityPlayer p : field_73010_i) if (p instanceof EntityPlayerMP && p != e) {
                boolean near = !e.field_70128_L && Math.abs(p.field_70165_t - e.field_70165_t) <= TRACKING && Math.abs(p.field_70161_v - e.field_70161_v) <= TRACKING;
                if (near && e.trackers.add((EntityPlayerMP) p)) e.func_184178_b((EntityPlayerMP) p);
                else if (!near && e.trackers.remove(p)) e.func_184203_c((EntityPlayerMP) p);
            }
            for (EntityPlayerMP p : new ArrayList<>(e.trackers)) if (!field_73010_i.contains(p)) { e.trackers.remove(p); e.func_184203_c(p); }
        }
        field_72996_f.removeIf(e -> e.field_70128_L); field_73010_i.removeIf(e -> e.field_70128_L);
    }
}
