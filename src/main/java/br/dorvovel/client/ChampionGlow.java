/*
 * Draws an extra pass over a champion's model in its element colour, once with an eyes texture and
 * once with a runes texture, each only when that adornment slot is on. It returns before drawing
 * for entities that fail the func_82150_aj check, whose two low appearance bits are both clear, or
 * whose position gives a value above 1024. All drawing happens inside one RenderState block, which
 * is closed when the block ends.
 */
package br.dorvovel.client;

import br.dorvovel.Catalog;
import br.dorvovel.EntityChampion;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

/** Full-bright eye-slits and rune-seals tinted with the champion's element colour. */
final class ChampionGlow implements LayerRenderer<EntityChampion> {
    private static final ResourceLocation EYES = new ResourceLocation("dorvovel", "textures/entity/eyes.png");
    private static final ResourceLocation RUNES = new ResourceLocation("dorvovel", "textures/entity/runes.png");
    private final ChampionRenderer renderer;

    ChampionGlow(ChampionRenderer renderer) { this.renderer = renderer; }

    @Override
    public void func_177141_a(EntityChampion entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Bits 0 and 1 of the appearance flags gate this layer; ChampionRegalia uses bits 2 to 7.
        if (entity.func_82150_aj() || (entity.appearanceFlags() & 0b11) == 0) return;
        if (renderer.func_177068_d().func_78714_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v) > 1024.0) return;
        int glow = Catalog.element(entity.visualElement()).color;

        try (RenderState ignored = new RenderState()) {
            GlStateManager.func_179140_f();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
            // Unpacks the 0xRRGGBB element colour into 0..1 channels; 0xFF8000 gives 1.0, about
            // 0.502 and 0.0.
            GlStateManager.func_179131_c(((glow >> 16) & 255) / 255f, ((glow >> 8) & 255) / 255f, (glow & 255) / 255f, 1f);
            for (int slot = 0; slot < 2; slot++) {
                if (!entity.adornment(slot)) continue;
                // Each enabled slot redraws the full model with its own texture, so with both
                // slots on the model is drawn twice.
                renderer.func_110776_a(slot == 0 ? EYES : RUNES);
                renderer.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            }
        }
    }

    @Override
    public boolean func_177142_b() { return false; }
}
