// Stand-in for Minecraft 1.12.2's Gui (rectangle and text drawing helpers).
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, x, y, color); }
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color); }
}
