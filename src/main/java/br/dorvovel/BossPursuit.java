/*
 * Drives a boss toward its combat target each tick, but only while the boss is neither casting nor
 * dashing and the target stays valid. Each tick chooses one of three moves: hold still at ranged
 * distance, stop to strike in melee reach, or recompute a navigator path when the target changed,
 * the path ran out or the target drifted. Path attempts wait for pathReady, whose delay grows with
 * consecutive failures. When no path is active, a short direct step every fourth tick lets the
 * boss back off, circle or close in. tracked and the target coordinates record the state of the
 * last attempt.
 */
package br.dorvovel;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/**
 * Persegue o alvo de combate do chefe conforme o seu papel. O caminho é
 * recalculado quando o alvo muda ou se afasta, com atraso crescente após
 * falhas consecutivas.
 */
public final class BossPursuit extends EntityAIBase {

   private final EntityChampion boss;
   private EntityLivingBase tracked;
   private long pathReady;
   private int failures;
   private double targetX;
   private double targetY;
   private double targetZ;

   public BossPursuit(EntityChampion boss) {
      this.boss = boss;
      // Mutex bits 3 stop this task from running alongside other tasks that share either low bit.
      this.func_75248_a(3);
   }

   public boolean func_75250_a() {
      return !this.boss.casting()
            && !this.boss.dashing()
            && this.boss.validCombatTarget(this.boss.func_70638_az());
   }

   /**
    * Continuing uses the same test as starting, so the task ends as soon as casting, dashing or an
    * invalid target appears.
    */
   public boolean func_75253_b() {
      return this.func_75250_a();
   }

   public void func_75249_e() {
      this.tracked = null;
      this.failures = 0;
      // Forgets the tracked target and staggers the first path attempt by the entity id modulo 4,
      // so id 10 waits 2 ticks.
      this.pathReady = this.boss.field_70170_p.func_82737_E()
            + Math.floorMod(this.boss.func_145782_y(), 4);
   }

   public void func_75251_c() {
      // Stopping clears the path so the boss does not keep walking a stale route.
      this.boss.func_70661_as().func_75499_g();
      this.tracked = null;
   }

   public void func_75246_d() {
      EntityLivingBase target = this.boss.func_70638_az();
      // Tactics 1 and 3 leave this task idle for the tick: no looking, moving or striking.
      if (!this.boss.validCombatTarget(target)
            || this.boss.tactic() == 1
            || this.boss.tactic() == 3) {
         return;
      }

      this.boss.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
      long now = this.boss.field_70170_p.func_82737_E();
      // Squared distance the target has moved since the last path attempt; with nothing tracked it
      // is maximal, which forces a new attempt.
      double targetDrift = this.tracked == null
            ? Double.MAX_VALUE
            : target.func_70092_e(this.targetX, this.targetY, this.targetZ);
      // Melee needs reach and line of sight; ranged roles also need the target closer than 1.5
      // blocks (2.25 squared).
      boolean melee = this.boss.func_70068_e(target) <= this.boss.meleeReachSq(target)
            && this.boss.func_70635_at().func_75522_a(target)
            && (!EncounterTactics.ranged(this.boss.combatRole()) || this.boss.func_70068_e(target) < 2.25D);

      // A ranged role that sees its target between 6 and 12 blocks away (36 to 144 squared) stops
      // and holds position, skipping strafing and striking for this tick.
      if (EncounterTactics.ranged(this.boss.combatRole())
            && this.boss.func_70068_e(target) >= 36.0D
            && this.boss.func_70068_e(target) <= 144.0D
            && this.boss.func_70635_at().func_75522_a(target)) {
         this.boss.func_70661_as().func_75499_g();
         return;
      }

      // In melee any path is dropped; otherwise a new path is tried once pathReady has passed and
      // the target changed, the path ended, or the target moved at least 1.5 blocks.
      if (melee) {
         if (!this.boss.func_70661_as().func_75500_f()) {
            this.boss.func_70661_as().func_75499_g();
         }
      } else if (now >= this.pathReady
            && (this.tracked != target
            || this.boss.func_70661_as().func_75500_f()
            || targetDrift >= 2.25D)) {
         BlockPos origin = this.boss.func_180425_c();
         // Radius is follow range plus 16, rounded up, so follow range 32 gives 48. Only radii
         // from 16 to 64 are checked for loaded chunks; any other radius makes the attempt count
         // as a failure.
         int radius = (int) Math.ceil(
               this.boss.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e() + 16.0D);
         boolean chunks = radius >= 16
               && radius <= 64
               && this.boss.field_70170_p.func_175707_a(
               new BlockPos(origin.func_177958_n() - radius, 0, origin.func_177952_p() - radius),
               new BlockPos(origin.func_177958_n() + radius, 255, origin.func_177952_p() + radius));

         Vec3d goal = EncounterTactics.goal(this.boss, target);
         // A goal farther than 0.1 block from the target means the tactics chose a spot to move
         // to; otherwise the boss paths straight to the target entity.
         boolean repositioning = goal.func_72436_e(target.func_174791_d()) > 0.01D;
         boolean accepted = chunks
               && this.boss.field_70170_p.func_175667_e(new BlockPos(goal))
               && (repositioning
               ? this.boss.func_70661_as().func_75492_a(goal.field_72450_a, goal.field_72448_b,
               goal.field_72449_c, CombatTactics.pursuitSpeed(this.boss.profile()))
               : this.boss.func_70661_as().func_75497_a(target, CombatTactics.pursuitSpeed(this.boss.profile())));
         // Failures cap at 3, so delays run 10, 20, 40, then 60 ticks; one accepted path resets
         // the delay to 10.
         this.failures = accepted ? 0 : Math.min(3, this.failures + 1);
         this.pathReady = now + CombatTactics.pathDelay(this.failures);
         // The target and its position are recorded even after a failed attempt, so drift is
         // measured from this attempt.
         this.tracked = target;
         this.targetX = target.field_70165_t;
         this.targetY = target.field_70163_u;
         this.targetZ = target.field_70161_v;
      }

      // Direct steps happen only on every fourth tick, offset by entity id, with no active path
      // and the target in sight.
      if (!melee && Math.floorMod(this.boss.field_70173_aa + this.boss.func_145782_y(), 4) == 0
            && this.boss.func_70661_as().func_75500_f()
            && this.boss.func_70635_at().func_75522_a(target)) {
         double dx = target.field_70165_t - this.boss.field_70165_t;
         double dz = target.field_70161_v - this.boss.field_70161_v;
         double dist = Math.sqrt(dx * dx + dz * dz);
         // A step needs some horizontal distance and a height gap under 1.25 blocks; it covers at
         // most one block.
         if (dist > 0.01D && Math.abs(target.field_70163_u - this.boss.field_70163_u) < 1.25D) {
            double step = Math.min(1.0D, dist);
            double nx = dx / dist;
            double nz = dz / dist;
            // Ranged roles closer than 6 blocks step away. Role 3 at 4 to 10 blocks rotates the
            // heading by about 53 degrees (cosine 0.6, sine 0.8), to the side set by the seed's
            // lowest bit. For example, heading (1, 0) with an even seed becomes (0.6, 0.8).
            if (EncounterTactics.ranged(this.boss.combatRole()) && dist < 6.0D) {
               nx = -nx;
               nz = -nz;
            } else if (this.boss.combatRole() == 3 && dist >= 4.0D && dist <= 10.0D) {
               double sign = (this.boss.profile().seed & 1L) == 0L ? 1.0D : -1.0D;
               double side = nx * 0.6D - nz * 0.8D * sign;
               nz = nz * 0.6D + nx * 0.8D * sign;
               nx = side;
            }
            double x = this.boss.field_70165_t + nx * step;
            double z = this.boss.field_70161_v + nz * step;
            BlockPos foot = new BlockPos(x, this.boss.field_70163_u, z);
            // The step is taken only onto a loaded block standing above one that blocks movement,
            // and only if the shifted bounding box collides with nothing.
            if (this.boss.field_70170_p.func_175667_e(foot)
                  && this.boss.field_70170_p.func_180495_p(foot.func_177977_b())
                  .func_185904_a().func_76230_c()
                  && this.boss.field_70170_p.func_184144_a(this.boss,
                  this.boss.func_174813_aQ().func_72317_d(nx * step, 0.0D, nz * step)).isEmpty()) {
               this.boss.func_70605_aq().func_75642_a(x, this.boss.field_70163_u, z,
                     CombatTactics.pursuitSpeed(this.boss.profile()));
            }
         }
      }

      // The arm swings only when the attack call reports a hit.
      if (melee && this.boss.func_70652_k(target)) {
         this.boss.func_184609_a(EnumHand.MAIN_HAND);
      }
   }
}
