// Stand-in for Minecraft 1.12.2's MinecraftServer: its worlds, players and commands, and the world tick with Forge's tick events.
package net.minecraft.server;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final PlayerList players = new PlayerList();
    private final ServerCommandManager commands = new ServerCommandManager(this);

    public WorldServer func_71218_a(int dimension) { for (WorldServer w : field_71305_c) if (w.field_73011_w.getDimension() == dimension) return w; return field_71305_c[0]; }
    public PlayerList func_184103_al() { return players; }
    public ServerCommandManager func_71187_D() { return commands; }
    public boolean func_71219_W() { return true; }
    /** One server tick: each world posts its start event, advances time, updates entities and posts its end event. */
    public void func_71217_p() {
        for (WorldServer w : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, w));
            w.func_72835_b(); w.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, w));
        }
    }
}
