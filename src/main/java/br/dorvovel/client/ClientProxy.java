/*
 * Client side of the proxy: it registers the entity renderers and routes incoming compounds to the
 * GuiAscendents screen.
 */
package br.dorvovel.client;

import br.dorvovel.CommonProxy;
import br.dorvovel.EntityChampion;
import br.dorvovel.EntityEncounterBolt;
import br.dorvovel.EntityRaider;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderTippedArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public final class ClientProxy extends CommonProxy {
    @Override
    public void receive(NBTTagCompound message) {
        Minecraft minecraft = Minecraft.func_71410_x();
        // The work is queued with Minecraft's func_152344_a rather than run on the calling thread;
        // the null checks run when the queued task executes.
        minecraft.func_152344_a(() -> {
            if (message == null || minecraft.field_71439_g == null) return;
            // An open GuiAscendents is updated in place; otherwise a new one is opened with the
            // message and the screen that was showing.
            if (minecraft.field_71462_r instanceof GuiAscendents) {
                ((GuiAscendents) minecraft.field_71462_r).receive(message);
            } else {
                minecraft.func_147108_a(new GuiAscendents(message, minecraft.field_71462_r));
            }
        });
    }

    @Override
    public void install() {
        RenderingRegistry.registerEntityRenderingHandler(EntityChampion.class, ChampionRenderer::new);
        // Raiders share the champion renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityRaider.class, ChampionRenderer::new);
        // Bolts reuse the vanilla tipped-arrow renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityEncounterBolt.class, RenderTippedArrow::new);
    }
}
