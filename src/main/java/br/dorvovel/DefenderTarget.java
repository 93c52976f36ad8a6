/*
 * Adds an AI goal that, while the champion has no valid attack target, searches for nearby
 * defender entities and makes the closest visible valid one its attack target. The defender class
 * is looked up by name once when the class loads. If that lookup fails, TYPE stays null and the
 * goal never starts. The goal keeps running while the champion's current target stays valid.
 */
package br.dorvovel;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/** Locates a nearby EXONPCs defender only when the champion has no valid combat target. */
public final class DefenderTarget extends EntityAIBase {
    private static final Class<? extends EntityLivingBase> TYPE = resolve();
    private final EntityChampion boss; private EntityLivingBase candidate; private long nextScan;

    public DefenderTarget(EntityChampion boss){this.boss=boss; func_75248_a(1);}
    private static Class<? extends EntityLivingBase> resolve(){
        try{return Class.forName("br.exonpcs.entity.EntityDefender",false,DefenderTarget.class.getClassLoader()).asSubclass(EntityLivingBase.class);}
        catch(ClassNotFoundException | LinkageError ignored){return null;}
    }
    @Override public boolean func_75250_a(){
        candidate=null; long now=boss.field_70170_p.func_82737_E();
        if(TYPE==null||boss.validCombatTarget(boss.func_70638_az())||now<nextScan)return false;
        // Scans are spaced 10 to 12 ticks apart, offset by entity id so that several champions do
        // not scan on the same tick. For example, id 7 gives 7 mod 3 = 1, so the next scan comes
        // 11 ticks later.
        nextScan=now+10+Math.floorMod(boss.func_145782_y(),3);
        // The cap is a squared distance, so only defenders within 16 blocks can be chosen.
        double best=256;
        for(EntityLivingBase e:boss.field_70170_p.func_72872_a(TYPE,boss.func_174813_aQ().func_72314_b(16,6,16))){double d=boss.func_70068_e(e);if(d<best&&boss.validCombatTarget(e)&&boss.func_70635_at().func_75522_a(e)){best=d;candidate=e;}}
        return candidate!=null;
    }
    @Override public void func_75249_e(){boss.func_70624_b(candidate);}
    @Override public boolean func_75253_b(){return boss.validCombatTarget(boss.func_70638_az());}
}
