/*
 * Maps each champion to one of 64 textures built once: 16 skins by 4 variants.
 */
package br.dorvovel.client;

import br.dorvovel.EntityChampion;

import net.minecraft.util.ResourceLocation;

public final class ChampionSkins {
    private static final ResourceLocation[][] SKINS = new ResourceLocation[16][4];

    static {
        for (int skin = 0; skin < 16; ++skin) {
            for (int variant = 0; variant < 4; ++variant) {
                SKINS[skin][variant] = new ResourceLocation("dorvovel", "textures/entity/ascendant_" + skin + "_v" + variant + ".png");
            }
        }
    }

    public static ResourceLocation skin(EntityChampion entity) {
        // floorMod keeps the variant in 0..3 for negative hashes (for example -7 gives 1), and the
        // same UUID always gets the same variant; appearanceSkin must be in 0..15.
        return SKINS[entity.appearanceSkin()][Math.floorMod(entity.func_110124_au().hashCode(), 4)];
    }
}
