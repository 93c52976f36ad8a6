// Stand-in for Minecraft 1.12.2's Enchantment: a named enchantment with a maximum level, for weapons or armor.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

public class Enchantment {
    public static final List<Enchantment> REGISTRY = new ArrayList<>();
    public static final Enchantment SHARPNESS = new Enchantment("sharpness", 5, false), SMITE = new Enchantment("smite", 5, false),
        BANE_OF_ARTHROPODS = new Enchantment("bane_of_arthropods", 5, false), KNOCKBACK = new Enchantment("knockback", 2, false),
        FIRE_ASPECT = new Enchantment("fire_aspect", 2, false), PROTECTION = new Enchantment("protection", 4, true), THORNS = new Enchantment("thorns", 3, true);
    public final String name; public final int maxLevel; public final boolean armor;
    private Enchantment(String name, int maxLevel, boolean armor) { this.name = name; this.maxLevel = maxLevel; this.armor = armor; REGISTRY.add(this); }
    /**
     * Ids here are list positions (sharpness 0, protection 5), unlike Minecraft, where sharpness
     * is 16 and protection 0.
     */
    public static int id(Enchantment e) { return REGISTRY.indexOf(e); }
}
