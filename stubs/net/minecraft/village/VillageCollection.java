// Stand-in for Minecraft 1.12.2's VillageCollection: the world's villages (this host's flat world has none).
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class VillageCollection {
    public final List<Village> villages = new ArrayList<>();
    /** The nearest village whose edge lies within the radius of the position, or null. */
    public Village func_176056_a(BlockPos pos, int radius) {
        Village best = null; double bestSq = Double.MAX_VALUE;
        for (Village v : villages) { double d = v.center.func_177951_i(pos), reach = radius + v.radius; if (d < bestSq && d <= reach * reach) { best = v; bestSq = d; } }
        return best;
    }
}
