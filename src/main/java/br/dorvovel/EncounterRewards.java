/*
 * Pays out a slain champion's rewards on the server when a player kill is credited and the
 * doMobLoot rule is on. The killer is stamped as a contributor at the current time. The reward
 * goes to contributors who are recent, nearby, alive and in survival mode. Coins are split across
 * them, then item drops come from a random generator seeded by the profile seed, so the same
 * champion always drops the same items.
 */
package br.dorvovel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

/** Splits encounter rewards among recent nearby contributors. */
public final class EncounterRewards {
    public static void defeat(EntityChampion slain, DamageSource cause){
        if(!(slain.field_70170_p instanceof WorldServer))return;
        EntityPlayerMP killer=Rewards.killer(slain,cause); if(killer==null||killer.func_175149_v()||killer.field_71075_bZ.field_75098_d||!slain.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))return;
        WorldServer world=(WorldServer)slain.field_70170_p; Map<UUID,Long> participants=slain.contributors(); participants.put(killer.func_110124_au(),world.func_82737_E());
        List<EntityPlayerMP> eligible=new ArrayList<>();
        // A player is eligible if they contributed within the last 1200 ticks, are in the same
        // world, are within 64 blocks (4096 squared), are alive, and are neither spectator nor
        // creative.
        for(EntityPlayerMP player:world.func_73046_m().func_184103_al().func_181057_v()) if(participants.containsKey(player.func_110124_au())&&world.func_82737_E()-participants.get(player.func_110124_au())<=1200&&player.field_70170_p==world&&player.func_70068_e(slain)<=4096&&!player.func_175149_v()&&!player.field_71075_bZ.field_75098_d&&player.func_70089_S()) eligible.add(player);
        // Sorting by UUID string fixes the order in which shares are handed out. At most 16
        // players are paid.
        eligible.sort(Comparator.comparing(p->p.func_110124_au().toString())); if(eligible.size()>16)eligible=eligible.subList(0,16);
        // The coin pool is the profile's coins divided by 4, clamped to 4..24. For example, 40
        // coins give 10, and 200 coins give 24.
        int[] shares=Rewards.split(Math.min(24,Math.max(4,slain.profile().coins()/4)),eligible.size());
        // The stored balance is clamped below at 0 before the share is added, and the result is
        // capped at one billion.
        for(int i=0;i<eligible.size();i++){NBTTagCompound data=PlayerProgress.get(eligible.get(i));data.func_74772_a("pendingCoins",Math.min(1000000000L,Math.max(0,data.func_74763_f("pendingCoins"))+shares[i]));Integrations.claimCoins(eligible.get(i));}
        Random random=new Random(slain.profile().seed^0x726169646572L);slain.func_70099_a(new ItemStack(Items.field_191525_da,2+random.nextInt(5)),0F);
        // Gear drops always for rank 1 or higher. For rank 0 it drops with a 20% chance.
        if(slain.profile().rank>=1||random.nextInt(100)<20){ItemStack gear=Integrations.encounterGear(slain.profile(),random,Integrations.luck(killer),Math.max(0,slain.combatRole()));if(!gear.func_190926_b())slain.func_70099_a(gear,0F);}    }
}
