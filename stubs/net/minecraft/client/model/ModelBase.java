// Stand-in for Minecraft 1.12.2's ModelBase (an entity model; nothing is drawn here).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public int field_78090_t = 64, field_78089_u = 32;

    public void func_78088_a(Entity entity, float swing, float swingAmount, float age, float yawHead, float pitch, float scale) {}
    public void func_78087_a(float swing, float swingAmount, float age, float yawHead, float pitch, float scale, Entity entity) {}
    public static void func_178685_a(ModelRenderer source, ModelRenderer dest) {
        dest.field_78795_f = source.field_78795_f; dest.field_78796_g = source.field_78796_g; dest.field_78808_h = source.field_78808_h;
        dest.field_78800_c = source.field_78800_c; dest.field_78797_d = source.field_78797_d; dest.field_78798_e = source.field_78798_e;
    }
}
