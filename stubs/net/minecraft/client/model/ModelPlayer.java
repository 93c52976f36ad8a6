// Stand-in for Minecraft 1.12.2's ModelPlayer (the player biped with sleeve overlays).
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped {
    public ModelRenderer field_178732_b, field_178734_a;

    public ModelPlayer(float size, boolean smallArms) {
        super(size, 0.0f, 64, 64);
        int arm = smallArms ? 3 : 4;
        field_178732_b = new ModelRenderer(this, 40, 32).func_78789_a(-3, -2, -2, arm, 12, 4).at(-5, 2, 0);
        field_178734_a = new ModelRenderer(this, 48, 48).func_78789_a(-1, -2, -2, arm, 12, 4).at(5, 2, 0);
    }
}
