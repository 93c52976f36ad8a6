// Stand-in for Minecraft 1.12.2's RenderBiped (renderer of a humanoid mob).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class RenderBiped<T extends EntityLiving> extends RenderLiving<T> {
    private static final ResourceLocation DEFAULT = new ResourceLocation("minecraft:textures/entity/steve.png");

    /**
     * Adds none of Minecraft's held-item, head and elytra layers.
     */
    public RenderBiped(RenderManager manager, ModelBiped model, float shadow) { super(manager, model, shadow); }
    @Override protected ResourceLocation func_110775_a(T entity) { return DEFAULT; }
}
