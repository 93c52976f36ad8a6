// Stand-in for Minecraft 1.12.2's PlayerCapabilities (creative mode and damage immunity).
package net.minecraft.entity.player;

public class PlayerCapabilities { public boolean field_75098_d, field_75102_a; }
