// Stand-in for Minecraft 1.12.2's NBTTagString (a string tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class NBTTagString extends NBTBase {
    private final String data;
    public NBTTagString() { this(""); }
    public NBTTagString(String data) { this.data = Objects.requireNonNull(data, "Null string not allowed"); }
    public String func_150285_a_() { return data; }
    @Override public byte func_74732_a() { return 8; }
    @Override public NBTTagString func_74737_b() { return new NBTTagString(data); }
    @Override public void write(DataOutput out) throws IOException { out.writeUTF(data); }
    @Override public boolean equals(Object o) { return o instanceof NBTTagString && data.equals(((NBTTagString) o).data); }
    @Override public int hashCode() { return data.hashCode(); }
    @Override public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
