// Stand-in for Forge 1.12.2's BiomeDictionary: type tags per biome.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<>();

    public static final class Type {
        private static final Map<String, Type> BY_NAME = new HashMap<>();
        public static final Type HOT = getType("HOT"), COLD = getType("COLD"), SPARSE = getType("SPARSE"), DENSE = getType("DENSE"), WET = getType("WET"),
            DRY = getType("DRY"), SAVANNA = getType("SAVANNA"), CONIFEROUS = getType("CONIFEROUS"), JUNGLE = getType("JUNGLE"), SPOOKY = getType("SPOOKY"),
            RARE = getType("RARE"), OCEAN = getType("OCEAN"), RIVER = getType("RIVER"), MESA = getType("MESA"), FOREST = getType("FOREST"),
            PLAINS = getType("PLAINS"), MOUNTAIN = getType("MOUNTAIN"), HILLS = getType("HILLS"), SWAMP = getType("SWAMP"), SANDY = getType("SANDY"),
            SNOWY = getType("SNOWY"), WASTELAND = getType("WASTELAND"), MUSHROOM = getType("MUSHROOM"), NETHER = getType("NETHER"), END = getType("END");
        private final String name;
        private Type(String name) { this.name = name; }
        /** An unknown name makes a new type, which no biome has yet. */
        public static Type getType(String name, Type... subTypes) { return BY_NAME.computeIfAbsent(name.toUpperCase(Locale.ROOT), Type::new); }
        @Override public String toString() { return name; }
    }

    /**
     * Unlike Forge, this ignores the subtypes given to getType, so a type never brings its parent
     * types, and it does not check that the biome is registered.
     */
    public static void addTypes(Biome biome, Type... types) { for (Type type : types) TYPES.computeIfAbsent(biome, b -> new HashSet<>()).add(type); }
    public static boolean hasType(Biome biome, Type type) { return TYPES.getOrDefault(biome, new HashSet<>()).contains(type); }
}
