// Stand-in for Minecraft 1.12.2's DifficultyInstance (the local difficulty handed to onInitialSpawn).
package net.minecraft.world;

public class DifficultyInstance {
    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long inhabitedTime, float moonPhase) { }
}
