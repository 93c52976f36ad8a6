// Stand-in for Minecraft 1.12.2's BossInfoServer: a boss bar and the players it is shown to (their client's bar list).
package net.minecraft.world;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class BossInfoServer extends BossInfo {
    private final Set<EntityPlayerMP> players = new LinkedHashSet<>(); private boolean visible = true;
    public BossInfoServer(ITextComponent name, Color color, Overlay overlay) { super(name, color, overlay); }
    /**
     * Instead of sending Minecraft's add, remove and update packets, the bar itself joins the
     * player's list, so later changes need no update.
     */
    public void func_186760_a(EntityPlayerMP player) { if (players.add(player) && visible) player.bossBars.add(this); }
    public void func_186761_b(EntityPlayerMP player) { players.remove(player); player.bossBars.remove(this); }
    public void func_186758_d(boolean visible) { this.visible = visible; for (EntityPlayerMP p : players) { if (visible) p.bossBars.add(this); else p.bossBars.remove(this); } }
    @Override public String toString() { return name.func_150260_c() + " [" + color + " " + Math.round(percent * 100) + "%]"; }
}
