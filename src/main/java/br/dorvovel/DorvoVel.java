/*
 * Forge entry point for the mod. During pre-initialization it registers the network channel, loads
 * the catalog and the settings from the suggested configuration file, registers three entities and
 * the two event handlers, then lets the sided proxy install its part. Integrations are installed
 * only in the later init phase, and the boss command is added each time a server starts.
 */
package br.dorvovel;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;

@Mod(modid = DorvoVel.ID, name = "Exo Ascendentes", version = DorvoVel.VERSION, acceptedMinecraftVersions = "[1.12.2]", dependencies = "required-after:exoapi@[1.0.0,2.0.0);after:exomod;after:exoorigens;after:exonpcs;after:exovisual;after:exoarsenal")
public final class DorvoVel
{
    public static final String ID = "dorvovel";
    public static final String VERSION = "1.5.1-API";

    @Mod.Instance(ID)
    public static DorvoVel instance;

    @SidedProxy(clientSide = "br.dorvovel.client.ClientProxy", serverSide = "br.dorvovel.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        Network.register();
        Catalog.load();
        Settings.load(event.getSuggestedConfigurationFile());

        // Entity ids 0, 1 and 2 must stay unique within this mod. Each entity is tracked up to 80
        // blocks and updated every 3 ticks with velocity, and the first two get spawn eggs in the
        // given colours.
        EntityRegistry.registerModEntity(new ResourceLocation(ID, "ascendant"),
            EntityChampion.class, "ascendant", 0, instance, 80, 3, true, 0x3C4057, 0xD5AC64);
        EntityRegistry.registerModEntity(new ResourceLocation(ID, "raider"),
            EntityRaider.class, "raider", 1, instance, 80, 3, true, 0x644C3C, 0x92A7B5);
        EntityRegistry.registerModEntity(new ResourceLocation(ID, "encounter_bolt"),
            EntityEncounterBolt.class, "encounter_bolt", 2, instance, 80, 3, true);

        MinecraftForge.EVENT_BUS.register(new Spawner());
        MinecraftForge.EVENT_BUS.register(new Events());
        proxy.install();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        Integrations.install();
    }

    @Mod.EventHandler
    public void starting(FMLServerStartingEvent event)
    {
        event.registerServerCommand(new CommandBoss());
    }
}
