// Stand-in for Minecraft 1.12.2's NBTTagInt (an int tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive {
    private final int data;
    public NBTTagInt(int data) { this.data = data; }
    @Override public byte func_74732_a() { return 3; }
    @Override public NBTTagInt func_74737_b() { return new NBTTagInt(data); }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(data); }
    @Override Number num() { return data; }
    @Override String suffix() { return ""; }
}
