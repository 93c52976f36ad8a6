// Stand-in for Minecraft 1.12.2's NBTPrimitive (common base of the numeric tags, any numeric getter works).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    abstract Number num();
    abstract String suffix();
    public int func_150287_d() { return num().intValue(); }
    public long func_150291_c() { return num().longValue(); }
    public float func_150288_h() { return num().floatValue(); }
    public double func_150286_g() { return num().doubleValue(); }
    public byte func_150290_f() { return num().byteValue(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && num().equals(((NBTPrimitive) o).num()); }
    @Override public int hashCode() { return num().hashCode() * 31 + func_74732_a(); }
    @Override public String toString() { return num() + suffix(); }
}
