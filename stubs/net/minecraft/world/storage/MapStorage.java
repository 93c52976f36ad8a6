// Stand-in for Minecraft 1.12.2's MapStorage: per-world saved data, kept as NBT files <id>.dat in a folder.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final File folder; private final Map<String, WorldSavedData> loaded = new LinkedHashMap<>();
    public MapStorage(File folder) { this.folder = folder; }
    /** The data already loaded under the id, else read from its file, else null. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String id) {
        WorldSavedData data = loaded.get(id); if (data != null || folder == null) return data;
        File file = new File(folder, id + ".dat"); if (!file.exists()) return null;
        // Minecraft prints a failed read and returns without the data, whereas this throws.
        try { data = type.getConstructor(String.class).newInstance(id); data.func_76184_a(CompressedStreamTools.func_74797_a(file).func_74775_l("data")); }
        catch (ReflectiveOperationException | IOException e) { throw new IllegalStateException("Could not load " + file, e); }
        loaded.put(id, data); return data;
    }
    public void func_75745_a(String id, WorldSavedData data) { loaded.put(id, data); }
    /**
     * Minecraft prints write errors here, whereas this passes them to the caller.
     */
    public void func_75744_a() throws IOException {
        for (WorldSavedData data : loaded.values()) if (data.func_76188_b() && folder != null) {
            NBTTagCompound root = new NBTTagCompound(); root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
            CompressedStreamTools.func_74795_b(root, new File(folder, data.field_76190_i + ".dat")); data.func_76186_a(false);
        }
    }
}
