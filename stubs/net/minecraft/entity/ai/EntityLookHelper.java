// Stand-in for Minecraft 1.12.2's EntityLookHelper: turns the mob to face an entity.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityLookHelper {
    private final EntityLiving entity; private Entity looked;
    public EntityLookHelper(EntityLiving entity) { this.entity = entity; }
    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) { looked = target; }
    public void func_75649_a() { if (looked != null) entity.face(looked.field_70165_t, looked.field_70163_u + looked.func_70047_e(), looked.field_70161_v); looked = null; }
}
