// Stand-in for Minecraft 1.12.2's Bootstrap: fills the block, item and biome registries before a game starts.
package net.minecraft.init;

public class Bootstrap {
    public static void func_151354_b() { Object[] vanilla = {Blocks.field_150350_a, Items.field_151040_l, Biomes.field_76772_c, MobEffects.field_76421_d, SoundEvents.field_187737_v}; }
}
