// Stand-in for Minecraft 1.12.2's EnumParticleTypes (particles are not shown here).
package net.minecraft.util;

public enum EnumParticleTypes { CRIT, CRIT_MAGIC, SPELL_INSTANT, CLOUD, FLAME, WATER_SPLASH, PORTAL, SNOW_SHOVEL, VILLAGER_HAPPY }
