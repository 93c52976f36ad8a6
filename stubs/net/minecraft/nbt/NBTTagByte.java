// Stand-in for Minecraft 1.12.2's NBTTagByte (a byte tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
    private final byte data;
    public NBTTagByte(byte data) { this.data = data; }
    @Override public byte func_74732_a() { return 1; }
    @Override public NBTTagByte func_74737_b() { return new NBTTagByte(data); }
    @Override public void write(DataOutput out) throws IOException { out.writeByte(data); }
    @Override Number num() { return data; }
    @Override String suffix() { return "b"; }
}
