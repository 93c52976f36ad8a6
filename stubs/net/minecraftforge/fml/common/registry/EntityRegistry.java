// Stand-in for FML 1.12.2's EntityRegistry: records the mod's entities so the host can summon and reload them.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityRegistry {
    public static final class Entry {
        public final ResourceLocation name;
        public final Class<? extends Entity> type;
        public final int id;
        public final boolean egg;

        Entry(ResourceLocation name, Class<? extends Entity> type, int id, boolean egg) {
            this.name = name;
            this.type = type;
            this.id = id;
            this.egg = egg;
        }
    }

    private static final List<Entry> entries = new ArrayList<>();

    /**
     * Entity name, mod object, tracking range, update frequency and velocity flag are all ignored
     * here, unlike FML, which uses the mod object to find the owning mod and sets up tracking from
     * the rest.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
            int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        add(registryName, entityClass, id, false);
    }

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
            int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary) {
        // Egg colours are dropped here, unlike FML, which keeps them to make a spawn egg.
        add(registryName, entityClass, id, true);
    }

    // A mod is told apart by the domain of its registry names (its mod id); ids are local to each mod.
    private static void add(ResourceLocation name, Class<? extends Entity> type, int id, boolean egg) {
        // The same registration again (a restarted game) is kept once.
        for (Entry e : entries) if (e.name.equals(name) && e.type == type && e.id == id) return;
        for (Entry e : entries)
            if (e.name.equals(name) || e.id == id && domain(e.name).equals(domain(name)))
                throw new IllegalArgumentException("duplicate entity name or id: " + name + " #" + id);
        entries.add(new Entry(name, type, id, egg));
    }

    private static String domain(ResourceLocation name) {
        String s = name.toString();
        return s.substring(0, s.indexOf(':') + 1);
    }

    public static List<Entry> entries() { return Collections.unmodifiableList(entries); }

    public static Entity create(String name, World world) {
        for (Entry e : entries) if (e.name.toString().equals(name)) try {
            Constructor<? extends Entity> c = e.type.getDeclaredConstructor(World.class);
            c.setAccessible(true);
            return c.newInstance(world);
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException("cannot create " + name, x);
        }
        return null;
    }

    public static String name(Class<?> type) {
        for (Entry e : entries) if (e.type == type) return e.name.toString();
        return null;
    }
}
