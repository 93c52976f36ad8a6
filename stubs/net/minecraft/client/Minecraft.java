// Stand-in for Minecraft 1.12.2's Minecraft (the client singleton: player, open screen, display, scheduled tasks).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    /** The GUI is laid out at display size divided by this fixed scale. */
    public static final int GUI_SCALE = 2;
    private static Minecraft instance;
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    public int field_71443_c, field_71440_d;
    public final FontRenderer field_71466_p = new FontRenderer();

    public Minecraft(int displayWidth, int displayHeight) { field_71443_c = displayWidth; field_71440_d = displayHeight; instance = this; }
    public static Minecraft func_71410_x() { return instance; }
    public void func_147108_a(GuiScreen screen) { field_71462_r = screen; if (screen != null) screen.func_146280_a(this, field_71443_c / GUI_SCALE, field_71440_d / GUI_SCALE); }
    // One thread here, so the task runs at once.
    public void func_152344_a(Runnable task) { task.run(); }
}
