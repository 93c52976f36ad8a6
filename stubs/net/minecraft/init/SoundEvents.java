// Stand-in for Minecraft 1.12.2's SoundEvents (the sounds the mod plays).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Builds eight sound events from their resource names.
 */
public class SoundEvents {
    public static final SoundEvent field_187534_aX = sound("entity.endermen.teleport"), field_187539_bB = sound("entity.generic.explode"),
        field_187599_cE = sound("entity.irongolem.death"), field_187602_cF = sound("entity.irongolem.hurt"), field_187737_v = sound("entity.arrow.shoot"),
        field_187806_ee = sound("entity.player.splash"), field_187907_gg = sound("block.tripwire.click_on"), field_190021_aL = sound("block.enchantment_table.use");
    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
