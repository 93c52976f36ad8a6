// Stand-in for Minecraft 1.12.2's Material (what a block is made of).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, false), field_151577_b = new Material(true, true, false),
        field_151578_c = new Material(true, true, false), field_151576_e = new Material(true, true, false), field_151586_h = new Material(false, false, true),
        field_151584_j = new Material(true, true, false), field_151585_k = new Material(false, false, false), field_151595_p = new Material(true, true, false),
        field_151597_y = new Material(false, false, false), field_151596_z = new Material(true, true, false);
    private final boolean solid, blocks, liquid;
    /**
     * Takes the three flags directly, unlike Minecraft, whose constructor takes a map colour.
     */
    public Material(boolean solid, boolean blocksMovement, boolean liquid) { this.solid = solid; this.blocks = blocksMovement; this.liquid = liquid; }
    public boolean func_76220_a() { return solid; }
    public boolean func_76230_c() { return blocks; }
    public boolean func_76224_d() { return liquid; }
}
