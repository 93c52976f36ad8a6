// Stand-in for Minecraft 1.12.2's DataSerializers (the serializers the mod's synced values use).
package net.minecraft.network.datasync;

import net.minecraft.util.math.BlockPos;

public class DataSerializers {
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() { };
    public static final DataSerializer<BlockPos> field_187200_j = new DataSerializer<BlockPos>() { };
}
