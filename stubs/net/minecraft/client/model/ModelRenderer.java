// Stand-in for Minecraft 1.12.2's ModelRenderer (a model part: boxes, rotation point and angles).
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78795_f, field_78796_g, field_78808_h, field_78800_c, field_78797_d, field_78798_e;
    /** How many boxes were added. */
    public int boxes;

    public ModelRenderer(ModelBase owner, int u, int v) {}
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) { boxes++; return this; }
    public void func_78785_a(float scale) {}
    public void func_78794_c(float scale) {}
    ModelRenderer at(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; return this; }
}
