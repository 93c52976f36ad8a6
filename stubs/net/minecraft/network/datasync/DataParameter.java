// Stand-in for Minecraft 1.12.2's DataParameter (the key of a synced entity value).
package net.minecraft.network.datasync;

public final class DataParameter<T> {
    private final int id;
    public DataParameter(int id, DataSerializer<T> serializer) { this.id = id; }
    @Override public String toString() { return "DataParameter#" + id; }
}
