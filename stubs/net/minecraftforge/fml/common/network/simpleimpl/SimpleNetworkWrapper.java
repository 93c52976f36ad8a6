// Stand-in for FML 1.12.2's SimpleNetworkWrapper: passes messages as bytes between the one client and the server.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    // The server-side player of the one connected client, set by the host at login; while null nothing is sent.
    public static EntityPlayerMP client;
    // Counts the messages delivered to the client.
    public static int toClient;

    private final String name;
    // Keyed by side and discriminator: (side ordinal << 8) | discriminator.
    private final Map<Integer, Constructor<? extends IMessage>> types = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        // The same message again under its own discriminator (a restarted game) replaces the old registration.
        int key = side.ordinal() << 8 | discriminator;
        if (discriminator < 0 || discriminator > 255 || types.containsKey(key) && types.get(key).getDeclaringClass() != type)
            throw new IllegalArgumentException("bad or used discriminator " + discriminator + " on " + side + " in " + name);
        try {
            Constructor<? extends IMessageHandler<REQ, REPLY>> h = handler.getDeclaredConstructor();
            Constructor<REQ> m = type.getDeclaredConstructor();
            h.setAccessible(true);
            m.setAccessible(true);
            handlers.put(key, (IMessageHandler<IMessage, ?>) h.newInstance());
            types.put(key, m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot register " + type.getName() + " in " + name, e);
        }
    }

    public void sendToServer(IMessage message) {
        if (client == null) return;
        IMessage reply = deliver(message, Side.SERVER, new MessageContext(new NetHandlerPlayServer(client), Side.SERVER));
        if (reply != null) sendTo(reply, client);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player == null || player != client) return;
        IMessage reply = deliver(message, Side.CLIENT, new MessageContext(null, Side.CLIENT));
        if (reply != null) sendToServer(reply);
    }

    // Writes the discriminator and the message into a buffer, then decodes a new message from it and handles that.
    private IMessage deliver(IMessage message, Side side, MessageContext ctx) {
        int id = -1;
        for (Map.Entry<Integer, Constructor<? extends IMessage>> e : types.entrySet())
            if (e.getKey() >> 8 == side.ordinal() && e.getValue().getDeclaringClass() == message.getClass()) id = e.getKey() & 255;
        if (id < 0) throw new IllegalArgumentException(message.getClass().getName() + " is not registered for " + side + " in " + name);
        ByteBuf buf = Unpooled.buffer();
        IMessage received;
        try {
            message.toBytes(buf.writeByte(id));
            id = side.ordinal() << 8 | buf.readUnsignedByte();
            received = types.get(id).newInstance();
            received.fromBytes(buf);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + message.getClass().getName(), e);
        } finally {
            buf.release();
        }
        if (side == Side.CLIENT) toClient++;
        return handlers.get(id).onMessage(received, ctx);
    }
}
