// Stand-in for the Exo NPCs mod's EntityDefender (optional mod): a plain mob that guards villages.
package br.exonpcs.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityDefender extends EntityCreature {
    public EntityDefender(World world) { super(world); func_96094_a("Defensor"); }
}
