// Stand-in for Minecraft 1.12.2's GuiScreen (a screen with buttons, opened by Minecraft.displayGuiScreen).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public int field_146294_l, field_146295_m;
    public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();

    public void func_146280_a(Minecraft mc, int width, int height) { field_146297_k = mc; field_146289_q = mc.field_71466_p; field_146294_l = width; field_146295_m = height; field_146292_n.clear(); func_73866_w_(); }
    public void func_73866_w_() {}
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { for (GuiButton b : field_146292_n) b.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks); }
    protected void func_146284_a(GuiButton button) throws IOException {}
    // A copy is walked because actionPerformed may rebuild the button list.
    public void func_73864_a(int x, int y, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton b : new ArrayList<GuiButton>(field_146292_n)) if (b.func_146116_c(field_146297_k, x, y)) { func_146284_a(b); return; }
    }
    /**
     * Empty here, unlike Minecraft, which reads the mouse and turns presses into mouseClicked
     * calls.
     */
    public void func_146274_d() throws IOException {}
    public void func_146276_q_() {}
    public boolean func_73868_f() { return true; }
}
