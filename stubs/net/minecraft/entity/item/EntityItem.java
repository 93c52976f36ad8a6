// Stand-in for Minecraft 1.12.2's EntityItem: a dropped stack that falls to the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A dropped stack that falls each tick, despawns at age 6000 and saves its stack and age.
 */
public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    public EntityItem(World world) { super(world); func_70105_a(0.25F, 0.25F); }
    public EntityItem(World world, double x, double y, double z, ItemStack stack) { this(world); func_70107_b(x, y, z); this.stack = stack; }
    public ItemStack func_92059_d() { return stack; }
    @Override protected void func_70088_a() { }
    /**
     * Only vertical motion here; Minecraft's items also slide with friction, merge and get picked
     * up.
     */
    @Override public void func_70071_h_() { super.func_70071_h_(); field_70181_x -= 0.04D; move(0, field_70181_x, 0); if (field_70173_aa >= 6000) func_70106_y(); }
    @Override protected void func_70014_b(NBTTagCompound tag) { tag.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound())); tag.func_74768_a("Age", field_70173_aa); }
    @Override protected void func_70037_a(NBTTagCompound tag) { stack = new ItemStack(tag.func_74775_l("Item")); field_70173_aa = tag.func_74762_e("Age"); }
}
