// Stand-in for Minecraft 1.12.2's IEntityLivingData (data handed between onInitialSpawn calls).
package net.minecraft.entity;

public interface IEntityLivingData { }
