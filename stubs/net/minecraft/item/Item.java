// Stand-in for Minecraft 1.12.2's Item: a named item type with a durability.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Items register by name when built, and lookup takes names only, not Minecraft's numeric ids.
 */
public class Item {
    public static final Map<ResourceLocation, Item> REGISTRY = new LinkedHashMap<>();
    private final ResourceLocation name;
    private final int maxDamage;
    public Item(String name, int maxDamage) { this.name = new ResourceLocation(name); this.maxDamage = maxDamage; REGISTRY.put(this.name, this); }
    public static Item func_111206_d(String name) { return REGISTRY.get(new ResourceLocation(name)); }
    public int func_77639_j() { return maxDamage; }
    public ResourceLocation getRegistryName() { return name; }
    @Override public String toString() { return name.toString(); }
}
