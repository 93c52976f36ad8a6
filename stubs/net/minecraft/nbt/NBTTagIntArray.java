// Stand-in for Minecraft 1.12.2's NBTTagIntArray (an int array tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
    private final int[] data;
    public NBTTagIntArray(int[] data) { this.data = data; }
    public int[] func_150302_c() { return data; }
    @Override public byte func_74732_a() { return 11; }
    @Override public NBTTagIntArray func_74737_b() { return new NBTTagIntArray(data.clone()); }
    @Override public void write(DataOutput out) throws IOException {
        out.writeInt(data.length);
        for (int v : data) out.writeInt(v);
    }
    @Override public boolean equals(Object o) { return o instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]);
        return b.append(']').toString();
    }
}
