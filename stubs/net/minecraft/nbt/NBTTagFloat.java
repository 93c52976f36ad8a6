// Stand-in for Minecraft 1.12.2's NBTTagFloat (a float tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * func_150287_d truncates -1.5 to -1; Minecraft floors to -2.
 */
public class NBTTagFloat extends NBTPrimitive {
    private final float data;
    public NBTTagFloat(float data) { this.data = data; }
    @Override public byte func_74732_a() { return 5; }
    @Override public NBTTagFloat func_74737_b() { return new NBTTagFloat(data); }
    @Override public void write(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override Number num() { return data; }
    @Override String suffix() { return "f"; }
}
