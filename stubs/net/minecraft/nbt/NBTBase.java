// Stand-in for Minecraft 1.12.2's NBTBase (the base of all named binary tags, with the binary payload IO).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();
    public abstract NBTBase func_74737_b();
    public abstract void write(DataOutput out) throws IOException;

    // Reads the payload of a tag whose type id is already known.
    public static NBTBase readPayload(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new NBTTagByte(in.readByte());
            case 3: return new NBTTagInt(in.readInt());
            case 4: return new NBTTagLong(in.readLong());
            case 5: return new NBTTagFloat(in.readFloat());
            case 6: return new NBTTagDouble(in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9: return NBTTagList.readList(in);
            case 10: return NBTTagCompound.readCompound(in);
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new NBTTagIntArray(a);
            }
            default: throw new IOException("Unsupported NBT tag type " + id);
        }
    }
}
