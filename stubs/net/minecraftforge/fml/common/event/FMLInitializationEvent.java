// Stand-in for FML 1.12.2's FMLInitializationEvent: the init phase, after every mod's preInit.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
    public FMLInitializationEvent() {}
}
