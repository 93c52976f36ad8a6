/*
 * Equips champions with gear picked by a random generator seeded from the profile seed, so the
 * same profile always yields the same loadout. roll picks a weapon and up to four armor pieces by
 * rank, with tier, omission and enchantment chances. It then zeroes every drop chance so worn gear
 * is never dropped. forRole instead sets a fixed weapon per role and armor taken from the
 * integrations.
 */
package br.dorvovel;

import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/** Deterministic tiered loadout for champions. */
public final class Equipment {
    public static void roll(EntityChampion boss){
        // The rank indexes four-row tables, so roll only handles ranks 0 to 3.
        BossProfile p=boss.profile(); Random random=new Random(p.seed^0x65717569706d656eL);
        Item[][] weapons={{Items.field_151041_m,Items.field_151052_q},{Items.field_151052_q,Items.field_151040_l},{Items.field_151040_l,Items.field_151048_u},{Items.field_151040_l,Items.field_151048_u}};
        ItemStack weapon=new ItemStack(weapons[p.rank][random.nextInt(2)]); enchant(weapon,random,p.rank); boss.func_184201_a(EntityEquipmentSlot.MAINHAND,weapon);
        Item[][] armor={{Items.field_151021_T,Items.field_151026_S,Items.field_151027_R,Items.field_151024_Q},{Items.field_151029_X,Items.field_151026_S,Items.field_151023_V,Items.field_151028_Y},{Items.field_151167_ab,Items.field_151165_aa,Items.field_151030_Z,Items.field_151028_Y},{Items.field_151175_af,Items.field_151173_ae,Items.field_151163_ad,Items.field_151161_ac}};
        EntityEquipmentSlot[] slots={EntityEquipmentSlot.FEET,EntityEquipmentSlot.LEGS,EntityEquipmentSlot.CHEST,EntityEquipmentSlot.HEAD};
        for(int i=0;i<4;i++){
            // At rank 0 each piece is skipped with a 50% chance. The head slot is also skipped 25%
            // of the time at any rank.
            if((p.rank==0&&random.nextBoolean())||(i==3&&random.nextInt(4)==0))continue;
            // Above rank 0, each piece has a 25% chance of coming from the tier below.
            ItemStack stack=new ItemStack(armor[p.rank>0&&random.nextInt(4)==0?p.rank-1:p.rank][i]);
            // Leather pieces are dyed with the colour of the profile's element.
            if(stack.func_77973_b() instanceof ItemArmor&&((ItemArmor)stack.func_77973_b()).func_82812_d()==ItemArmor.ArmorMaterial.LEATHER)((ItemArmor)stack.func_77973_b()).func_82813_b(stack,Catalog.element(p.element).color);
            enchant(stack,random,p.rank); boss.func_184201_a(slots[i],stack);
        }
        // With a drop chance of 0 in every slot, the champion's worn items never drop on death.
        for(EntityEquipmentSlot slot:EntityEquipmentSlot.values())boss.func_184642_a(slot,0F);
    }
    /** Equips the role weapon and, when a full outfit is available, the integration armor.*/
    public static void forRole(EntityChampion boss, int role) {
        // Role 0 and any value outside 1 to 4 fall back to the last weapon in this chain.
        Item weapon = role==1 ? Items.field_151031_f : role==2 ? Items.field_151072_bj : role==4 ? Items.field_151134_bR : role==3 ? Items.field_151049_t : Items.field_151040_l;
        boss.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(weapon));
        // Only role 0 gets an offhand item. Every other role has its offhand cleared.
        boss.func_184201_a(EntityEquipmentSlot.OFFHAND, role==0?new ItemStack(Items.field_185159_cQ):ItemStack.field_190927_a);
        ItemStack[] armor=Integrations.outfit(boss.profile(),role);
        // The slot order here is head first, unlike roll's feet first, so the outfit array must be
        // in head, chest, legs, feet order.
        EntityEquipmentSlot[] slots={EntityEquipmentSlot.HEAD,EntityEquipmentSlot.CHEST,EntityEquipmentSlot.LEGS,EntityEquipmentSlot.FEET};
        // Armor is replaced only when exactly four pieces are returned. Otherwise the existing
        // armor stays.
        if(armor!=null&&armor.length==4)for(int i=0;i<4;i++)boss.func_184201_a(slots[i],armor[i]);
    }
    /**
     * Enchants with a chance of 35% plus 20% per rank, at level 5 plus 5 per rank. For example,
     * rank 2 gives a 75% chance at level 15.
     */
    private static void enchant(ItemStack stack,Random random,int rank){if(random.nextInt(100)<35+rank*20)EnchantmentHelper.func_77504_a(random,stack,5+rank*5,false);}
    private Equipment(){}
}
