/*
 * Turns a boss profile into combat behaviour: radii and cooldowns per ability index, a cue in
 * begin, the effect in cast, a damage cut in reduce and a heal in passive. cast gathers victims
 * through targets and filters them with CombatLink.canHit. Every effect branch keys off the
 * element id string from Catalog, so an element only gains effects where its id is matched here.
 * World effects run only when the boss's world is a WorldServer.
 */
package br.dorvovel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** Atributos e habilidades têm efeitos mecânicos mensuráveis e distintos por identificador. */
public final class Abilities {
    private Abilities() {}

    /**
     * Ability index 0-4 picks the move word, which is joined with the element's suffix, so one
     * move reads differently per element.
     */
    public static String name(BossProfile p, int ability) {
        String[] move = {"Lança","Onda","Investida","Égide","Renovação"};
        return move[ability] + " " + Catalog.element(p.element).suffix;
    }
    /**
     * Ability 0 strikes at a fixed 2.1; every other index grows with rank, e.g. rank 3 gives 3.1 +
     * 0.9 = 4.0.
     */
    public static double radius(BossProfile p, int ability) { return ability == 0 ? 2.1 : 3.1 + p.rank * 0.3; }
    public static int cooldown(BossProfile p) { return 100 - p.rank * 8; }

    public static void begin(EntityChampion boss, int ability) {
        if (!(boss.field_70170_p instanceof WorldServer)) return;
        WorldServer w = (WorldServer) boss.field_70170_p;
        w.func_175739_a(EnumParticleTypes.SPELL_INSTANT, boss.field_70165_t, boss.field_70163_u + 1.0D, boss.field_70161_v, 14, 0.35D, 0.5D, 0.35D, 0.03D);
        w.func_184133_a(null, boss.func_180425_c(), SoundEvents.field_190021_aL, SoundCategory.HOSTILE, 0.7F, 0.6F + pRank(boss) * 0.06F);
    }

    private static int pRank(EntityChampion boss) {
        return boss.profile().rank;
    }

    public static void cast(EntityChampion boss, int ability, BlockPos target) {
        BossProfile p = boss.profile(); String e = Catalog.element(p.element).id;
        WorldServer w = boss.field_70170_p instanceof WorldServer ? (WorldServer) boss.field_70170_p : null;
        // Ability 2 is a dash rather than an area hit: it sets the boss's velocity toward a valid,
        // visible target and returns before the area code below, with startDash called even when
        // no target qualified.
        if (ability == 2) {
            EntityLivingBase t = boss.func_70638_az();
            if (boss.validCombatTarget(t) && boss.func_70685_l(t)) {
                double dx = t.field_70165_t - boss.field_70165_t, dz = t.field_70161_v - boss.field_70161_v, len = Math.sqrt(dx*dx+dz*dz);
                if (len > 0.1D) {
                    // Speed is 0.75 + 0.1·rank capped at 1.2, so with rank held to 0-3 it peaks at
                    // 1.05; dividing by len makes the direction independent of distance, and len
                    // above 0.1 avoids a near-zero divisor.
                    boss.field_70159_w = dx/len * Math.min(1.2D, 0.75D + p.rank * 0.1D);
                    boss.field_70179_y = dz/len * Math.min(1.2D, 0.75D + p.rank * 0.1D);
                    boss.field_70181_x = Math.max(boss.field_70181_x, 0.25D); boss.field_70133_I = true;
                }
            }
            boss.startDash();
            if (w != null) w.func_175739_a(EnumParticleTypes.CLOUD, boss.field_70165_t, boss.field_70163_u + 0.6D, boss.field_70161_v, 20, 0.5D, 0.3D, 0.5D, 0.05D);
            return;
        }
        // Ability 0 centres on the middle of the target block (+0.5 on x and z); other abilities
        // centre on the boss.
        double x = ability == 0 ? target.func_177958_n() + 0.5D : boss.field_70165_t, y = ability == 0 ? target.func_177956_o() : boss.field_70163_u, z = ability == 0 ? target.func_177952_p() + 0.5D : boss.field_70161_v;
        double r = radius(p, ability);
        // The box spans one block below to three above the centre and is square, so the distance
        // check below trims it to a circle.
        for (EntityLivingBase t : targets(boss, new AxisAlignedBB(x-r, y-1, z-r, x+r, y+3, z+r))) {
            if (!CombatLink.canHit(boss, t) || !t.func_70089_S() || !boss.func_70685_l(t)) continue;
            double rx = t.field_70165_t-x, rz = t.field_70161_v-z; if (rx*rx+rz*rz > r*r) continue;
            // Damage is 2.5 + 2.2·rank + 0.018 per point of attribute 3, capped at 15; rank 2 with
            // 100 points gives 2.5 + 4.4 + 1.8 = 8.7, and the raio bonus can lift 15 to 18 before
            // the hit's cap of 16.
            float dmg = (float) Math.min(15.0D, 2.5D + p.rank * 2.2D + p.attributes[3] * 0.018D);
            if (ability == 2) dmg *= 0.8F;
            if (e.equals("raio") && t.func_70026_G()) dmg *= 1.2F;
            DamageSource src = Arrays.asList("vigor","terra","vento").contains(e) ? DamageSource.func_76358_a(boss) : DamageSource.func_76354_b(boss, boss);
            if (ability == 0) src.func_76349_b();
            // Element effects apply only when the hit call returns true, so a refused hit leaves
            // the target untouched.
            if (!t.func_70097_a(src, Math.min(16.0F, dmg))) continue;
            if (e.equals("fogo")) t.func_70015_d(2 + p.rank);
            else if (e.equals("gelo") || e.equals("natureza") || e.equals("terra")) t.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 40 + p.rank * 15, 0));
            else if (e.equals("trevas")) {
                // rx and rz point from the centre to the target, so subtracting the unit vector
                // pulls trevas victims 0.55 toward the centre.
                double d = Math.sqrt(rx*rx+rz*rz); if (d > 0.1D) { t.field_70159_w -= rx/d * 0.55D; t.field_70179_y -= rz/d * 0.55D; t.field_70133_I = true; }
                t.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 40, 0));
            } else if (e.equals("vento") || e.equals("agua") || e.equals("vigor")) t.func_70653_a(boss, 0.45F + p.rank * 0.08F, boss.field_70165_t-t.field_70165_t, boss.field_70161_v-t.field_70161_v);
        }
        // Walks a copy so removing effects does not change the collection being iterated; only
        // effects whose potion answers true to func_76398_f are removed.
        if (e.equals("luz")) for (PotionEffect ef : new ArrayList<PotionEffect>(boss.func_70651_bq())) if (ef.func_188419_a().func_76398_f()) boss.func_184589_d(ef.func_188419_a());
        EnumParticleTypes particle = e.equals("fogo") ? EnumParticleTypes.FLAME : e.equals("agua") ? EnumParticleTypes.WATER_SPLASH : e.equals("trevas") || e.equals("arcano") ? EnumParticleTypes.PORTAL : e.equals("gelo") ? EnumParticleTypes.SNOW_SHOVEL : e.equals("natureza") ? EnumParticleTypes.VILLAGER_HAPPY : EnumParticleTypes.CRIT_MAGIC;
        if (w != null) {
            w.func_175739_a(particle, x, y + 0.6D, z, 28 + 8 * p.rank, r * 0.6D, 0.5D, r * 0.6D, 0.06D);
            w.func_184148_a(null, x, y, z, e.equals("agua") ? SoundEvents.field_187806_ee : e.equals("trevas") ? SoundEvents.field_187534_aX : SoundEvents.field_187539_bB, SoundCategory.HOSTILE, 0.8F, 0.75F + p.rank * 0.05F);
        }
    }

    public static List<EntityLivingBase> targets(EntityChampion boss, AxisAlignedBB box) {
        // The current attack target goes first, even if not a player, when its box meets the area
        // and it passes canHit; the rest are players only, skipping it, until eight entries are
        // held.
        List<EntityLivingBase> out = new ArrayList<EntityLivingBase>(8); EntityLivingBase primary = boss.func_70638_az();
        if (primary != null && box.func_72326_a(primary.func_174813_aQ()) && CombatLink.canHit(boss, primary)) out.add(primary);
        for (EntityPlayer p : boss.field_70170_p.func_72872_a(EntityPlayer.class, box)) { if (out.size() >= 8) break; if (p != primary && CombatLink.canHit(boss, p)) out.add(p); }
        return out;
    }

    /**
     * Only profiles holding ability 3 cut damage, checked in order: fogo keeps 40% of a
     * func_76347_k source and gelo 75% of a func_76352_a source, but either boss hit by another
     * source falls through to 90%. luz, trevas and arcano return early at 80% or full damage,
     * never 90%, and vento takes nothing from field_76379_h.
     */
    public static float reduce(BossProfile p, DamageSource s, float amount) {
        if (!p.has(3)) return amount; String e = Catalog.element(p.element).id;
        if (e.equals("fogo") && s.func_76347_k()) return amount * 0.4F; if (e.equals("gelo") && s.func_76352_a()) return amount * 0.75F;
        if (e.equals("luz") || e.equals("trevas") || e.equals("arcano")) return s.func_82725_o() ? amount * 0.8F : amount;
        if (e.equals("vento") && s == DamageSource.field_76379_h) return 0.0F; return amount * 0.9F;
    }

    public static void passive(EntityChampion boss) {
        BossProfile p = boss.profile();
        // Only profiles holding ability 4 regain 0.6 + 0.6·rank per call (2.4 at rank 3), and only
        // while func_110143_aJ is below func_110138_aP, so the calling frequency sets the heal
        // rate.
        if (p.has(4) && boss.func_110143_aJ() < boss.func_110138_aP()) boss.func_70691_i(0.6F + p.rank * 0.6F);
    }
}
