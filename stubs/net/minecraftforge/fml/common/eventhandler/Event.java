// Stand-in for Forge 1.12.2's Event: the base class of posted events, with a cancel flag.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    /** Nothing in this host cancels an event. */
    public boolean isCanceled() { return false; }
}
