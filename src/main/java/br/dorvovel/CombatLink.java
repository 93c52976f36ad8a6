/*
 * Looks up the exomod API by reflection once, on first use, and routes hit checks and racial
 * resource payments through it when found. Without the hit method, canHit applies local rules;
 * without the payment method, pay returns true.
 */
package br.dorvovel;

import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Loader;

/** Reflection boundary for optional exomod services. */
public final class CombatLink {

   private static boolean resolved;
   private static Method hit;
   private static Method resource;

   private static void resolve() {
      if (resolved) {
         return;
      }
      // The flag is set before the lookup, so a failed lookup is never retried; any method left
      // null selects its fallback.
      resolved = true;
      if (!Loader.isModLoaded("exomod")) {
         return;
      }
      try {
         Class<?> api = Class.forName("br.exomod.api.ExoApi");
         hit = api.getMethod("canSkillHit", EntityLivingBase.class, Entity.class);
         resource = api.getMethod("racialResource", EntityPlayerMP.class, String.class, int.class, boolean.class);
      } catch (ReflectiveOperationException ignored) {
      }
   }

   public static boolean integrated() {
      resolve();
      return resource != null;
   }

   public static boolean canHit(EntityLivingBase boss, Entity target) {
      resolve();
      if (hit != null) {
         try {
            // Only a Boolean true counts as a hit, and an invocation failure denies it.
            return Boolean.TRUE.equals(hit.invoke(null, boss, target));
         } catch (ReflectiveOperationException ignored) {
            return false;
         }
      }
      // The fallback rejects null, self, dead or same-team targets.
      if (target == null || target == boss || !target.func_70089_S() || boss.func_184191_r(target)) {
         return false;
      }
      if (target instanceof EntityPlayer) {
         EntityPlayer player = (EntityPlayer) target;
         // Spectators and creative players are never hit. A player boss also needs permission to
         // attack the target and PvP enabled on a running server.
         if (player.func_175149_v() || player.field_71075_bZ.field_75098_d) {
            return false;
         }
         if (boss instanceof EntityPlayer
               && (!((EntityPlayer) boss).func_96122_a(player)
               || boss.func_184102_h() == null
               || !boss.func_184102_h().func_71219_W())) {
            return false;
         }
      }
      // Tameables whose owner UUID equals the boss's are spared.
      return !(target instanceof EntityTameable)
            || !boss.func_110124_au().equals(((EntityTameable) target).func_184753_b());
   }

   public static boolean pay(EntityPlayerMP player, String id, int amount, boolean simulate) {
      resolve();
      // With no payment method, the charge is treated as paid.
      if (resource == null) {
         return true;
      }
      try {
         return Boolean.TRUE.equals(resource.invoke(null, player, id, amount, simulate));
      } catch (ReflectiveOperationException ignored) {
         return false;
      }
   }
}
