// Stand-in for Forge 1.12.2's ByteBufUtils (NBT compounds on a netty ByteBuf; a null tag is one TAG_END byte).
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) { to.writeByte(0); return; }
        try { CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public static NBTTagCompound readTag(ByteBuf from) {
        if (from.getByte(from.readerIndex()) == 0) { from.readByte(); return null; }
        // No size limit on the read here, unlike vanilla PacketBuffer, which caps a read tag at 2
        // MiB with an NBTSizeTracker.
        try { return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
