// Stand-in for the Exo NPCs mod's economy (optional mod): one wallet per player with a fixed capacity.
package br.exonpcs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import br.exoapi.ExoServices;
import net.minecraft.entity.player.EntityPlayerMP;

public final class NpcEconomy implements ExoServices.Economy {
    private final long capacity; private final Map<UUID, Long> wallets = new HashMap<>();
    public NpcEconomy(long capacity) { this.capacity = capacity; }
    /** Refuses a non-positive amount and any credit that would overflow the wallet. */
    @Override public boolean credit(EntityPlayerMP player, long amount) {
        long balance = balance(player); if (amount <= 0 || amount > capacity - balance) return false;
        wallets.put(player.func_110124_au(), balance + amount); return true;
    }
    public long balance(EntityPlayerMP player) { return wallets.getOrDefault(player.func_110124_au(), 0L); }
}
