/*
 * Builds seven cloth shapes once per layer instance and draws the ones that a champion's adornment
 * slots 2 to 7 enable, tinted with its element colour over a white wool texture. Body pieces are
 * drawn after the body part's func_78794_c call and head pieces after the head part's. Each group
 * sits inside its own nested func_179094_E/func_179121_F pair, so the head group does not inherit
 * the body group's transform.
 */
package br.dorvovel.client;

import br.dorvovel.Catalog;
import br.dorvovel.EntityChampion;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

/** Element-tinted cloth adornments (crown, halo, horns, fins, mantle, shoulders, gorget) attached to body and head. */
final class ChampionRegalia implements LayerRenderer<EntityChampion> {
    private static final ResourceLocation FABRIC = new ResourceLocation("minecraft", "textures/blocks/wool_colored_white.png");
    private final ChampionRenderer renderer;
    private final ModelRenderer crown, halo, horns, fins, mantle, shoulders, gorget;

    ChampionRegalia(ChampionRenderer renderer) {
        this.renderer = renderer;
        // proto is only the owner passed to each part; its two fields are set to 16 before any
        // part is created from it.
        ModelBiped proto = new ModelBiped();
        proto.field_78090_t = 16;
        proto.field_78089_u = 16;

        // Crown: a 9 by 2 by 9 band with two 2 by 3 by 2 prongs on its front corners at z -4.5,
        // rising from y -12 to -9.
        crown = box(proto, -4.5f, -9.4f, -4.5f, 9, 2, 9);
        crown.func_78789_a(-4.5f, -12f, -4.5f, 2, 3, 2);
        crown.func_78789_a(2.5f, -12f, -4.5f, 2, 3, 2);

        // Halo: four one-unit bars forming a flat square ring at y -13. Two bars 11 long run along
        // x at z -5.5 and 4.5, and two bars 9 long run along z at x -5.5 and 4.5 to close the
        // sides.
        halo = box(proto, -5.5f, -13f, -5.5f, 11, 1, 1);
        halo.func_78789_a(-5.5f, -13f, 4.5f, 11, 1, 1);
        halo.func_78789_a(-5.5f, -13f, -4.5f, 1, 1, 9);
        halo.func_78789_a(4.5f, -13f, -4.5f, 1, 1, 9);

        // Horns, fins and shoulders are mirrored pairs about x = 0; horns span x -6..-4 and 4..6,
        // and shoulders span -7..-3 and 3..7.
        horns = box(proto, -6f, -10f, -1f, 2, 6, 2);
        horns.func_78789_a(4f, -10f, -1f, 2, 6, 2);

        fins = box(proto, -6f, -7f, -2f, 2, 5, 4);
        fins.func_78789_a(4f, -7f, -2f, 2, 5, 4);

        mantle = box(proto, -5f, 1f, 2.4f, 10, 17, 1);

        shoulders = box(proto, -7f, -1f, -3f, 4, 4, 6);
        shoulders.func_78789_a(3f, -1f, -3f, 4, 4, 6);

        gorget = box(proto, -4.5f, 0f, -2.7f, 9, 4, 1);
    }

    /**
     * Every part uses texture offset 0,0, so all boxes sample the same corner of FABRIC.
     */
    private static ModelRenderer box(ModelBase owner, float x, float y, float z, int width, int height, int depth) {
        ModelRenderer part = new ModelRenderer(owner, 0, 0);
        part.func_78789_a(x, y, z, width, height, depth);
        return part;
    }

    @Override
    public void func_177141_a(EntityChampion entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Any of bits 2 to 7 lets the layer run; each part is then checked on its own slot.
        if (entity.func_82150_aj() || (entity.appearanceFlags() & 0b11111100) == 0) return;
        ModelBiped body = (ModelBiped) renderer.func_177087_b();
        int tint = Catalog.element(entity.visualElement()).color;

        try (RenderState ignored = new RenderState()) {
            renderer.func_110776_a(FABRIC);
            GlStateManager.func_179094_E();
            GlStateManager.func_179131_c(((tint >> 16) & 255) / 255f, ((tint >> 8) & 255) / 255f, (tint & 255) / 255f, 1f);
            try {
                GlStateManager.func_179094_E();
                try {
                    // Shapes after this call are placed relative to the body part; slot 4 switches
                    // the gorget and shoulders together, and slot 3 switches the mantle.
                    body.field_78115_e.func_78794_c(scale);
                    if (entity.adornment(4)) gorget.func_78785_a(scale);
                    if (entity.adornment(3)) mantle.func_78785_a(scale);
                    if (entity.adornment(4)) shoulders.func_78785_a(scale);
                } finally { GlStateManager.func_179121_F(); }

                GlStateManager.func_179094_E();
                try {
                    // The head group starts again from the outer matrix and follows the head part:
                    // slot 5 halo, 7 fins, 6 horns, 2 crown.
                    body.field_78116_c.func_78794_c(scale);
                    if (entity.adornment(5)) halo.func_78785_a(scale);
                    if (entity.adornment(7)) fins.func_78785_a(scale);
                    if (entity.adornment(6)) horns.func_78785_a(scale);
                    if (entity.adornment(2)) crown.func_78785_a(scale);
                } finally { GlStateManager.func_179121_F(); }
            } finally { GlStateManager.func_179121_F(); }
        }
    }

    @Override
    public boolean func_177142_b() { return false; }
}
