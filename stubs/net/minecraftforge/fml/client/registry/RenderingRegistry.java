// Stand-in for Forge 1.12.2's RenderingRegistry (entity renderer registrations, built by the host).
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<Class<? extends Entity>, IRenderFactory<?>>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) { FACTORIES.put(entityClass, factory); }
    /** Makes every registered renderer, in registration order. */
    public static Map<Class<? extends Entity>, Render<?>> build(RenderManager manager) {
        Map<Class<? extends Entity>, Render<?>> out = new LinkedHashMap<Class<? extends Entity>, Render<?>>();
        for (Map.Entry<Class<? extends Entity>, IRenderFactory<?>> e : FACTORIES.entrySet()) out.put(e.getKey(), e.getValue().createRenderFor(manager));
        return out;
    }
}
