/*
 * Carries the menu between client and server. requestMenu sends a Request with action 0, and the
 * server handler queues open on the player's world. open validates the action, throttles by
 * player, claims coins for action 1 and answers with a View holding the menu snapshot, which the
 * client handler passes to the proxy. requests keeps the last request tick per player UUID, and
 * each entry is removed at logout through Events.
 */
package br.dorvovel;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** Canal do menu: pedidos do cliente com uma ação e a análise devolvida pelo servidor. */
public final class Network
{
    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel(DorvoVel.ID);
    private static final Map<UUID, Long> requests = new HashMap<>();

    public static void register()
    {
        // Discriminators 0 and 1 must match on both sides for the messages to decode.
        CHANNEL.registerMessage(RequestHandler.class, Request.class, 0, Side.SERVER);
        CHANNEL.registerMessage(ViewHandler.class, View.class, 1, Side.CLIENT);
    }

    public static void requestMenu()
    {
        CHANNEL.sendToServer(new Request(0));
    }

    public static void logout(UUID player)
    {
        requests.remove(player);
    }

    public static boolean allowed(int action)
    {
        return action == 0 || action == 1;
    }

    /** Atende um pedido do cliente; ignora pedidos repetidos em menos de 10 ticks. */
    public static void open(EntityPlayerMP player, int action)
    {
        if (!allowed(action) || !player.func_70089_S() || player.func_175149_v()) return;
        // Time comes from the overworld, so one clock serves players in any dimension.
        long now = player.func_184102_h().func_71218_a(0).func_82737_E();
        Long last = requests.get(player.func_110124_au());
        // With last at 100, a request at 105 is dropped and one at 110 is served. If the clock
        // went backwards, now is below last, so the request passes and overwrites the entry.
        if (last != null && now >= last && now - last < 10) return;
        // Clearing the whole map bounds its size at the cost of resetting every player's throttle.
        if (requests.size() > 1024) requests.clear();
        requests.put(player.func_110124_au(), now);
        String notice = "";
        // Only action 1 claims coins; action 0 just refreshes the view with an empty notice.
        if (action == 1) notice = Integrations.claimCoins(player)
            ? "Esp\u00f3lios entregues \u00e0 carteira."
            : "Sem saldo dispon\u00edvel ou carteira indispon\u00edvel/cheia.";
        CHANNEL.sendTo(new View(MenuSnapshot.view(player, notice)), player);
    }

    public static final class Request implements IMessage
    {
        int action;

        public Request() {}

        public Request(int action)
        {
            this.action = action;
        }

        @Override
        public void fromBytes(ByteBuf buffer)
        {
            this.action = buffer.readInt();
        }

        @Override
        public void toBytes(ByteBuf buffer)
        {
            buffer.writeInt(this.action);
        }
    }

    public static final class View implements IMessage
    {
        NBTTagCompound data;

        public View() {}

        public View(NBTTagCompound data)
        {
            this.data = data;
        }

        @Override
        public void fromBytes(ByteBuf buffer)
        {
            this.data = ByteBufUtils.readTag(buffer);
        }

        @Override
        public void toBytes(ByteBuf buffer)
        {
            ByteBufUtils.writeTag(buffer, this.data);
        }
    }

    public static final class RequestHandler implements IMessageHandler<Request, IMessage>
    {
        @Override
        public IMessage onMessage(Request message, MessageContext context)
        {
            EntityPlayerMP player = context.getServerHandler().field_147369_b; // executado na thread do servidor
            // open is queued as a scheduled task, so it runs with the world tick instead of inside
            // the message callback. No reply message is sent from here.
            player.func_71121_q().func_152344_a(() -> Network.open(player, message.action));
            return null;
        }
    }

    public static final class ViewHandler implements IMessageHandler<View, IMessage>
    {
        @Override
        public IMessage onMessage(View message, MessageContext ctx)
        {
            DorvoVel.proxy.receive(message.data); return null;
        }
    }
}
