/*
 * Pure functions that derive boss speed, timing and ability choice from its profile.
 */
package br.dorvovel;

/** Pure constants and decisions shared by the boss AIs. */
public final class CombatTactics {

   private CombatTactics() {
   }

   public static double pursuitSpeed(BossProfile profile) {
      // Rank 0 gives 1.16 and rank 3 gives 1.235.
      return 1.16D + profile.rank * 0.025D;
   }

   public static int meleeInterval(BossProfile profile) {
      return profile.rank == 0 ? 20 : profile.rank == 1 ? 18 : 16;
   }

   public static int windup(int ability) {
      return ability == 0 ? 16 : ability == 1 ? 20 : 16;
   }

   /**
    * Prefers abilities not used last: 1 within leap range, then 2 at 4 to 12 blocks. It then falls
    * back to 0 within 14 blocks, a repeated 1, and 2 at 3 to 12 blocks. -1 means none.
    */
   public static int choose(BossProfile profile, double distanceSq, int last) {
      double leap = Abilities.radius(profile, 1) - 0.35D;
      if (distanceSq <= leap * leap && profile.has(1) && last != 1) {
         return 1;
      }
      if (distanceSq >= 16.0D && distanceSq <= 144.0D && profile.has(2) && last != 2) {
         return 2;
      }
      if (distanceSq <= 196.0D && profile.has(0)) {
         return 0;
      }
      if (distanceSq <= leap * leap && profile.has(1)) {
         return 1;
      }
      return distanceSq >= 9.0D && distanceSq <= 144.0D && profile.has(2) ? 2 : -1;
   }

   /** Atraso, em ticks, antes de recalcular o caminho após falhas consecutivas. */
   public static int pathDelay(int consecutiveFailures) {
      // Zero failures wait 10 ticks; three or more wait 60.
      return consecutiveFailures == 0 ? 10
            : consecutiveFailures == 1 ? 20 : consecutiveFailures == 2 ? 40 : 60;
   }
}
