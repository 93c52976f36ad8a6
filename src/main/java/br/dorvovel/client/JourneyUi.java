package br.dorvovel.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;

/**
 * Shared drawing for the journey screens: the framed panel with its title bar, and a flat button
 * whose selected flag marks the active tab or list row.
 */
public final class JourneyUi {
    private JourneyUi() {}
    // A 1 px accent border around a dark fill; the title sits in a 24 px bar at the top.
    public static void frame(FontRenderer f,int x,int y,int w,int h,String title) { Gui.func_73734_a(x-1,y-1,x+w+1,y+h+1,0xff3a5f7d); Gui.func_73734_a(x,y,x+w,y+h,0xff0b1422); Gui.func_73734_a(x,y,x+w,y+26,0xff121d30); f.func_175063_a(title,x+10,y+9,0xff82d8ac); }
    public static final class Button extends GuiButton {
        public final boolean selected;
        public Button(int id,int x,int y,int w,int h,String label,boolean selected) { super(id,x,y,w,h,label); this.selected=selected; }
        // Selected beats disabled, so an active tab keeps its colour even when it cannot be clicked.
        @Override public void func_191745_a(Minecraft mc,int mx,int my,float pt) { if(!field_146125_m) return; int bg=selected?0xff2e6b58:!field_146124_l?0xff1a2230:0xff1f3350;
            func_73734_a(field_146128_h,field_146129_i,field_146128_h+field_146120_f,field_146129_i+field_146121_g,bg); func_73732_a(mc.field_71466_p,field_146126_j,field_146128_h+field_146120_f/2,field_146129_i+(field_146121_g-8)/2,field_146124_l?0xffe7ecf2:0xff6b7a8c); }
    }
}
