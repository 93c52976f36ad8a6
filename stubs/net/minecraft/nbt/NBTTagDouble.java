// Stand-in for Minecraft 1.12.2's NBTTagDouble (a double tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * func_150287_d truncates -1.5 to -1; Minecraft floors to -2.
 */
public class NBTTagDouble extends NBTPrimitive {
    private final double data;
    public NBTTagDouble(double data) { this.data = data; }
    @Override public byte func_74732_a() { return 6; }
    @Override public NBTTagDouble func_74737_b() { return new NBTTagDouble(data); }
    @Override public void write(DataOutput out) throws IOException { out.writeDouble(data); }
    @Override Number num() { return data; }
    @Override String suffix() { return "d"; }
}
