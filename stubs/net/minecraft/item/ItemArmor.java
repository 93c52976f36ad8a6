// Stand-in for Minecraft 1.12.2's ItemArmor: armor with a material, a slot and a protection value.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item {
    public enum ArmorMaterial { LEATHER, CHAIN, IRON, GOLD, DIAMOND }
    public final ArmorMaterial material; public final EntityEquipmentSlot field_77881_a; public final int field_77879_b;
    public ItemArmor(String name, ArmorMaterial material, EntityEquipmentSlot slot, int protection, int durability) { super(name, durability); this.material = material; field_77881_a = slot; field_77879_b = protection; }
    public ArmorMaterial func_82812_d() { return material; }
    /** Only leather takes a colour, kept under display.color as in Minecraft. */
    public void func_82813_b(ItemStack stack, int color) {
        if (material != ArmorMaterial.LEATHER) throw new UnsupportedOperationException("Can't dye non-leather!");
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound display = stack.func_77978_p().func_74775_l("display"); display.func_74768_a("color", color); stack.func_77978_p().func_74782_a("display", display);
    }
}
