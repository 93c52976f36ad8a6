// Stand-in for Minecraft 1.12.2's CompressedStreamTools (reads and writes a named root compound, uncompressed).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes and reads a compound as an uncompressed root tag with an empty name, through data streams
 * or files.
 */
public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a compound, got type " + id);
        in.readUTF();
        return NBTTagCompound.readCompound(in);
    }
    public static void func_74795_b(NBTTagCompound tag, File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            func_74800_a(tag, out);
        }
    }
    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return func_74794_a(in);
        }
    }
}
