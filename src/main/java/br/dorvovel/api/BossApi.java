package br.dorvovel.api;

import br.dorvovel.BossProfile;
import br.dorvovel.Catalog;
import br.dorvovel.EncounterTactics;
import br.dorvovel.EntityChampion;
import br.dorvovel.EntityRaider;
import br.dorvovel.PantheonLink;
import br.dorvovel.PlayerProgress;
import br.dorvovel.RegionLedger;
import br.dorvovel.Settings;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.Loader;

/**
 * Public entry points for describing, querying and spawning champions. The Origens integration is only reached
 * through an explicit {@link Loader#isModLoaded} check.
 */
public final class BossApi {
    public static final int VERSION = 1;

    private BossApi() { }

    /** True for champions, false for raiders and any other entity. */
    public static boolean isEncounter(Entity entity) {
        // EntityRaider is a subclass of EntityChampion, so the second check is what keeps raiders
        // out.
        return entity instanceof EntityChampion && !(entity instanceof EntityRaider);
    }

    /**
     * Identity compound of a champion: its profile description plus {@code uuid, region, currentHealth} and, when it
     * has a combat role, {@code role, phase}. Raiders additionally get {@code kind, rankId, tags}. Any other entity
     * yields an empty compound.
     */
    public static NBTTagCompound describe(Entity entity) {
        if (!(entity instanceof EntityChampion)) return new NBTTagCompound();
        EntityChampion champion = (EntityChampion) entity;
        NBTTagCompound data = champion.profile().describe();
        data.func_74778_a("uuid", champion.func_110124_au().toString());
        // The region comes from the profile's anchor coordinates, not from where the champion
        // currently stands.
        data.func_74778_a("region", RegionLedger.region(champion.profile().anchorX, champion.profile().anchorZ));
        data.func_74776_a("currentHealth", champion.func_110143_aJ());
        // A negative role means no combat role. The guard also keeps the NAMES lookup from being
        // indexed with a negative value.
        if (champion.combatRole() >= 0) {
            data.func_74778_a("role", EncounterTactics.NAMES[champion.combatRole()]);
            data.func_74768_a("phase", champion.encounterPhase());
        }
        if (champion instanceof EntityRaider) {
            data.func_74778_a("kind", "combatant");
            data.func_74778_a("rankId", "");
            NBTTagList tags = new NBTTagList();
            tags.func_74742_a(new NBTTagString("combatant"));
            // Any rank above zero is tagged "elite".
            tags.func_74742_a(new NBTTagString(champion.profile().rank > 0 ? "elite" : "raider"));
            tags.func_74742_a(new NBTTagString("element:" + Catalog.element(champion.profile().element).id));
            data.func_74782_a("tags", tags);
        }
        return data;
    }

    public static boolean hasTag(Entity entity, String tag) {
        // Champions carry their profile's tags and raiders their own; any other entity has none.
        // Each call builds a full describe compound.
        NBTTagList tags = describe(entity).func_150295_c("tags", Constants.NBT.TAG_STRING);
        for (int i = 0; i < tags.func_74745_c(); i++) if (tag.equals(tags.func_150307_f(i))) return true;
        return false;
    }

    /**
     * The player's progress snapshot; the Origens fields are merged reflectively only when that mod is loaded.
     */
    public static NBTTagCompound player(EntityPlayer player) {
        NBTTagCompound data = PlayerProgress.snapshot(player);
        // The class is only looked up by name after the mod check, so this class never links
        // against Origens directly.
        if (Loader.isModLoaded("exoorigens")) {
            try {
                Class<?> origens = Class.forName("br.exoorigens.api.OriginsApi");
                // A static method is invoked with a null receiver. If it exists but throws, the
                // InvocationTargetException is a ReflectiveOperationException and is swallowed
                // below.
                NBTTagCompound lineage = (NBTTagCompound) origens.getMethod("snapshot", EntityPlayer.class)
                        .invoke(null, player);
                // Keys are renamed on the way in: masteryRank is stored as racialMasteryRank.
                data.func_74778_a("activeLineage", lineage.func_74779_i("lineage"));
                data.func_74778_a("beastFamily", lineage.func_74779_i("beastFamily"));
                data.func_74768_a("racialMasteryRank", lineage.func_74762_e("masteryRank"));
            } catch (ReflectiveOperationException ignored) {
                // Integration unavailable: return the snapshot without the Origens fields.
            }
        }
        return data;
    }

    /**
     * Spawns one champion at the given feet position and stores the faction in its entity data. {@code tier} 1..5
     * and {@code variant} 0..4 select the rank and level. Returns false when a cap, the ledger, the terrain or a
     * nearby player refuses the spawn.
     */
    public static boolean spawnRealm(WorldServer world, String element, int tier, int variant, BlockPos pos, String faction) {
        // Refuse on the client side, on peaceful difficulty, when natural spawns are off, or when
        // the element is sealed. These checks run before the ledger is loaded.
        if (world.field_72995_K || world.func_175659_aa() == EnumDifficulty.PEACEFUL
                || !Settings.naturalSpawns
                || PantheonLink.sealed(world, element)) return false;
        int elementId = Catalog.element(element);
        // A negative id means the element name is unknown.
        if (elementId < 0 || tier < 1 || tier > 5 || variant < 0 || variant > 4) return false;
        RegionLedger ledger = RegionLedger.get(world);
        // The active cap never exceeds 3, whatever maxActive says.
        int cap = Math.min(3, Settings.maxActive);
        if (ledger.active() >= cap) return false;
        if (!ledger.canSpawn(pos.func_177958_n(), pos.func_177952_p(), world.func_82737_E())) return false;
        // Tier and variant fold into a rank clamped to 0..3. For example, tier 1 variant 0 gives
        // -1, clamped to 0; tier 3 variant 3 gives 2; tier 5 variant 4 gives 5, clamped to 3.
        int rank = Math.min(3, Math.max(0, tier - 2 + variant / 2));
        // The rank's scale sizes the clearance box, so larger ranks need more open space.
        if (!realmLocation(world, pos, Catalog.rank(rank).scale)) return false;
        // No spawn within 24 blocks of any player.
        for (EntityPlayer player : world.field_73010_i) if (player.func_174818_b(pos) < 576.0) return false;
        EntityChampion champion = new EntityChampion(world);
        // Centre the champion on the block.
        champion.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        // Level is 8 + 24 per tier above 1 + 8 per variant. Tier 1 variant 0 gives 8; tier 5
        // variant 4 gives 136. Variants add up to 32, so they overlap the next tier's base.
        champion.initialize(BossProfile
                .roll(world.field_73012_v.nextLong(), rank, elementId, 8 + (tier - 1) * 24 + variant * 8,
                        world.func_180494_b(pos).getRegistryName().toString(), true,
                        pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), world.field_73011_w.getDimension()));
        champion.activateTactics(EncounterTactics.role(champion.profile()), null);
        champion.getEntityData().func_74778_a("exoFaction", faction);
        // The reservation comes last, after every refusal that needs no undo. If it fails, the
        // entity is not yet in the world.
        if (!ledger.reserve(champion, world.func_82737_E())) return false;
        // If the world rejects the entity, the reservation is released so it does not count toward
        // the cap.
        if (!world.func_72838_d(champion)) {
            ledger.release(champion.profile(), champion.func_110124_au());
            return false;
        }
        return true;
    }

    /** Snapshot of the encounters recorded in the world's ledger. */
    public static NBTTagList encounters(WorldServer world) {
        return RegionLedger.get(world).encounters();
    }

    /** The terrain acceptance rule {@link #spawnRealm} applies. */
    public static boolean realmLocation(WorldServer world, BlockPos pos, double scale) {
        // The 5x6x5 area around pos must be loaded, and pos.y must be within 4..248.
        if (!world.func_175707_a(pos.func_177982_a(-2, -1, -2), pos.func_177982_a(2, 4, 2)) || pos.func_177956_o() < 4 || pos.func_177956_o() > 248) {
            return false;
        }
        IBlockState ground = world.func_180495_p(pos.func_177977_b());
        // The block below must be a solid material, and neither bedrock nor leaves.
        if (ground.func_177230_c() == Blocks.field_150357_h || !ground.func_185904_a().func_76220_a()
                || ground.func_185904_a() == Material.field_151584_j) return false;
        // Feet and head blocks must be air. The box below covers the rest of a scaled body.
        if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) return false;
        // The box is 0.65*scale wide and 1.95*scale tall, centred on the block. At scale 2 it is
        // 1.3 by 3.9.
        AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n() + 0.5 - 0.325 * scale, pos.func_177956_o(), pos.func_177952_p() + 0.5 - 0.325 * scale,
                pos.func_177958_n() + 0.5 + 0.325 * scale, pos.func_177956_o() + 1.95 * scale, pos.func_177952_p() + 0.5 + 0.325 * scale);
        // Rejected if the box hits any collision box or any liquid.
        return world.func_184144_a(null, box).isEmpty() && !world.func_72953_d(box);
    }
}
