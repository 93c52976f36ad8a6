// Stand-in for Minecraft 1.12.2's EntityTameable: a creature that may have a player owner.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityCreature {
    private UUID owner;
    public EntityTameable(World world) { super(world); }
    public UUID func_184753_b() { return owner; }
    public void func_184754_b(UUID owner) { this.owner = owner; }
    public EntityLivingBase func_70902_q() { return owner == null ? null : field_70170_p.func_152378_a(owner); }
}
