// Stand-in for Minecraft 1.12.2's WorldProvider (a dimension's id and sky).
package net.minecraft.world;

public class WorldProvider {
    private final int dimension;
    public WorldProvider(int dimension) { this.dimension = dimension; }
    public int getDimension() { return dimension; }
    public boolean func_191066_m() { return dimension == 0; }
}
