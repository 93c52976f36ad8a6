// Stand-in for Minecraft 1.12.2's FontRenderer (fixed 6 px glyphs; drawn text is recorded, not shown).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public static final int GLYPH = 6;
    public int field_78288_b = 9;
    /** Everything drawn, in draw order, so the host can print the screen. */
    public final List<Drawn> drawn = new ArrayList<Drawn>();

    public static final class Drawn {
        public final int x, y, color; public final String text;
        Drawn(int x, int y, int color, String text) { this.x = x; this.y = y; this.color = color; this.text = text; }
        @Override public String toString() { return x + "," + y + " " + text; }
    }

    public void clearDrawn() { drawn.clear(); }
    // A "§x" formatting pair takes no width.
    public int func_78256_a(String s) { if (s == null) return 0; int w = 0; for (int i = 0; i < s.length(); i++) { if (s.charAt(i) == '\u00a7') i++; else w += GLYPH; } return w; }
    public String func_78269_a(String s, int width) { int w = 0, i = 0; for (; i < s.length(); i++) { if (s.charAt(i) == '\u00a7') { i++; continue; } if (w + GLYPH > width) break; w += GLYPH; } return s.substring(0, Math.min(i, s.length())); }
    // Word wrap at spaces; a word wider than the line is split.
    public List<String> func_78271_c(String s, int width) {
        List<String> out = new ArrayList<String>(); String line = "";
        for (String word : s.split(" ", -1)) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (func_78256_a(next) <= width) { line = next; continue; }
            if (!line.isEmpty()) out.add(line);
            line = word;
            while (func_78256_a(line) > width) { String part = func_78269_a(line, Math.max(width, GLYPH)); out.add(part); line = line.substring(part.length()); }
        }
        out.add(line); return out;
    }
    public int func_175063_a(String text, float x, float y, int color) { drawn.add(new Drawn((int) x, (int) y, color, text)); return (int) x + func_78256_a(text); }
}
