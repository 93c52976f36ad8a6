// Stand-in for Minecraft 1.12.2's GameRules (named rules as text; doMobLoot is on by default).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();
    public GameRules() { rules.put("doMobLoot", "true"); }
    public boolean func_82766_b(String name) { return "true".equals(rules.get(name)); }
}
