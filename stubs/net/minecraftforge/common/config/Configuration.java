// Stand-in for Forge 1.12.2's Configuration: a UTF-8 text config by category that adds missing keys and clamps numbers.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

// Per category "name {" ... "}": per key "    # comment" lines, then "    I:key=12" or a list "    I:key <", values, "     >".
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) { this.file = file; }

    public void load() {
        categories.clear();
        changed = false;
        if (!file.isFile()) return;
        List<String> lines;
        // Forge prints a read error and carries on, whereas this throws.
        try { lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8); } catch (IOException e) { throw new UncheckedIOException(e); }
        Map<String, Property> category = null;
        List<String> comment = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            // Unlike Forge, nested categories are not read: inside a category a nested "name {"
            // line matches no branch and is skipped, so its keys join the outer category and its
            // "}" closes the outer one.
            if (category == null) {
                if (line.endsWith("{")) category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new TreeMap<>());
            } else if (line.startsWith("#")) {
                comment.add(line.substring(line.startsWith("# ") ? 2 : 1));
            } else if (line.equals("}")) {
                category = null;
                comment.clear();
            } else if (line.length() > 2 && line.charAt(1) == ':' && (line.endsWith("<") || line.indexOf('=') > 2)) {
                boolean isList = line.endsWith("<");
                List<String> values = new ArrayList<>();
                while (isList && ++i < lines.size() && !lines.get(i).trim().equals(">"))
                    if (!lines.get(i).trim().isEmpty()) values.add(lines.get(i).trim());
                int end = isList ? line.length() - 1 : line.indexOf('=');
                Property p = new Property(line.substring(2, end).trim(), line.charAt(0),
                    isList ? null : line.substring(end + 1).trim(), isList ? values.toArray(new String[0]) : null);
                p.comment = String.join("\n", comment);
                comment.clear();
                category.put(p.name, p);
            }
        }
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
            out.append('\n').append(c.getKey()).append(" {\n");
            String gap = "";
            for (Property p : c.getValue().values()) {
                out.append(gap);
                gap = "\n";
                if (!p.comment.isEmpty()) for (String s : p.comment.split("\n", -1)) out.append("    # ").append(s).append('\n');
                out.append("    ").append(p.type).append(':').append(p.name).append(p.list == null ? "=" + p.value + "\n" : " <\n");
                if (p.list != null) {
                    for (String v : p.list) out.append("        ").append(v).append('\n');
                    out.append("     >\n");
                }
            }
            out.append("}\n");
        }
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Forge prints a write error here, whereas this passes it to the caller.
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    // Finds or adds a key; a new key or a different comment marks the configuration changed.
    private Property prop(String category, String name, char type, String value, String[] list, String comment) {
        Map<String, Property> c = categories.computeIfAbsent(category, k -> new TreeMap<>());
        Property p = c.get(name);
        String text = comment == null ? "" : comment;
        if (p == null || !p.comment.equals(text)) changed = true;
        if (p == null) c.put(name, p = new Property(name, type, value, list));
        p.comment = text;
        p.type = type;
        return p;
    }

    private String number(String name, String category, char type, Object def, Object min, Object max, String comment) {
        // Forge appends this range note to the comment on the same line, whereas here it starts a
        // new comment line.
        String text = (comment == null || comment.isEmpty() ? "" : comment + "\n") + "[range: " + min + " ~ " + max + ", default: " + def + "]";
        return prop(category, name, type, String.valueOf(def), null, text).getString().trim();
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String v = prop(category, name, 'B', Boolean.toString(defaultValue), null, comment).getString().trim();
        return "true".equalsIgnoreCase(v) || !"false".equalsIgnoreCase(v) && defaultValue;
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        int n = defaultValue;
        try { n = Integer.parseInt(number(name, category, 'I', defaultValue, minValue, maxValue, comment)); } catch (NumberFormatException ignored) {}
        return Math.max(minValue, Math.min(maxValue, n));
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        float n = defaultValue;
        try { n = Float.parseFloat(number(name, category, 'D', defaultValue, minValue, maxValue, comment)); } catch (NumberFormatException ignored) {}
        return Math.max(minValue, Math.min(maxValue, Float.isNaN(n) ? defaultValue : n));
    }

    public Property get(String category, String key, int[] defaultValues, String comment) {
        String[] list = new String[defaultValues.length];
        for (int i = 0; i < list.length; i++) list[i] = Integer.toString(defaultValues[i]);
        return prop(category, key, 'I', null, list, comment);
    }
}
