// Stand-in for Minecraft 1.12.2's NBTTagCompound (named binary tag compound).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep insertion order here, so iteration, write and toString follow it; Minecraft's
     * compound uses a HashMap with no set order.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public void func_74782_a(String key, NBTBase value) {
        if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        map.put(key, value);
    }
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public boolean func_150297_b(String key, int type) {
        NBTBase t = map.get(key);
        if (t == null) return false;
        int id = t.func_74732_a();
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }
    public void func_82580_o(String key) { map.remove(key); }
    public Set<String> func_150296_c() { return map.keySet(); }
    public int func_186856_d() { return map.size(); }
    public boolean func_82582_d() { return map.isEmpty(); }

    public void func_74757_a(String key, boolean v) { func_74782_a(key, new NBTTagByte((byte) (v ? 1 : 0))); }
    public void func_74768_a(String key, int v) { func_74782_a(key, new NBTTagInt(v)); }
    public void func_74772_a(String key, long v) { func_74782_a(key, new NBTTagLong(v)); }
    public void func_74776_a(String key, float v) { func_74782_a(key, new NBTTagFloat(v)); }
    public void func_74780_a(String key, double v) { func_74782_a(key, new NBTTagDouble(v)); }
    public void func_74778_a(String key, String v) { func_74782_a(key, new NBTTagString(v)); }
    public void func_74783_a(String key, int[] v) { func_74782_a(key, new NBTTagIntArray(v)); }
    public void func_186854_a(String key, UUID id) {
        func_74772_a(key + "Most", id.getMostSignificantBits());
        func_74772_a(key + "Least", id.getLeastSignificantBits());
    }

    private NBTPrimitive num(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
    }
    public byte func_74771_c(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150290_f(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    public int func_74762_e(String key) { NBTPrimitive p = num(key); return p == null ? 0 : p.func_150287_d(); }
    public long func_74763_f(String key) { NBTPrimitive p = num(key); return p == null ? 0L : p.func_150291_c(); }
    public float func_74760_g(String key) { NBTPrimitive p = num(key); return p == null ? 0f : p.func_150288_h(); }
    public double func_74769_h(String key) { NBTPrimitive p = num(key); return p == null ? 0d : p.func_150286_g(); }
    public String func_74779_i(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
    }
    public int[] func_74759_k(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
    }
    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase t = map.get(key);
        if (!(t instanceof NBTTagList)) return new NBTTagList();
        NBTTagList l = (NBTTagList) t;
        return l.func_82582_d() || l.func_150303_d() == type ? l : new NBTTagList();
    }
    public boolean func_186855_b(String key) { return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99); }
    public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }

    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.map.entrySet()) {
            NBTBase mine = map.get(e.getKey()), theirs = e.getValue();
            if (mine instanceof NBTTagCompound && theirs instanceof NBTTagCompound) ((NBTTagCompound) mine).func_179237_a((NBTTagCompound) theirs);
            else map.put(e.getKey(), theirs.func_74737_b());
        }
    }

    @Override public byte func_74732_a() { return 10; }
    @Override public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : map.entrySet()) c.map.put(e.getKey(), e.getValue().func_74737_b());
        return c;
    }
    @Override public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }
    /**
     * There is no nesting depth limit here, and short, byte array and long array tags fail through
     * readPayload; Minecraft reads those types and rejects nesting deeper than 512.
     */
    static NBTTagCompound readCompound(DataInput in) throws IOException {
        NBTTagCompound c = new NBTTagCompound();
        for (byte id; (id = in.readByte()) != 0; ) {
            String key = in.readUTF();
            c.map.put(key, readPayload(id, in));
        }
        return c;
    }
    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map); }
    @Override public int hashCode() { return map.hashCode(); }
    /**
     * Keys are written bare here, whereas Minecraft quotes any key holding characters other than
     * letters, digits and ._+-.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : map.entrySet()) b.append(b.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
        return b.append('}').toString();
    }
}
