// Stand-in for Minecraft 1.12.2's Render (an entity renderer; nothing is drawn here).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;
    /** The texture last bound through bindTexture. */
    public ResourceLocation lastBound;

    protected Render(RenderManager manager) { field_76990_c = manager; }
    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {}
    protected abstract ResourceLocation func_110775_a(T entity);
    public void func_110776_a(ResourceLocation location) { lastBound = location; }
    public RenderManager func_177068_d() { return field_76990_c; }
}
