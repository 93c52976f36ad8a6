// Stand-in for Minecraft 1.12.2's Biome: a named biome in a registry.
package net.minecraft.world.biome;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Biome {
    public static final Map<ResourceLocation, Biome> REGISTRY = new LinkedHashMap<>();
    private final ResourceLocation name;
    public Biome(String name) { this.name = new ResourceLocation(name); REGISTRY.put(this.name, this); }
    public ResourceLocation getRegistryName() { return name; }
    @Override public String toString() { return name.toString(); }
}
