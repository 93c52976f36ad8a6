/*
 * Server-side combat logic for the five encounter roles, indexed as in NAMES. step is the per-tick
 * driver. It raises the encounter phase as health falls, runs an active timed tactic until it
 * expires or its target becomes invalid, and otherwise starts a new tactic by role. Guard (tactic
 * 2) feeds reduce. Aimed shot (1) ends in shoot, and support (3) ends in support. goal gives the
 * movement point for each role's spacing.
 */
package br.dorvovel;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

/** Server-side tactics for the five encounter combat roles. */
public final class EncounterTactics {
    public static final String[] NAMES={"Vanguarda","Atirador","Conjurador","Escaramucador","Mantenedor"};
    /**
     * Style 2 becomes role 4 when the element is 1, 6 or 9. In every other case the style is used
     * as the role.
     */
    public static int role(BossProfile p){return p.style==2&&(p.element==1||p.element==9||p.element==6)?4:p.style;}
    /**
     * Phase depends on the health fraction, and raiders and ranks below 2 always get phase 0. For
     * example, 50 of 100 health gives 0.5, which is phase 1, and 30 of 100 gives phase 2.
     */
    public static int phase(EntityChampion boss){if(boss instanceof EntityRaider||boss.profile().rank<2)return 0;double h=(double)boss.func_110143_aJ()/boss.func_110138_aP();return h<=.30D?2:h<=.65D?1:0;}
    public static boolean ranged(int r){return r==1||r==2||r==4;}
    public static boolean allied(EntityChampion a,EntityChampion b){return a!=b&&a.encounterGroup()!=null&&a.encounterGroup().equals(b.encounterGroup());}
    public static void cue(EntityChampion boss,EnumParticleTypes particle){if(boss.field_70170_p instanceof WorldServer)((WorldServer)boss.field_70170_p).func_175739_a(particle,boss.field_70165_t,boss.field_70163_u+1.0D,boss.field_70161_v,10,.25D,.4D,.25D,.01D);}
    /**
     * Ranged roles closer than 6 blocks retreat to a point 3 blocks back along the line. Role 3,
     * at 4 to 10 blocks, moves to a point 3 blocks to the side of the target, with the side fixed
     * by the seed's parity. The check under 0.01 avoids dividing by zero when the two are stacked.
     */
    public static Vec3d goal(EntityChampion boss,EntityLivingBase target){Vec3d delta=target.func_174791_d().func_178788_d(boss.func_174791_d());double horizontal=Math.sqrt(delta.field_72450_a*delta.field_72450_a+delta.field_72449_c*delta.field_72449_c);if(horizontal<.01D)return target.func_174791_d();double x=delta.field_72450_a/horizontal,z=delta.field_72449_c/horizontal;if(ranged(boss.combatRole())&&horizontal<6D)return boss.func_174791_d().func_72441_c(-x*3D,0D,-z*3D);if(boss.combatRole()==3&&horizontal>=4D&&horizontal<=10D){double side=(boss.profile().seed&1L)==0L?1D:-1D;return target.func_174791_d().func_72441_c(-z*3D*side,0D,x*3D*side);}return target.func_174791_d();}
    /**
     * Only an active guard applies, and only against a hit with an attacker in front of the boss
     * (dot product of at least 0.25). One such hit ends the guard and takes 25% off the damage.
     * For example, 8 damage becomes 6.
     */
    public static float reduce(EntityChampion boss,DamageSource source,float amount){if(boss.tactic()!=2||source.func_76363_c()||source.func_82725_o()||source.func_76346_g()==null)return amount;Vec3d attack=source.func_76346_g().func_174791_d().func_178788_d(boss.func_174791_d());if(attack.func_189985_c()<.01D||boss.func_70040_Z().func_72430_b(attack.func_72432_b())<.25D)return amount;boss.finishTactic();cue(boss,EnumParticleTypes.CRIT);return amount*.75F;}
    /**
     * The vertical aim adds 0.18 per horizontal block to arc the bolt. For example, a target 10
     * blocks away gets 1.8 of extra lift. Damage is 1.5 plus 0.8 per rank, capped at 6, so rank 3
     * gives 3.9. The sound plays only if the bolt spawned.
     */
    public static void shoot(EntityChampion boss,EntityLivingBase target){if(!boss.validCombatTarget(target)||!boss.func_70685_l(target))return;EntityEncounterBolt bolt=new EntityEncounterBolt(boss.field_70170_p,boss);double x=target.field_70165_t-bolt.field_70165_t,z=target.field_70161_v-bolt.field_70161_v;bolt.func_70186_c(x,target.field_70163_u+target.field_70131_O*.55D-bolt.field_70163_u+Math.sqrt(x*x+z*z)*.18D,z,1.3F,.8F);bolt.func_70239_b(Math.min(6D,1.5D+boss.profile().rank*.8D));if(boss.field_70170_p.func_72838_d(bolt))boss.field_70170_p.func_184133_a(null,boss.func_180425_c(),SoundEvents.field_187737_v,SoundCategory.HOSTILE,.7F,.9F);}
    /**
     * Looks at no more than the first 8 champions within 8 blocks. Among visible allies under 80%
     * health, it heals the one missing the most health by 2 plus the rank, capped at 4.
     */
    public static void support(EntityChampion boss){EntityChampion target=null;double missing=0;int visited=0;for(EntityChampion ally:boss.field_70170_p.func_72872_a(EntityChampion.class,boss.func_174813_aQ().func_186662_g(8D))){if(++visited>8)break;if(!allied(boss,ally)||!ally.func_70089_S()||!boss.func_70685_l(ally)||ally.func_110143_aJ()>=ally.func_110138_aP()*.8D)continue;double m=ally.func_110138_aP()-ally.func_110143_aJ();if(m>missing){missing=m;target=ally;}}if(target!=null){target.func_70691_i(Math.min(4,2+boss.profile().rank));cue(target,EnumParticleTypes.VILLAGER_HAPPY);}}
    /**
     * The phase only ever rises, and the cue plays once for each increase.
     */
    public static boolean step(EntityChampion boss,EntityLivingBase target,long now){int role=boss.combatRole();if(role<0)return false;int desired=Math.max(boss.encounterPhase(),phase(boss));if(desired>boss.encounterPhase()){boss.setEncounterPhase(desired);cue(boss,EnumParticleTypes.SPELL_INSTANT);}
        // A guard simply expires and returns false. The other tactics are cancelled if the target
        // changes, becomes invalid or drops out of sight. On expiry they fire their action, and
        // they return true while charging.
        if(boss.tactic()!=0){if(boss.tactic()==2){if(now>=boss.tacticUntil())boss.finishTactic();return false;}if(!boss.validCombatTarget(target)||target!=boss.tacticTarget()||!boss.func_70685_l(target)){boss.finishTactic();return false;}if(now>=boss.tacticUntil()){int action=boss.tactic();boss.finishTactic();if(action==1)shoot(boss,target);else if(action==3)support(boss);}return true;}
        if(!boss.validCombatTarget(target)||!boss.func_70685_l(target)||now<boss.tacticReady()||boss.casting()||boss.dashing())return false;
        // 25 squared is 5 blocks. Starting a guard returns false.
        double distance=boss.func_70068_e(target); if(role==0&&distance<=25D){boss.beginTactic(2,target,32,100);cue(boss,EnumParticleTypes.SPELL_INSTANT);return false;}
        // The shot fires at 3 to 20 blocks. Its last argument drops by 4 per phase: 60 at phase 0
        // and 52 at phase 2.
        if(role==1&&distance>=9D&&distance<=400D){boss.beginTactic(1,target,16,60-desired*4);boss.field_70170_p.func_184133_a(null,boss.func_180425_c(),SoundEvents.field_187907_gg,SoundCategory.HOSTILE,.5F,1.2F);return true;}
        if(role==4){boss.beginTactic(3,target,20,160);cue(boss,EnumParticleTypes.VILLAGER_HAPPY);return true;}
                return false;
    }
}
