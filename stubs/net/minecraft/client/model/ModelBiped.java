// Stand-in for Minecraft 1.12.2's ModelBiped (head, body, arms and legs of a humanoid).
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW }
    public ModelRenderer field_78116_c, field_78114_d, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k;
    public ArmPose field_187076_m = ArmPose.EMPTY, field_187075_l = ArmPose.EMPTY;

    public ModelBiped() { this(0.0f); }
    public ModelBiped(float size) { this(size, 0.0f, 64, 32); }
    /**
     * The size argument is ignored, unlike Minecraft, which inflates each box by it.
     */
    public ModelBiped(float size, float y, int texW, int texH) {
        field_78090_t = texW; field_78089_u = texH;
        field_78116_c = new ModelRenderer(this, 0, 0).func_78789_a(-4, -8, -4, 8, 8, 8).at(0, y, 0);
        field_78114_d = new ModelRenderer(this, 32, 0).func_78789_a(-4, -8, -4, 8, 8, 8).at(0, y, 0);
        field_78115_e = new ModelRenderer(this, 16, 16).func_78789_a(-4, 0, -2, 8, 12, 4).at(0, y, 0);
        field_178723_h = new ModelRenderer(this, 40, 16).func_78789_a(-3, -2, -2, 4, 12, 4).at(-5, 2 + y, 0);
        field_178724_i = new ModelRenderer(this, 40, 16).func_78789_a(-1, -2, -2, 4, 12, 4).at(5, 2 + y, 0);
        field_178721_j = new ModelRenderer(this, 0, 16).func_78789_a(-2, 0, -2, 4, 12, 4).at(-1.9f, 12 + y, 0);
        field_178722_k = new ModelRenderer(this, 0, 16).func_78789_a(-2, 0, -2, 4, 12, 4).at(1.9f, 12 + y, 0);
    }
}
