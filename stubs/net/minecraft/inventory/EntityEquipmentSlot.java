// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot (hands and armor slots, in Minecraft's order).
package net.minecraft.inventory;

public enum EntityEquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
