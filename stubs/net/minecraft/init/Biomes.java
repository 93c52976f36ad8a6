// Stand-in for Minecraft 1.12.2's Biomes: a handful of vanilla biomes with Forge's BiomeDictionary types.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

/**
 * Builds fifteen biomes by name, tagging each with BiomeDictionary types; Minecraft defines many
 * more.
 */
public class Biomes {
    public static final Biome field_76772_c = make("plains", Type.PLAINS), field_76769_d = make("desert", Type.HOT, Type.DRY, Type.SANDY),
        field_76767_f = make("forest", Type.FOREST), field_76768_g = make("taiga", Type.COLD, Type.CONIFEROUS, Type.FOREST),
        field_76780_h = make("swampland", Type.WET, Type.SWAMP), field_76771_b = make("ocean", Type.OCEAN),
        field_76781_i = make("river", Type.RIVER), field_76774_n = make("ice_flats", Type.COLD, Type.SNOWY, Type.WASTELAND),
        field_76782_w = make("jungle", Type.HOT, Type.WET, Type.DENSE, Type.JUNGLE), field_76770_e = make("extreme_hills", Type.MOUNTAIN, Type.HILLS),
        field_76789_p = make("mushroom_island", Type.MUSHROOM, Type.RARE), field_150585_R = make("roofed_forest", Type.SPOOKY, Type.DENSE, Type.FOREST),
        field_150588_X = make("savanna", Type.HOT, Type.SAVANNA, Type.PLAINS, Type.SPARSE), field_76778_j = make("hell", Type.HOT, Type.DRY, Type.NETHER),
        field_76779_k = make("sky", Type.COLD, Type.DRY, Type.END);

    private static Biome make(String name, Type... types) { Biome biome = new Biome(name); BiomeDictionary.addTypes(biome, types); return biome; }
}
