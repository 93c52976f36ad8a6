/*
 * Draws champions and raiders with a player-shaped EncounterModel scaled by rank, adding armour,
 * regalia and glow layers, with skins chosen by ChampionSkins. Before each draw it sets the
 * model's arm poses from the entity's tactic. After the body, a casting champion that passes the
 * func_82150_aj check also gets a flat ring with spokes in its element colour around its mark. The
 * ring is offset by the entity's interpolated position, so it stays fixed on the mark block while
 * the entity moves between ticks.
 */
package br.dorvovel.client;

import br.dorvovel.Catalog;
import br.dorvovel.EntityChampion;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

public final class ChampionRenderer extends RenderBiped<EntityChampion> {
    // doRender always draws with the encounter model.
    private final ModelBiped normal = (ModelBiped) func_177087_b();
    private final ModelBiped human = new EncounterModel();
    private final ModelBiped slim = new ModelPlayer(0.0f, true);

    public ChampionRenderer(RenderManager manager) {
        // Layers are added in this order: armour, then regalia, then glow; the base model is a 64
        // by 64 ModelBiped with a 0.5 shadow size.
        super(manager, new ModelBiped(0.0f, 0.0f, 64, 64), 0.5f);
        func_177094_a(new LayerBipedArmor(this));
        func_177094_a(new ChampionRegalia(this));
        func_177094_a(new ChampionGlow(this));
    }

    @Override
    protected ResourceLocation func_110775_a(EntityChampion entity) {
        // Delegates to ChampionSkins, so the texture depends on the entity's skin index and UUID.
        return skin(entity);
    }

    public static ResourceLocation skin(EntityChampion entity) {
        return ChampionSkins.skin(entity);
    }

    @Override
    protected void func_77041_b(EntityChampion entity, float partialTickTime) {
        // Uniform scale from the rank table; a rank scale of 1.5 draws the model one and a half
        // times its size on every axis.
        float scale = (float) Catalog.rank(entity.visualRank()).scale;
        GlStateManager.func_179152_a(scale, scale, scale);
    }

    @Override
    public void func_76986_a(EntityChampion entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Arm poses are reset on each draw: one arm gets BOW_AND_ARROW for tactic 1 and ITEM
        // otherwise, the other gets BLOCK for tactic 2 and EMPTY otherwise.
        human.field_187076_m = entity.tactic() == 1 ? ModelBiped.ArmPose.BOW_AND_ARROW : ModelBiped.ArmPose.ITEM;
        human.field_187075_l = entity.tactic() == 2 ? ModelBiped.ArmPose.BLOCK : ModelBiped.ArmPose.EMPTY;
        // Swapped in before super, so the base class draws with the encounter model rather than
        // the one passed to the constructor.
        field_77045_g = human;
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

        if (!entity.casting() || entity.func_82150_aj()) return;
        // Ground ring with spokes around the cast target, tinted with the element colour.
        BlockPos mark = entity.mark();
        // Position between the last and current tick; previous 10 and current 11 at partialTicks
        // 0.25 gives 10.25.
        double interpX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double interpY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double interpZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        // castKind 0 uses a fixed 2.1 radius; any other kind grows with rank, so rank 2 gives 3.1
        // + 0.6 = 3.7.
        double radius = entity.castKind() == 0
                ? 2.1 : 3.1 + entity.visualRank() * 0.3;
        int hue = Catalog.element(entity.visualElement()).color;

        try (RenderState state = new RenderState()) {
            GlStateManager.func_179094_E();
            try {
                // x, y, z are the entity's render offsets, so adding the mark's block position and
                // subtracting the interpolated position puts the origin at the centre of the mark
                // block, 0.055 above its base.
                GlStateManager.func_179137_b(x + mark.func_177958_n() + 0.5 - interpX, y + mark.func_177956_o() + 0.055 - interpY, z + mark.func_177952_p() + 0.5 - interpZ);
                state.effect();
                GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                // Same 0xRRGGBB unpacking as the layers, at 0.85 alpha under the blend function
                // set just above.
                GlStateManager.func_179131_c(((hue >> 16) & 255) / 255f, ((hue >> 8) & 255) / 255f, (hue & 255) / 255f, 0.85f);
                GL11.glLineWidth(2.0f);

                Tessellator tess = Tessellator.func_178181_a();
                BufferBuilder buffer = tess.func_178180_c();
                // A line loop of 48 vertices, each 7.5 degrees apart.
                buffer.func_181668_a(GL11.GL_LINE_LOOP, DefaultVertexFormats.field_181705_e);
                for (int step = 0; step < 48; ++step) {
                    double angle = step * Math.PI / 24.0;
                    buffer.func_181662_b(Math.cos(angle) * radius, 0.0, Math.sin(angle) * radius).func_181675_d();
                }
                tess.func_78381_a();

                // Separate lines: 8 spokes, one every 45 degrees, each crossing the ring from 0.82
                // to 1.08 of the radius.
                buffer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181705_e);
                for (int spoke = 0; spoke < 8; ++spoke) {
                    double angle = spoke * Math.PI / 4.0;
                    buffer.func_181662_b(Math.cos(angle) * radius * 0.82, 0.0, Math.sin(angle) * radius * 0.82).func_181675_d();
                    buffer.func_181662_b(Math.cos(angle) * radius * 1.08, 0.0, Math.sin(angle) * radius * 1.08).func_181675_d();
                }
                tess.func_78381_a();
            } finally {
                // Paired with the push at the top of the try, so the translation is undone even if
                // tessellation throws.
                GlStateManager.func_179121_F();
            }
        }
    }

}
