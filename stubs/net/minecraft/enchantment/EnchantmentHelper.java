// Stand-in for Minecraft 1.12.2's EnchantmentHelper: one random enchantment per call, and the modifiers read back from the stack.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

public class EnchantmentHelper {
    /** Adds one enchantment that suits the stack (armor or weapon), its level growing with the given level. */
    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean treasure) {
        if (stack.func_190926_b() || !stack.func_77984_f()) return stack;
        boolean armor = stack.func_77973_b() instanceof ItemArmor; List<Enchantment> fit = new ArrayList<>();
        for (Enchantment e : Enchantment.REGISTRY) if (e.armor == armor) fit.add(e);
        // One enchantment is added and treasure and item enchantability are ignored, unlike
        // Minecraft, which can add several; level 30 gives nextInt(4)+1, a level from 1 to 4
        // before the cap.
        Enchantment e = fit.get(random.nextInt(fit.size())); int lvl = Math.max(1, Math.min(e.maxLevel, 1 + random.nextInt(1 + level / 8)));
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10); NBTTagCompound entry = new NBTTagCompound();
        entry.func_74768_a("id", Enchantment.id(e)); entry.func_74768_a("lvl", lvl); list.func_74742_a(entry); stack.func_77978_p().func_74782_a("ench", list);
        return stack;
    }
    public static int level(Enchantment e, ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return 0;
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10); int best = 0;
        for (int i = 0; i < list.func_74745_c(); i++) if (list.func_150305_b(i).func_74762_e("id") == Enchantment.id(e)) best = Math.max(best, list.func_150305_b(i).func_74762_e("lvl"));
        return best;
    }
    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute creature) {
        int sharp = level(Enchantment.SHARPNESS, stack), smite = level(Enchantment.SMITE, stack), bane = level(Enchantment.BANE_OF_ARTHROPODS, stack);
        return (sharp > 0 ? 1 + (sharp - 1) * 0.5F : 0) + (creature == EnumCreatureAttribute.UNDEAD ? smite * 2.5F : 0) + (creature == EnumCreatureAttribute.ARTHROPOD ? bane * 2.5F : 0);
    }
    public static int func_77501_a(EntityLivingBase entity) { return level(Enchantment.KNOCKBACK, entity.func_184614_ca()); }
    public static int func_90036_a(EntityLivingBase entity) { return level(Enchantment.FIRE_ASPECT, entity.func_184614_ca()); }
    /** Thorns on the user's armor may hurt the attacker. */
    public static void func_151384_a(EntityLivingBase user, Entity attacker) {
        if (attacker == null) return;
        // The armor loses no durability here, unlike Minecraft, where thorns damages the armor
        // piece whether or not it triggers.
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) { int lvl = level(Enchantment.THORNS, user.func_184582_a(slot)); if (lvl > 0 && user.field_70146_Z.nextFloat() < 0.15F * lvl) attacker.func_70097_a(new DamageSource("thorns", user), 1 + user.field_70146_Z.nextInt(4)); }
    }
    /** Bane of arthropods on the attacker's weapon slows an arthropod target. */
    public static void func_151385_b(EntityLivingBase attacker, Entity target) {
        int lvl = level(Enchantment.BANE_OF_ARTHROPODS, attacker.func_184614_ca());
        if (lvl > 0 && target instanceof EntityLivingBase && ((EntityLivingBase) target).func_70668_bt() == EnumCreatureAttribute.ARTHROPOD) ((EntityLivingBase) target).func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20 + attacker.field_70146_Z.nextInt(10 * lvl), 3));
    }
}
