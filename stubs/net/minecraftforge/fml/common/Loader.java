// Stand-in for FML 1.12.2's Loader: answers isModLoaded for the mods the host marks as loaded.
package net.minecraftforge.fml.common;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Loader {
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public static boolean isModLoaded(String modid) { return modid != null && loaded.contains(modid); }

    public static void markLoaded(String modid) { loaded.add(modid); }
}
