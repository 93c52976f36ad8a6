// Stand-in for Minecraft 1.12.2's RenderTippedArrow (renderer of a tipped arrow).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.util.ResourceLocation;

public class RenderTippedArrow extends RenderArrow<EntityTippedArrow> {
    private static final ResourceLocation ARROW = new ResourceLocation("minecraft:textures/entity/projectiles/arrow.png");

    public RenderTippedArrow(RenderManager manager) { super(manager); }
    /**
     * Never the tipped texture Minecraft uses for coloured arrows.
     */
    @Override protected ResourceLocation func_110775_a(EntityTippedArrow entity) { return ARROW; }
}
