// Stand-in for Minecraft 1.12.2's LayerRenderer (an extra pass drawn over a living entity).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

public interface LayerRenderer<E extends EntityLivingBase> {
    void func_177141_a(E entity, float swing, float swingAmount, float partialTicks, float age, float yawHead, float pitch, float scale);
    boolean func_177142_b();
}
