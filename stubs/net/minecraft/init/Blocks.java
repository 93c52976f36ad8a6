// Stand-in for Minecraft 1.12.2's Blocks (the vanilla blocks the mod and the host use).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Declares eighteen vanilla blocks by name and material, far fewer than Minecraft's full list.
 */
public class Blocks {
    public static final Block field_150350_a = new Block("air", Material.field_151579_a), field_150357_h = new Block("bedrock", Material.field_151576_e),
        field_150348_b = new Block("stone", Material.field_151576_e), field_150346_d = new Block("dirt", Material.field_151578_c),
        field_150349_c = new Block("grass", Material.field_151577_b), field_150355_j = new Block("water", Material.field_151586_h),
        field_150354_m = new Block("sand", Material.field_151595_p), field_150351_n = new Block("gravel", Material.field_151595_p),
        field_150435_aG = new Block("clay", Material.field_151578_c), field_150405_ch = new Block("hardened_clay", Material.field_151576_e),
        field_150406_ce = new Block("stained_hardened_clay", Material.field_151576_e), field_150391_bh = new Block("mycelium", Material.field_151577_b),
        field_150424_aL = new Block("netherrack", Material.field_151576_e), field_150377_bs = new Block("end_stone", Material.field_151576_e),
        field_150433_aE = new Block("snow", Material.field_151596_z), field_150362_t = new Block("leaves", Material.field_151584_j),
        field_150329_H = new Block("tallgrass", Material.field_151585_k), field_150431_aC = new Block("snow_layer", Material.field_151597_y);
}
