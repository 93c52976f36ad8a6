// Stand-in for Minecraft 1.12.2's AttributeMap: the attributes an entity registered, each with a base value.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers attributes by name, each instance holding a base value that is read back clamped.
 */
public class AttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        // Registering a name twice returns the existing instance here; Minecraft throws instead.
        return byName.computeIfAbsent(attribute.func_111108_a(), n -> new IAttributeInstance() {
            private double base = attribute.func_111110_b();
            public IAttribute func_111123_a() { return attribute; }
            public double func_111125_b() { return base; }
            public void func_111128_a(double value) { base = value; }
            public double func_111126_e() { return attribute.func_111109_a(base); }
        });
    }
    public IAttributeInstance func_111151_a(IAttribute attribute) { return byName.get(attribute.func_111108_a()); }
    public Collection<IAttributeInstance> func_111146_a() { return byName.values(); }
}
