// Stand-in for Minecraft 1.12.2's Potion (an effect type, good or bad).
package net.minecraft.potion;

public class Potion {
    private final String name; private final boolean bad;
    public Potion(String name, boolean bad) { this.name = name; this.bad = bad; }
    public boolean func_76398_f() { return bad; }
    @Override public String toString() { return name; }
}
