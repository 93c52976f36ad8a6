// Stand-in for Minecraft 1.12.2's Block: a named block type with one state.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Block {
    public static final Map<ResourceLocation, Block> REGISTRY = new LinkedHashMap<>();
    public final Material material;
    private final ResourceLocation name;
    /**
     * The single state for every block, unlike Minecraft, where blocks with properties have many
     * states.
     */
    private final IBlockState state = () -> this;

    public Block(String name, Material material) { this.name = new ResourceLocation(name); this.material = material; REGISTRY.put(this.name, this); }
    public static Block func_149684_b(String name) { return REGISTRY.get(new ResourceLocation(name)); }
    public IBlockState func_176223_P() { return state; }
    public ResourceLocation getRegistryName() { return name; }
    public boolean hasTileEntity(IBlockState state) { return false; }
    @Override public String toString() { return name.toString(); }
}
