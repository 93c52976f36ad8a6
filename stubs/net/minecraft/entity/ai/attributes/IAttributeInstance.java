// Stand-in for Minecraft 1.12.2's IAttributeInstance (an entity's value of one attribute; no modifiers here).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance { IAttribute func_111123_a(); double func_111125_b(); void func_111128_a(double base); double func_111126_e(); }
