package br.dorvovel.api;

import br.dorvovel.EntityChampion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries a defeated champion, its killer, an unmodifiable copy of the participants and the champion's identity
 * taken at construction; {@link #identity()} returns a copy of it.
 */
public final class BossDefeatedEvent extends Event {
    private final NBTTagCompound identity;
    private final List<UUID> participants;
    private final EntityChampion boss;
    private final EntityPlayerMP killer;

    public BossDefeatedEvent(EntityChampion boss, EntityPlayerMP killer, List<UUID> participants) {
        this.boss = boss;
        this.killer = killer;
        // The list is copied, so later changes to the caller's list are not seen. A null list
        // throws here.
        this.participants = Collections.unmodifiableList(new ArrayList<>(participants));
        // The identity is taken now, so health and phase are as of construction.
        this.identity = BossApi.describe(boss);
    }

    /**
     * A copy is returned, so one listener cannot alter what the next one reads.
     */
    public NBTTagCompound identity() { return identity.func_74737_b(); }

    public List<UUID> participants() { return participants; }

    public EntityChampion boss() { return boss; }

    public EntityPlayerMP killer() { return killer; }
}
