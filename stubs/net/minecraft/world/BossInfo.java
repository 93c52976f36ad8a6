// Stand-in for Minecraft 1.12.2's BossInfo: a boss bar's name, colour, overlay, progress and visibility.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    public enum Color { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
    public enum Overlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }
    protected ITextComponent name; protected Color color; protected Overlay overlay; protected float percent = 1.0F;
    /**
     * Unlike Minecraft's constructor, which also takes a UUID, this one gives the bar no id.
     */
    public BossInfo(ITextComponent name, Color color, Overlay overlay) { this.name = name; this.color = color; this.overlay = overlay; }
    public void func_186739_a(ITextComponent name) { this.name = name; }
    public void func_186745_a(Color color) { this.color = color; }
    public void func_186735_a(float percent) { this.percent = percent; }
}
