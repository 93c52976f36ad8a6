package br.dorvovel;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public final class Events
{
    /** Descarta o controle de frequência de pedidos do jogador que saiu. */
    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event)
    {
        // Without this removal the request map keeps one entry per player who ever asked for the
        // menu, until the size cap in Network.open clears it.
        Network.logout(event.player.func_110124_au());
    }

    /**
     * Mortes e portais recriam a instância do jogador; o progresso é copiado para a nova.
     */
    @SubscribeEvent
    public void clone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
    {
        NBTTagCompound saved = PlayerProgress.get(event.getOriginal()).func_74737_b();
        // The target tag is created on the new player if it is missing, so the merge never has a
        // null destination.
        PlayerProgress.get(event.getEntityPlayer()).func_179237_a(saved);
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event)
    {
        // A balance the economy refuses stays stored and is tried again here at every login.
        if (event.player instanceof EntityPlayerMP) Integrations.claimCoins((EntityPlayerMP) event.player);
    }
}
