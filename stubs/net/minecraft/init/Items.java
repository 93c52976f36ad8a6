// Stand-in for Minecraft 1.12.2's Items (the vanilla items the mod uses, with their durabilities).
package net.minecraft.init;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemArmor.ArmorMaterial;

/**
 * Declares the vanilla swords, tools, materials and armor pieces in use, with their durabilities
 * and protection values.
 */
public class Items {
    public static final Item field_151041_m = new Item("wooden_sword", 59), field_151052_q = new Item("stone_sword", 131), field_151040_l = new Item("iron_sword", 250),
        field_151048_u = new Item("diamond_sword", 1561), field_151049_t = new Item("stone_axe", 131), field_151031_f = new Item("bow", 384),
        field_151072_bj = new Item("blaze_rod", 0), field_151134_bR = new Item("enchanted_book", 0), field_185159_cQ = new Item("shield", 336),
        field_151042_j = new Item("iron_ingot", 0), field_151043_k = new Item("gold_ingot", 0), field_151045_i = new Item("diamond", 0),
        field_191525_da = new Item("iron_nugget", 0);
    /**
     * Armor here has no toughness, unlike Minecraft, where diamond pieces add 2.
     */
    public static final ItemArmor field_151024_Q = new ItemArmor("leather_helmet", ArmorMaterial.LEATHER, EntityEquipmentSlot.HEAD, 1, 55),
        field_151027_R = new ItemArmor("leather_chestplate", ArmorMaterial.LEATHER, EntityEquipmentSlot.CHEST, 3, 80),
        field_151026_S = new ItemArmor("leather_leggings", ArmorMaterial.LEATHER, EntityEquipmentSlot.LEGS, 2, 75),
        field_151021_T = new ItemArmor("leather_boots", ArmorMaterial.LEATHER, EntityEquipmentSlot.FEET, 1, 65),
        field_151023_V = new ItemArmor("chainmail_chestplate", ArmorMaterial.CHAIN, EntityEquipmentSlot.CHEST, 5, 240),
        field_151029_X = new ItemArmor("chainmail_boots", ArmorMaterial.CHAIN, EntityEquipmentSlot.FEET, 1, 195),
        field_151028_Y = new ItemArmor("iron_helmet", ArmorMaterial.IRON, EntityEquipmentSlot.HEAD, 2, 165),
        field_151030_Z = new ItemArmor("iron_chestplate", ArmorMaterial.IRON, EntityEquipmentSlot.CHEST, 6, 240),
        field_151165_aa = new ItemArmor("iron_leggings", ArmorMaterial.IRON, EntityEquipmentSlot.LEGS, 5, 225),
        field_151167_ab = new ItemArmor("iron_boots", ArmorMaterial.IRON, EntityEquipmentSlot.FEET, 2, 195),
        field_151161_ac = new ItemArmor("diamond_helmet", ArmorMaterial.DIAMOND, EntityEquipmentSlot.HEAD, 3, 363),
        field_151163_ad = new ItemArmor("diamond_chestplate", ArmorMaterial.DIAMOND, EntityEquipmentSlot.CHEST, 8, 528),
        field_151173_ae = new ItemArmor("diamond_leggings", ArmorMaterial.DIAMOND, EntityEquipmentSlot.LEGS, 6, 495),
        field_151175_af = new ItemArmor("diamond_boots", ArmorMaterial.DIAMOND, EntityEquipmentSlot.FEET, 3, 429);
}
