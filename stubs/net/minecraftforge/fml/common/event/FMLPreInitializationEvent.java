// Stand-in for FML 1.12.2's FMLPreInitializationEvent: carries the mod's suggested config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File config;

    public FMLPreInitializationEvent(File suggestedConfigurationFile) { this.config = suggestedConfigurationFile; }

    public File getSuggestedConfigurationFile() { return config; }
}
