// Stand-in for Minecraft 1.12.2's NBTTagList (an ordered list of tags of one type).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tags = new ArrayList<>();
    private byte type = 0;

    /**
     * Null, end and mismatched tags are dropped silently here; Minecraft logs a warning for the
     * last two and fails on null.
     */
    public void func_74742_a(NBTBase tag) {
        if (tag == null || tag.func_74732_a() == 0) return;
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return; // mismatched type: refused silently
        tags.add(tag);
    }
    public NBTBase func_74744_a(int i) { return tags.remove(i); }
    public int func_74745_c() { return tags.size(); }
    public boolean func_82582_d() { return tags.isEmpty(); }
    public int func_150303_d() { return type; }
    /**
     * An index out of range gives null here; Minecraft returns an end tag instead.
     */
    public NBTBase func_179238_g(int i) { return i >= 0 && i < tags.size() ? tags.get(i) : null; }
    public NBTTagCompound func_150305_b(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }
    public String func_150307_f(int i) {
        NBTBase t = func_179238_g(i);
        return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
    }
    @Override public Iterator<NBTBase> iterator() { return tags.iterator(); }
    @Override public byte func_74732_a() { return 9; }
    @Override public NBTTagList func_74737_b() {
        NBTTagList c = new NBTTagList();
        c.type = type;
        for (NBTBase t : tags) c.tags.add(t.func_74737_b());
        return c;
    }
    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 0 : type);
        out.writeInt(tags.size());
        for (NBTBase t : tags) t.write(out);
    }
    static NBTTagList readList(DataInput in) throws IOException {
        NBTTagList l = new NBTTagList();
        byte t = in.readByte();
        int n = in.readInt();
        if (t == 0 && n > 0) throw new IOException("List of TAG_End with elements");
        for (int i = 0; i < n; i++) l.func_74742_a(readPayload(t, in));
        return l;
    }
    @Override public boolean equals(Object o) { return o instanceof NBTTagList && type == ((NBTTagList) o).type && tags.equals(((NBTTagList) o).tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString().replace(", ", ","); }
}
