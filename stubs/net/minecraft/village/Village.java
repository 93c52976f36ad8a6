// Stand-in for Minecraft 1.12.2's Village (a centre and a radius).
package net.minecraft.village;

import net.minecraft.util.math.BlockPos;

public class Village {
    public final BlockPos center; public final int radius;
    public Village(BlockPos center, int radius) { this.center = center; this.radius = radius; }
}
