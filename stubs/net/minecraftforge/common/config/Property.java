// Stand-in for Forge 1.12.2's config Property: one value or value list of a Configuration, with its type and comment.
package net.minecraftforge.common.config;

import java.util.Arrays;

public class Property {
    final String name;
    char type;
    final String value;
    final String[] list;
    String comment = "";

    Property(String name, char type, String value, String[] list) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.list = list;
    }

    public String getString() { return list == null ? value : String.join(",", list); }

    public int[] getIntList() {
        String[] items = list != null ? list : new String[] {value};
        int[] out = new int[items.length];
        int n = 0;
        for (String s : items) try { out[n] = Integer.parseInt(s.trim()); n++; } catch (RuntimeException ignored) {}
        return Arrays.copyOf(out, n);
    }
}
