/*
 * Bridges this mod to the Exo services and, by reflection, to the Origens mod. install runs once
 * in the init phase and fills the static flags and the two reflective method handles, which level,
 * luck and the gear methods read afterwards. Called before install, those methods see every
 * adapter as off. Each adapter falls back to a plain result when its service is missing or throws.
 */
package br.dorvovel;

import br.exoapi.ExoServices;

import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;

/** Adaptadores para os serviços Exo e, por reflexão, para o mod Origens quando presente. */
public final class Integrations
{
    /**
     * Set only when OriginsApi.VERSION reads exactly 1; otherwise they stay null and origins stays
     * false, which guards every use.
     */
    private static Method originsSnapshot;
    private static Method originsRoll;
    public static boolean exo;
    public static boolean origins;
    public static boolean npcs;

    private Integrations() {}

    public static void install()
    {
        ExoServices.registerEncounters(1, EncounterApi::spawn);
        exo = ExoServices.progression() != null;
        if (exo) ExoServices.progression().registerContext("dorvovel:encounters", PlayerProgress::snapshot);
        if (Loader.isModLoaded("exoorigens"))
        {
            try
            {
                Class<?> api = Class.forName("br.exoorigens.api.OriginsApi");
                // Any other version leaves the adapter off without a warning, while a missing
                // class, field or method goes to warn instead.
                if (api.getField("VERSION").getInt(null) == 1)
                {
                    originsSnapshot = api.getMethod("snapshot", EntityPlayer.class);
                    originsRoll = Class.forName("br.exoorigens.Gear").getMethod("roll", Random.class, int.class, int.class);
                    origins = true;
                }
            }
            catch (Exception error) { warn("Origens", error); }
        }
        npcs = ExoServices.economy() != null;
    }

    private static void warn(String name, Exception error)
    {
        LogManager.getLogger("Exo Ascendentes")
            .warn("Adaptador " + name + " indispon\u00edvel; encontros b\u00e1sicos continuam ativos.", error);
    }

    /** Nível estimado: vida, ataque, armadura e experiência, mais os adaptadores Exo e Origens quando ativos. */
    public static int level(EntityPlayerMP mp)
    {
        // The vanilla estimate is (max health − 20) × 1.5 + (attack damage − 1) × 2 + armor,
        // clamped to 0..120, or the experience level capped at 60 if that is higher. Example: 40
        // health, 5 attack and 10 armor give 30 + 8 + 10 = 48, and with experience level 70 the
        // result is 60.
        int level = Math.max((int) Math.min(120, Math.max(0,
            (mp.func_110138_aP() - 20) * 1.5 + Math.max(0, mp.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() - 1) * 2 + mp.func_70658_aO())), Math.min(60, mp.field_71068_ca));
        if (exo)
        {
            try
            {
                ExoServices.Progression progression = ExoServices.progression();
                level = Math.max(level, Math.min(120, progression.snapshot(mp).func_74775_l("rpg").func_74762_e("level")));
                int attributes = 0;
                for (String id : BossProfile.ATTRIBUTES) attributes += progression.effectiveAttribute(mp, id);
                // Each adapter can only raise the level. The summed attributes give (sum − 30) / 8
                // with integer division, so a sum of 70 gives 5.
                level = Math.max(level, Math.min(120, Math.max(0, attributes - 30) / 8));
            }
            catch (RuntimeException error) { warn("Exo", error); }
        }
        if (origins)
        {
            try
            {
                // Each tier counts 4, plus the highest element mastery capped at 16, so tier 5
                // with mastery 20 gives 36. Any reflection or cast failure keeps the level
                // computed so far.
                NBTTagCompound snapshot = (NBTTagCompound) originsSnapshot.invoke(null, mp);
                int mastery = 0;
                NBTTagCompound elements = snapshot.func_74775_l("activeElements");
                for (String key : elements.func_150296_c()) mastery = Math.max(mastery, Math.min(16, elements.func_74762_e(key)));
                level = Math.max(level, Math.min(120, snapshot.func_74762_e("tier") * 4 + mastery));
            }
            catch (Exception ignored) {}
        }
        return level;
    }

    public static int luck(EntityPlayerMP mp)
    {
        // The luck attribute and the Exo sorte attribute are each clamped to 50, and the larger
        // one wins.
        int luck = (int) Math.max(0, Math.min(50, mp.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e()));
        if (exo)
        {
            try { luck = Math.max(luck, Math.min(50, ExoServices.progression().effectiveAttribute(mp, "sorte"))); }
            catch (RuntimeException error) { warn("Exo", error); }
        }
        return luck;
    }

    /** Zera o saldo pendente somente quando a economia aceita o crédito. */
    public static boolean claimCoins(EntityPlayerMP player)
    {
        NBTTagCompound data = PlayerProgress.get(player);
        long pending = Math.max(0L, data.func_74763_f("pendingCoins"));
        // Nothing pending counts as success. A missing economy or a refused credit keeps the
        // balance, so a later login or menu claim can retry.
        if (pending == 0L) return true;
        ExoServices.Economy economy = ExoServices.economy();
        if (economy == null) return false;
        if (economy.credit(player, pending)) { data.func_74772_a("pendingCoins", 0L); return true; }
        return false;
    }

    public static ItemStack[] outfit(BossProfile profile, int level)
    {
        ExoServices.Equipment equipment = ExoServices.equipment();
        return equipment == null ? null : equipment.outfit(profile.seed, profile.rank, level);
    }

    public static ItemStack encounterGear(BossProfile boss, Random rng, int power, int minimum)
    {
        ExoServices.Equipment equipment = ExoServices.equipment();
        if (equipment != null)
        {
            // Falls back to the Origens roll when there is no equipment service or it rolls an
            // empty stack. bossOrigin is written only when the item already carries a tag.
            ItemStack item = equipment.roll(rng, boss.quality(), power, minimum);
            if (!item.func_190926_b())
            {
                if (item.func_77942_o()) item.func_77978_p().func_74778_a("bossOrigin", boss.name);
                return item;
            }
        }
        return gear(boss, rng, power);
    }

    public static ItemStack gear(BossProfile profile, Random rng, int level)
    {
        if (!origins) return ItemStack.field_190927_a;
        try
        {
            // The level is capped at 50 before the roll, and any reflection failure returns an
            // empty stack.
            ItemStack item = (ItemStack) originsRoll.invoke(null, rng, profile.quality(), Math.min(50, level));
            NBTTagCompound tag = item.func_77978_p();
            if (tag != null)
            {
                String primary = Catalog.element(profile.element).id;
                tag.func_74778_a("element", primary);
                // The primary element is forced to the boss element, and a secondary equal to it
                // is dropped together with its power.
                if (primary.equals(tag.func_74779_i("secondary"))) { tag.func_82580_o("secondary"); tag.func_82580_o("secondaryPower"); }
                if (!tag.func_74779_i("reqTag").isEmpty()) tag.func_74778_a("reqTag", Catalog.element(profile.element).tag);
                tag.func_74778_a("bossOrigin", profile.name);
            }
            return item;
        }
        catch (Exception error) { return ItemStack.field_190927_a; }
    }
}
