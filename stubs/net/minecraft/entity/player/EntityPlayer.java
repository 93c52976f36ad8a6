// Stand-in for Minecraft 1.12.2's EntityPlayer: a named living entity with capabilities and experience that sends commands.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A named player whose attributes, experience levels and creative flag are set up and saved.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca, field_71067_cb;
    private final String name;

    public EntityPlayer(World world, String name) { super(world); this.name = name; }
    @Override protected void func_110147_ax() {
        super.func_110147_ax(); func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D); func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
    }
    @Override public String func_70005_c_() { return name; }
    public abstract boolean func_175149_v();
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
    /**
     * Always allows attacking other players here; Minecraft checks teams and friendly fire.
     */
    public boolean func_96122_a(EntityPlayer other) { return true; }
    @Override public boolean func_70097_a(DamageSource source, float amount) { return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount); }
    /** Adds experience points, raising the level by Minecraft's per-level costs. */
    public void func_71023_q(int points) {
        field_71067_cb += points; int left = field_71067_cb; field_71068_ca = 0;
        for (int cost; left >= (cost = field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2); left -= cost) field_71068_ca++;
    }
    @Override protected void func_70014_b(NBTTagCompound tag) { super.func_70014_b(tag); tag.func_74768_a("XpTotal", field_71067_cb); tag.func_74757_a("creative", field_71075_bZ.field_75098_d); }
    /**
     * One root flag restores both creative and damage immunity, unlike Minecraft's separate
     * ability tags.
     */
    @Override protected void func_70037_a(NBTTagCompound tag) { super.func_70037_a(tag); func_71023_q(tag.func_74762_e("XpTotal") - field_71067_cb); field_71075_bZ.field_75098_d = field_71075_bZ.field_75102_a = tag.func_74767_n("creative"); }
}
