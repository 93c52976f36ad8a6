// Stand-in for Minecraft 1.12.2's OpenGlHelper (texture unit constants and the lightmap coordinates).
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77478_a = 33984, field_77476_b = 33985, field_176096_r = 33986;
    public static float lastBrightnessX, lastBrightnessY;

    public static void func_77475_a(int unit, float x, float y) { if (unit == field_77476_b) { lastBrightnessX = x; lastBrightnessY = y; } }
}
