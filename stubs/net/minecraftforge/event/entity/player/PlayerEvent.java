// Stand-in for Forge 1.12.2's event.entity.player.PlayerEvent: player events, with Clone for respawns.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
    private final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) { this.player = player; }

    public EntityPlayer getEntityPlayer() { return player; }

    // Posted when a player is recreated after death or a dimension change; the event's player is the new one.
    public static class Clone extends PlayerEvent {
        private final EntityPlayer original;

        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath) {
            super(newPlayer);
            this.original = oldPlayer;
        }

        public EntityPlayer getOriginal() { return original; }
    }
}
