/*
 * Boots the mod through the host and checks what loading leaves behind: the config file, a
 * 12-entry catalog, three entities registered with fixed ids, the encounter service and the
 * exoboss command. It also checks that config edits are clamped and applied at the next start, and
 * that each entity gets its renderer.
 */
package br.dorvovel;

import static org.junit.Assert.*;

import br.dorvovel.client.ChampionRenderer;
import br.exoapi.ExoServices;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.renderer.entity.RenderTippedArrow;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/** J1 load, J2 settings, J21 renderers. */
public class LoadTest extends GameTest {
    @Test public void loadsAsForgeDoes() throws Exception {
        start();
        assertTrue(new File(folder.getRoot(), "config/dorvovel.cfg").isFile());
        assertEquals(12, Catalog.size());
        List<String> entities = new ArrayList<>();
        // Only this mod's namespace is collected, as id, name and whether an egg is registered.
        for (EntityRegistry.Entry e : EntityRegistry.entries()) if (e.name.func_110624_b().equals(DorvoVel.ID)) entities.add(e.id + " " + e.name + " " + e.egg);
        assertEquals("[0 dorvovel:ascendant true, 1 dorvovel:raider true, 2 dorvovel:encounter_bolt false]", entities.toString());
        assertNotNull(ExoServices.encounters());
        assertTrue(host.server.func_71187_D().func_71555_a().get("exoboss") instanceof CommandBoss);
    }

    @Test public void editedSettingsTakeEffectClampedAtNextLoad() throws Exception {
        start();
        // Out-of-range values show the clamping on restart: chance 500 becomes 100, health
        // multiplier 0.1 is raised to 0.25, while interval 300 is kept as written.
        editConfig("I:chancePercent=12", "I:chancePercent=500", "D:healthMultiplier=1.0", "D:healthMultiplier=0.1",
            "I:attemptIntervalTicks=1200", "I:attemptIntervalTicks=300", "B:naturalSpawns=true", "B:naturalSpawns=false");
        start();
        assertEquals(100, Settings.chance);
        assertEquals(0.25D, Settings.healthMultiplier, 1e-6);
        assertEquals(300, Settings.interval);
        assertFalse(Settings.naturalSpawns);
    }

    @Test public void registeredRenderersBuild() throws Exception {
        start();
        // Both mob types share ChampionRenderer, while the bolt uses the arrow renderer.
        assertTrue(host.renderers.get(EntityChampion.class) instanceof ChampionRenderer);
        assertTrue(host.renderers.get(EntityRaider.class) instanceof ChampionRenderer);
        assertTrue(host.renderers.get(EntityEncounterBolt.class) instanceof RenderTippedArrow);
    }
}
