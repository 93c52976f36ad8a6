// Stand-in for Minecraft 1.12.2's EntityPlayerMP: the server's player, whose chat and boss bars are kept for the host to show.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    /** Chat lines received, and boss bars shown to this player's client. */
    public final List<String> chat = new ArrayList<>();
    public final Set<BossInfoServer> bossBars = new LinkedHashSet<>();
    public int opLevel;
    public boolean spectator;
    private final MinecraftServer server;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) { super(world, name); this.server = server; }
    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
    @Override public MinecraftServer func_184102_h() { return server; }
    @Override public boolean func_175149_v() { return spectator; }
    @Override public boolean func_70003_b(int level, String command) { return opLevel >= level; }
    @Override public void func_145747_a(ITextComponent message) { chat.add(message.func_150260_c()); }
}
