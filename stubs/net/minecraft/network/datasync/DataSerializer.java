// Stand-in for Minecraft 1.12.2's DataSerializer (how a synced entity value is written; values stay in memory here).
package net.minecraft.network.datasync;

public interface DataSerializer<T> { }
