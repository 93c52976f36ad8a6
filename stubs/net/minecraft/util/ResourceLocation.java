// Stand-in for Minecraft 1.12.2's ResourceLocation (a "domain:path" name).
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;
    public ResourceLocation(String domain, String path) { this.domain = domain.toLowerCase(java.util.Locale.ROOT); this.path = path.toLowerCase(java.util.Locale.ROOT); }
    /**
     * A name starting with ':' gets an empty domain here; Minecraft falls back to "minecraft".
     */
    public ResourceLocation(String name) { this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.contains(":") ? name.substring(name.indexOf(':') + 1) : name); }
    public String func_110624_b() { return domain; }
    @Override public String toString() { return domain + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
}
