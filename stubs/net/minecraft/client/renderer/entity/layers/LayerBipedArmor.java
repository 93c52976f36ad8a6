// Stand-in for Minecraft 1.12.2's LayerBipedArmor (worn armour over a biped; nothing is drawn here).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class LayerBipedArmor implements LayerRenderer<EntityLivingBase> {
    private final RenderLivingBase<?> renderer;

    public LayerBipedArmor(RenderLivingBase<?> renderer) { this.renderer = renderer; }
    @Override public void func_177141_a(EntityLivingBase entity, float swing, float swingAmount, float partialTicks, float age, float yawHead, float pitch, float scale) {}
    @Override public boolean func_177142_b() { return false; }
}
