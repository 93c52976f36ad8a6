// Stand-in for Minecraft 1.12.2's ItemStack: an item, a count, a damage value and a tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/**
 * An item with count, damage and tag that copies itself and converts to and from NBT.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);
    private final Item item; private int count, damage; private NBTTagCompound tag;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public ItemStack(NBTTagCompound nbt) { this(Item.func_111206_d(nbt.func_74779_i("id")), nbt.func_74762_e("Count")); damage = nbt.func_74762_e("Damage"); if (nbt.func_150297_b("tag", 10)) tag = nbt.func_74775_l("tag"); }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public Item func_77973_b() { return item; }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    public ItemStack func_77946_l() { ItemStack copy = new ItemStack(item, count); copy.damage = damage; copy.tag = tag == null ? null : tag.func_74737_b(); return copy; }
    public int func_77958_k() { return item == null ? 0 : item.func_77639_j(); }
    public boolean func_77984_f() { return func_77958_k() > 0; }
    public void func_77964_b(int damage) { this.damage = Math.max(0, damage); }
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) { nbt.func_74778_a("id", item == null ? "minecraft:air" : item.toString()); nbt.func_74768_a("Count", count); nbt.func_74768_a("Damage", damage); if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b()); return nbt; }
    @Override public String toString() { return func_190926_b() ? "empty" : count + "x " + item + (damage > 0 ? " (dano " + damage + ")" : "") + (tag != null ? " " + tag : ""); }
}
