/*
 * Public entry point that spawns one raider at a block position for another caller. It rejects bad
 * arguments, the client side, peaceful difficulty and unloaded surroundings. It then rolls a
 * profile from the seed and checks that the body box is free of blocks, liquid and entities, and
 * that fewer than six raiders are within 24 blocks. Only then does it create the raider, assign
 * its role, ability and name, and return whether the world accepted the entity.
 */
package br.dorvovel;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public final class EncounterApi {
    public static final int VERSION = 1;
    public static boolean spawn(World world, BlockPos pos, long seed, int role, boolean elite, String owner) {
        // The role must be 0 to 4, because later steps index five-element arrays with it. The
        // owner string must be 36 hex or dash characters, and UUID.fromString below can still
        // reject it.
        if(role<0||role>4||owner==null||!owner.matches("[a-fA-F0-9-]{36}")||world.field_72995_K||world.func_175659_aa()==EnumDifficulty.PEACEFUL||!world.func_175707_a(pos.func_177982_a(-1,-1,-1),pos.func_177982_a(1,3,1)))return false;
        final UUID leader; try{leader=UUID.fromString(owner);}catch(IllegalArgumentException ignored){return false;}
        // The role is mapped to the third roll argument as follows: role 2 gives 10, role 4 gives
        // 1, role 3 gives 0, and roles 0 and 1 give 3.
        BossProfile profile=BossProfile.roll(seed,elite?1:0,role==2?10:role==4?1:role==3?0:3,0,world.func_180494_b(pos).getRegistryName().toString(),false,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),world.field_73011_w.getDimension());
        // The box is centred on the block and sized by the profile scale. For example, a scale of
        // 2 gives a half-width of 0.65 and a height of 3.9.
        double r=.325D*profile.scale(); AxisAlignedBB box=new AxisAlignedBB(pos.func_177958_n()+.5D-r,pos.func_177956_o(),pos.func_177952_p()+.5D-r,pos.func_177958_n()+.5D+r,pos.func_177956_o()+1.95D*profile.scale(),pos.func_177952_p()+.5D+r);
        if(!world.func_184144_a(null,box).isEmpty()||world.func_72953_d(box)||!world.func_72872_a(Entity.class,box).isEmpty()||world.func_72872_a(EntityRaider.class,new AxisAlignedBB(pos).func_186662_g(24D)).size()>=6)return false;
        EntityRaider raider=new EntityRaider(world); raider.func_70107_b(pos.func_177958_n()+.5D,pos.func_177956_o(),pos.func_177952_p()+.5D);
        // Each role gets a single ability, taken from the per-role table. For example, role 3 gets
        // ability 2.
        NBTTagCompound tag=profile.save(); tag.func_74783_a("abilities",new int[]{new int[]{3,0,0,2,4}[role]});
        raider.initialize(BossProfile.load(tag)); raider.activateTactics(role,leader); raider.func_96094_a(EncounterTactics.NAMES[role]+(elite?" de Elite":" Errante"));
        return world.func_72838_d(raider);
    }
}
