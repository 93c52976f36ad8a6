// Stand-in for Minecraft 1.12.2's RangedAttribute: an attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

/**
 * Clamps values to its range, and unlike Minecraft accepts any min, max and default without
 * checks.
 */
public class RangedAttribute implements IAttribute {
    private final String name; private final double def, min, max;
    public RangedAttribute(String name, double def, double min, double max) { this.name = name; this.def = def; this.min = min; this.max = max; }
    @Override public String func_111108_a() { return name; }
    @Override public double func_111110_b() { return def; }
    @Override public double func_111109_a(double value) { return Math.max(min, Math.min(max, value)); }
}
