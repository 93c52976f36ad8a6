// Stand-in for Minecraft 1.12.2's PotionEffect (an effect with a remaining duration and an amplifier).
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion; private int duration; private final int amplifier;
    public PotionEffect(Potion potion, int duration, int amplifier) { this.potion = potion; this.duration = duration; this.amplifier = amplifier; }
    public Potion func_188419_a() { return potion; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }
    /** One tick passes; false once the effect has run out. */
    public boolean func_76455_a() { return --duration > 0; }
    @Override public String toString() { return potion + (amplifier > 0 ? " " + (amplifier + 1) : "") + " (" + duration + " ticks)"; }
}
