// Stand-in for Minecraft 1.12.2's EntityAINearestAttackableTarget: picks the nearest suitable entity of a class within follow range.
package net.minecraft.entity.ai;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    private final Class<T> type; private final int chance; private final Predicate<? super T> selector; private T target;
    /**
     * onlyNearby is ignored here, unlike Minecraft, where it limits targets to ones the mob can
     * easily reach.
     */
    public EntityAINearestAttackableTarget(EntityCreature owner, Class<T> type, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> selector) { super(owner, checkSight); this.type = type; this.chance = chance; this.selector = selector; func_75248_a(1); }
    @Override public boolean func_75250_a() {
        if (chance > 0 && field_75299_d.field_70146_Z.nextInt(chance) != 0) return false;
        double r = func_111175_f(); List<T> list = field_75299_d.field_70170_p.func_72872_a(type, field_75299_d.func_174813_aQ().func_72314_b(r, 4.0D, r));
        list.removeIf(e -> (selector != null && !selector.test(e)) || !func_75296_a(e, false));
        list.sort(Comparator.comparingDouble(field_75299_d::func_70068_e)); target = list.isEmpty() ? null : list.get(0);
        return target != null;
    }
    @Override public void func_75249_e() { field_75299_d.func_70624_b(target); }
}
