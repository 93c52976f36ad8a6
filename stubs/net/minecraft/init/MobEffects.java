// Stand-in for Minecraft 1.12.2's MobEffects (the potion effects the mod applies).
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76421_d = new Potion("slowness", true), field_76437_t = new Potion("weakness", true);
}
