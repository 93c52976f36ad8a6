/*
 * Defines a persistent boss mob whose stats, size, name and boss-bar colour come from a
 * BossProfile, which is rolled lazily from biome and daylight or restored from saved data. On the
 * server, each living update runs a combat step on one call in four. That step drops invalid
 * targets, lets EncounterTactics take over, advances a dash or ability windup, and starts a new
 * cast once the cooldown allows. Synced data parameters carry the packed visual and appearance
 * values, cast kind, marked position, role, tactic and phase. Damage taken can interrupt casts and
 * records up to 16 contributing players with their last hit time.
 */
package br.dorvovel;

import br.dorvovel.api.BossApi;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;

/** Boss mob with a rolled profile, timed ability casts, line-of-sight checks and a bounded list of damage contributors. */
public class EntityChampion extends EntityMob {
  /**
   * Synced integers. VISUAL packs rank, element, skin and style in mixed-radix form, and
   * APPEARANCE packs a 4-bit skin under 8 flag bits.
   */
  private static final DataParameter<Integer> APPEARANCE = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> VISUAL = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  /**
   * CAST holds the ability kind plus one, so 0 means no cast is in progress.
   */
  private static final DataParameter<Integer> CAST = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  /**
   * MARK is the block position captured when a cast starts, and the ability is later fired at it.
   */
  private static final DataParameter<BlockPos> MARK = EntityDataManager.<BlockPos>func_187226_a(EntityChampion.class, DataSerializers.field_187200_j);
  private static final DataParameter<Integer> ROLE = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> TACTIC = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> PHASE = EntityDataManager.<Integer>func_187226_a(EntityChampion.class, DataSerializers.field_187192_b);
  /**
   * The tactic times are absolute world times set by beginTactic, and encounterGroup stays null
   * until activateTactics assigns one.
   */
  private long tacticUntil, tacticReady; private EntityLivingBase tacticTarget; private UUID encounterGroup;
  /**
   * The server-only timers readyAt (next ability) and meleeReady (next melee hit) are absolute
   * world times, while windup and dashRemaining are countdowns in ticks that drop by 4 per combat
   * step; lastAbility of -1 means no ability has fired yet.
   */
  private BossProfile profile; private boolean rewarded, engaged; private int windup, dashRemaining, lastAbility = -1; private long readyAt, born, meleeReady; private EntityLivingBase castTarget;
  /**
   * Maps each contributing player's UUID to the world time of their latest qualifying hit; the
   * bar's placeholder title is replaced by the profile name in applyProfile.
   */
  private final Map<UUID, Long> contributors = new HashMap<UUID, Long>(); private final BossInfoServer bar = new BossInfoServer(new TextComponentString("Ascendente"), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);

  /**
   * Sets the base 0.65 by 1.95 hitbox that applyProfile later scales, marks the entity as
   * persistent and disables item pickup.
   */
  public EntityChampion(World world) { super(world); func_70105_a(0.65f, 1.95f); func_110163_bv(); func_98053_h(false); }
  /**
   * Registers every synced parameter with its default; a ROLE of -1 marks a champion with no
   * encounter role, which the damage handler checks with combatRole() >= 0.
   */
  @Override protected void func_70088_a() { super.func_70088_a(); field_70180_af.func_187214_a(ROLE, -1); field_70180_af.func_187214_a(TACTIC, 0); field_70180_af.func_187214_a(PHASE, 0); field_70180_af.func_187214_a(VISUAL, 0); field_70180_af.func_187214_a(APPEARANCE, 0); field_70180_af.func_187214_a(CAST, 0); field_70180_af.func_187214_a(MARK, BlockPos.field_177992_a); }
  /**
   * A follow range of 24 matches the 24-block radius used by validCombatTarget.
   */
  @Override protected void func_110147_ax() { super.func_110147_ax(); func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(24.0); }
  /**
   * Idle wandering yields whenever a cast, dash or target is active, so it never pulls the boss
   * off a fight. Player targeting skips spectators and creative-mode players.
   */
  @Override protected void func_184651_r() { field_70714_bg.func_75776_a(0, new EntityAISwimming(this)); field_70714_bg.func_75776_a(2, new BossPursuit(this)); field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.65d) { @Override public boolean func_75250_a() { return !casting() && !dashing() && func_70638_az() == null && super.func_75250_a(); } @Override public boolean func_75253_b() { return !casting() && !dashing() && func_70638_az() == null && super.func_75253_b(); } }); field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 10.0f)); field_70714_bg.func_75776_a(7, new EntityAILookIdle(this)); field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, EntityChampion.class)); field_70715_bh.func_75776_a(2, new DefenderTarget(this)); field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, 5, true, false, player -> player != null && !player.func_175149_v() && !player.field_71075_bZ.field_75098_d)); }

  /** Lazily rolls a profile from the current biome and time of day when none has been assigned yet. */
  public BossProfile profile() {
    // If the biome and time of day give no eligible elements, element 3 is used; otherwise one is
    // picked uniformly from the list before rolling with a fresh random seed at the current block
    // coordinates and dimension.
    if (profile == null) { List<Integer> elements = Catalog.eligible(field_70170_p.func_180494_b(func_180425_c()), field_70170_p.func_72935_r()); int element = elements.isEmpty() ? 3 : elements.get(field_70146_Z.nextInt(elements.size())); initialize(BossProfile.roll(field_70146_Z.nextLong(), 0, element, 0, field_70170_p.func_180494_b(func_180425_c()).getRegistryName().toString(), false, (int) field_70165_t, (int) field_70163_u, (int) field_70161_v, field_70170_p.field_73011_w.getDimension())); }
    return profile;
  }

  /**
   * The first ability can be ready 12 to 15 ticks after creation; the offset floorMod(id, 4)
   * staggers champions, so id 7 gives born + 15.
   */
  public void initialize(BossProfile value) { profile = value; applyProfile(true); Equipment.roll(this); born = field_70170_p.func_82737_E(); readyAt = born + 12L + Math.floorMod(func_145782_y(), 4); getEntityData().func_74782_a("exoEncounter", BossApi.describe(this)); }

  /**
   * When freshHealth is true, health is reset to the new maximum; otherwise it is kept but clipped
   * to the new maximum, as when loading saved data.
   */
  private void applyProfile(boolean freshHealth) {
    float old = func_110143_aJ();
    field_70180_af.func_187227_b(VISUAL, profile.visual());
    field_70180_af.func_187227_b(APPEARANCE, Appearance.roll(profile.seed));
    func_70105_a((float) (0.65d * profile.scale()), (float) (1.95d * profile.scale()));
    func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(profile.health);
    func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(profile.damage);
    func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(profile.armor);
    func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(profile.speed);
    // Knockback resistance grows by 0.002 per point of attributes[4] from 0.12: 100 points give
    // 0.32, and the 0.80 cap is reached at 340 points.
    func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(Math.min(0.80d, 0.12d + profile.attributes[4] * 0.002d));
    // Ranks 0 and 1 get a yellow bar, rank 3 red, and any other rank purple.
    func_96094_a(profile.name); func_174805_g(true); bar.func_186739_a(new TextComponentString(profile.name)); bar.func_186745_a(profile.rank < 2 ? BossInfo.Color.YELLOW : profile.rank == 3 ? BossInfo.Color.RED : BossInfo.Color.PURPLE);
    func_70606_j(freshHealth ? func_110138_aP() : Math.min(old, func_110138_aP())); field_70728_aV = profile.xp();
  }

  /** Resizes the hitbox when the synced visual value changes. */
  @Override public void func_184206_a(DataParameter<?> parameter) {
    super.func_184206_a(parameter);
    if (VISUAL.equals(parameter)) {
      // Runs on both sides whenever VISUAL changes, so a client rebuilds the scaled hitbox from
      // the rank stored in VISUAL without holding the profile.
      double scale = Catalog.rank(Math.floorMod(field_70180_af.func_187225_a(VISUAL), 4)).scale;
      func_70105_a((float) (0.65d * scale), (float) (1.95d * scale));
    }
  }

  /**
   * Low 4 bits of APPEARANCE, giving a skin index from 0 to 15.
   */
  public int appearanceSkin() { return field_70180_af.func_187225_a(APPEARANCE) & 15; }
  /**
   * Bits 4 to 11. For APPEARANCE 0x185 the skin is 5 and the flags are 24, so adornment(3) and
   * adornment(4) are true.
   */
  public int appearanceFlags() { return (field_70180_af.func_187225_a(APPEARANCE) >>> 4) & 255; }
  public boolean adornment(int bit) { return (appearanceFlags() & 1 << bit) != 0; }
  /**
   * On the server, the first valid target set after spawning marks the boss engaged and pulls the
   * next ability to at most 12 ticks away; later target changes leave readyAt alone.
   */
  @Override public void func_70624_b(EntityLivingBase target) { EntityLivingBase old = func_70638_az(); super.func_70624_b(target); if (!field_70170_p.field_72995_K && target != old && validCombatTarget(target) && !engaged) { engaged = true; readyAt = Math.min(readyAt, field_70170_p.func_82737_E() + 12L); } }

  public int visual() { return field_70180_af.func_187225_a(VISUAL); }
  /**
   * Decoding VISUAL 205 gives rank 205 mod 4 = 1, element (205 / 4) mod 12 = 3, skin (205 / 48)
   * mod 4 = 0 and style (205 / 192) mod 4 = 1.
   */
  public int visualRank() { return Math.floorMod(visual(), 4); }
  public int visualElement() { return Math.floorMod(visual() / 4, 12); }
  public int visualSkin() { return Math.floorMod(visual() / 48, 4); }
  public int visualStyle() { return Math.floorMod(visual() / 192, 4); }
  public boolean casting() { return field_70180_af.func_187225_a(CAST) > 0; }
  public int castKind() { return field_70180_af.func_187225_a(CAST) - 1; }
  public BlockPos mark() { return field_70180_af.func_187225_a(MARK); }
  public boolean func_184222_aU() { return false; }
  /**
   * Element 2 makes the boss count as undead for enchantment bonuses, and element 6 lets it
   * breathe underwater.
   */
  @Override public EnumCreatureAttribute func_70668_bt() { return visualElement() == 2 ? EnumCreatureAttribute.UNDEAD : EnumCreatureAttribute.UNDEFINED; }
  public boolean func_70648_aU() { return visualElement() == 6; }
  public boolean func_70692_ba() { return false; }
  /**
   * EntityRaider instances are never added to the boss bar, while removal runs for all tracking
   * players.
   */
  @Override public void func_184178_b(EntityPlayerMP player) { super.func_184178_b(player); if (!(this instanceof EntityRaider)) bar.func_186760_a(player); }
  @Override public void func_184203_c(EntityPlayerMP player) { super.func_184203_c(player); bar.func_186761_b(player); }
  /**
   * Forces the profile roll on first spawn, so stats and equipment exist before the first tick.
   */
  @Override public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) { profile(); return data; }

  public int combatRole() { return field_70180_af.func_187225_a(ROLE); }
  public int tactic() { return field_70180_af.func_187225_a(TACTIC); }
  public int encounterPhase() { return field_70180_af.func_187225_a(PHASE); }
  /**
   * The phase is clamped to 0..2. It shortens cast and melee cooldowns and raises melee damage
   * elsewhere in this class.
   */
  public void setEncounterPhase(int value) { field_70180_af.func_187227_b(PHASE, Math.max(0, Math.min(2, value))); }
  public UUID encounterGroup() { return encounterGroup; }
  public long tacticUntil() { return tacticUntil; }
  public long tacticReady() { return tacticReady; }
  public EntityLivingBase tacticTarget() { return tacticTarget; }
  /**
   * Ends any running tactic first, clamps the role to 0..4 (the range used to index
   * EncounterTactics.NAMES), re-equips for that role and rewrites the exoEncounter description
   * with the role name.
   */
  public void activateTactics(int role, UUID group) { finishTactic(); field_70180_af.func_187227_b(ROLE, Math.max(0, Math.min(4, role))); encounterGroup = group; Equipment.forRole(this, combatRole()); roleAppearance(); NBTTagCompound data = BossApi.describe(this); data.func_74778_a("role", EncounterTactics.NAMES[combatRole()]); if (this instanceof EntityRaider) data.func_74778_a("kind", "combatant"); getEntityData().func_74782_a("exoEncounter", data); }

  private void roleAppearance() {
    if (this instanceof EntityRaider) {
      int base = field_70180_af.func_187225_a(APPEARANCE) & 15;
      // Keeps the skin bits and replaces the flags: role 0 gets flags 24 (bits 3 and 4), and any
      // other role gets 8 (bit 3 only).
      field_70180_af.func_187227_b(APPEARANCE, base | ((combatRole() == 0 ? 24 : 8) << 4));
    }
  }
  /**
   * Duration and cooldown are both counted from the current world time, and the path is cleared so
   * the tactic starts from a standstill.
   */
  public void beginTactic(int kind, EntityLivingBase target, int duration, int cooldown) { field_70180_af.func_187227_b(TACTIC, kind); tacticTarget = target; tacticUntil = field_70170_p.func_82737_E() + duration; tacticReady = field_70170_p.func_82737_E() + cooldown; func_70661_as().func_75499_g(); }
  public void finishTactic() { field_70180_af.func_187227_b(TACTIC, 0); tacticTarget = null; }
  public boolean dashing() { return dashRemaining > 0; }
  /**
   * Target must be non-null, in the same dimension, within 24 blocks (squared distance 576) and
   * allowed by CombatLink.canHit.
   */
  public boolean validCombatTarget(EntityLivingBase target) { return target != null && target.field_71093_bK == field_71093_bK && func_70068_e(target) <= 24.0d * 24.0d && CombatLink.canHit(this, target); }
  /**
   * Returns the squared own width times four, plus the target's unsquared width; a width of 0.65
   * against a 0.6-wide target gives 1.69 + 0.6 = 2.29.
   */
  public double meleeReachSq(EntityLivingBase target) { return field_70130_N * field_70130_N * 4.0f + target.field_70130_N; }
  public String combatStatus() { return "Perseguição x" + String.format(Locale.ROOT, "%.3f", CombatTactics.pursuitSpeed(profile())) + " • corpo a corpo " + CombatTactics.meleeInterval(profile()) + " ticks • ativa " + Abilities.cooldown(profile()) + " ticks"; }
  /**
   * Ten ticks of dash take three combat steps (10, 6, 2, then -2), after which ability 1 fires at
   * the boss's own position.
   */
  public void startDash() { dashRemaining = 10; func_70661_as().func_75499_g(); }
  /**
   * Rejects unknown or unowned kinds, invalid targets, and any call during a cast or dash. Kind 0
   * marks the target's block, while kinds 1 and 2 mark the boss's own block.
   */
  public void startCast(int kind, EntityLivingBase target) { if (kind < 0 || kind > 2 || !profile().has(kind) || !validCombatTarget(target) || casting() || dashing()) return; BlockPos marked = kind == 0 ? target.func_180425_c() : func_180425_c(); castTarget = target; field_70180_af.func_187227_b(MARK, marked); field_70180_af.func_187227_b(CAST, kind + 1); windup = CombatTactics.windup(kind); func_70661_as().func_75499_g(); Abilities.begin(this, kind); }

  @Override public void func_70636_d() {
    // The combat step runs on one call in four, offset by the entity id so different champions
    // do not all step on the same call. Every counter decremented in combatStep therefore moves by
    // 4 per step.
    super.func_70636_d(); if (field_70170_p.field_72995_K || !func_70089_S()) return; profile(); if ((field_70173_aa + func_145782_y()) % 4 != 0) return; combatStep();
  }

  private void combatStep() {
    // Updates the boss-bar fraction once per combat step, clamped at 0 so negative health never
    // shows.
    bar.func_186735_a(Math.max(0.0f, func_110143_aJ() / func_110138_aP())); long now = field_70170_p.func_82737_E();
    // Clears a target that has left range, dimension or CombatLink permission, together with its
    // path, before tactics or casts can act on it.
    EntityLivingBase target = func_70638_az(); if (target != null && !validCombatTarget(target)) { func_70624_b(null); func_70661_as().func_75499_g(); target = null; }
    // When EncounterTactics handles this step, dash, cast and passive logic all wait for a later
    // step.
    if (EncounterTactics.step(this, target, now)) return;
    // The dash-end ability and a short melee lockout happen only if the target is still valid and
    // visible when the counter runs out.
    if (dashRemaining > 0) { dashRemaining -= 4; if (dashRemaining <= 0 && validCombatTarget(target) && func_70635_at().func_75522_a(target)) { Abilities.cast(this, 1, func_180425_c()); meleeReady = Math.max(meleeReady, now + 8L); } return; }
    // A cast is cancelled, with a 40-tick cooldown, if the target changed, became invalid or left
    // sight. A finished cast uses a cooldown of at least 56 ticks, reduced by 8 per phase, so a
    // base of 80 at phase 2 gives 64.
    if (casting()) { if (target != castTarget || !validCombatTarget(target) || !func_70635_at().func_75522_a(target)) { field_70180_af.func_187227_b(CAST, 0); castTarget = null; readyAt = now + 40L; return; } windup -= 4; if (windup <= 0) { int kind = castKind(); BlockPos marked = mark(); field_70180_af.func_187227_b(CAST, 0); castTarget = null; lastAbility = kind; readyAt = now + Math.max(56, Abilities.cooldown(profile) - encounterPhase() * 8); meleeReady = Math.max(meleeReady, now + 8L); Abilities.cast(this, kind, marked); } return; }
    // Steps only fall where (ticks existed + entity id) is a multiple of 4, so the only
    // step with a remainder below 4 is the one at 0. Abilities.passive therefore fires once per
    // 100 calls.
    if (Math.floorMod(field_70173_aa + func_145782_y(), 100) < 4) Abilities.passive(this);
    // CombatTactics.choose gets the distance and the last ability; a negative result means nothing
    // fits and no cast starts.
    if (validCombatTarget(target) && now >= readyAt && func_70635_at().func_75522_a(target)) { int kind = CombatTactics.choose(profile, func_70068_e(target), lastAbility); if (kind >= 0) startCast(kind, target); }
  }

  /**
   * Returns a copy, so callers cannot change the stored contributors.
   */
  public Map<UUID, Long> contributors() { return new HashMap<UUID, Long>(contributors); }

  @Override public boolean func_70097_a(DamageSource source, float amount) {
    // Damage reduction from abilities and then tactics runs only on the server, before vanilla
    // handling applies the reduced amount.
    if (!field_70170_p.field_72995_K) { amount = EncounterTactics.reduce(this, source, Abilities.reduce(profile(), source, amount)); } boolean damaged = super.func_70097_a(source, amount);
    if (damaged && !field_70170_p.field_72995_K && amount > 0.0f) {
      // For a champion with a role, a hit of 4 or more breaks tactics 1 and 3, with a 40-tick
      // delay before the next tactic, and cancels any cast with a 40-tick cooldown.
      if (combatRole() >= 0 && amount >= 4.0f) { if (tactic() == 1 || tactic() == 3) { finishTactic(); tacticReady = Math.max(tacticReady, field_70170_p.func_82737_E() + 40L); } if (casting()) { field_70180_af.func_187227_b(CAST, 0); castTarget = null; readyAt = field_70170_p.func_82737_E() + 40L; } }
      Entity direct = source.func_76346_g();
      // Other champions are never taken as retaliation targets, which stops bosses from fighting
      // each other over splash damage.
      if (direct instanceof EntityLivingBase && !(direct instanceof EntityChampion) && validCombatTarget((EntityLivingBase) direct)) { func_70604_c((EntityLivingBase) direct); func_70624_b((EntityLivingBase) direct); }
      // Credit goes to the attacking player, or to the owner of a tamed attacker when that owner
      // is a server player.
      EntityPlayerMP player = direct instanceof EntityPlayerMP ? (EntityPlayerMP) direct : direct instanceof EntityTameable && ((EntityTameable) direct).func_70902_q() instanceof EntityPlayerMP ? (EntityPlayerMP) ((EntityTameable) direct).func_70902_q() : null;
      // Once 16 players are recorded, new players are ignored, but recorded ones still get their
      // timestamp refreshed.
      if (player != null && !player.func_175149_v() && (contributors.size() < 16 || contributors.containsKey(player.func_110124_au()))) contributors.put(player.func_110124_au(), field_70170_p.func_82737_E());
    }
    return damaged;
  }

  @Override public boolean func_70652_k(Entity target) {
    // Melee is refused during casts or dashes, before meleeReady, and for targets that are
    // invalid, out of reach or unseen; returning false reports no hit.
    if (field_70170_p.field_72995_K || casting() || dashing() || field_70170_p.func_82737_E() < meleeReady || !(target instanceof EntityLivingBase) || !validCombatTarget((EntityLivingBase) target) || func_70068_e(target) > meleeReachSq((EntityLivingBase) target) || !func_70635_at().func_75522_a(target)) return false;
    // The cooldown is reset before damage is dealt, so a missed swing still costs it; the interval
    // shrinks by 2 per phase, down to a floor of 14 ticks.
    BossProfile profile = profile(); meleeReady = field_70170_p.func_82737_E() + Math.max(14, CombatTactics.meleeInterval(profile) - encounterPhase() * 2); EntityLivingBase living = (EntityLivingBase) target;
    float amount = (float) profile.damage + Math.min(3.0f, EnchantmentHelper.func_152377_a(func_184614_ca(), living.func_70668_bt()));
    // With the fortuna element and profile slot 4, the crit chance in percent is attributes[5] /
    // 5, capped at 20, so 50 points give 10%.
    if (Catalog.element(profile.element).id.equals("fortuna") && profile.has(4) && field_70146_Z.nextInt(100) < Math.min(20, profile.attributes[5] / 5)) amount *= 1.2f;
    // Phase adds 5% per level and the total is capped at 22, so 20 damage at phase 2 becomes 22.
    boolean damaged = target.func_70097_a(DamageSource.func_76358_a(this), (float) Math.min(22.0d, amount * (1.0d + encounterPhase() * 0.05d)));
    if (damaged) {
      // Knockback level and fire aspect level from equipment are capped at a strength of 0.6 and a
      // burn of 4 respectively.
      int push = EnchantmentHelper.func_77501_a(this); if (push > 0) living.func_70653_a(this, Math.min(0.6f, push * 0.2f), field_70165_t - target.field_70165_t, field_70161_v - target.field_70161_v);
      int burn = EnchantmentHelper.func_90036_a(this); if (burn > 0) target.func_70015_d(Math.min(4, burn * 2));
      EnchantmentHelper.func_151384_a(living, this); EnchantmentHelper.func_151385_b(this, living);
      // With the trevas element and profile slot 4, each landed hit heals 0.4 plus 0.2 per rank.
      if (Catalog.element(profile.element).id.equals("trevas") && profile.has(4)) func_70691_i(0.4f + profile.rank * 0.2f);
    }
    return damaged;
  }

  @Override public void func_70645_a(DamageSource source) {
    // The dead and rewarded flags keep a repeated death call from running the death handling or
    // paying rewards twice.
    if (field_70729_aU || rewarded) return; super.func_70645_a(source);
    // Hides the bar, hands rewards to Rewards.defeat and, for natural profiles, frees the
    // profile's slot in the world's RegionLedger.
    if (!field_70170_p.field_72995_K && field_70729_aU && !rewarded) { rewarded = true; bar.func_186735_a(0.0f); bar.func_186758_d(false); Rewards.defeat(this, source); if (profile().natural && field_70170_p instanceof WorldServer) RegionLedger.get((WorldServer) field_70170_p).release(profile, func_110124_au()); }
  }

  /**
   * Removal also frees the ledger slot for natural profiles and hides the bar; it checks the
   * profile field directly so that removal never rolls a new profile.
   */
  @Override public void func_70106_y() { if (!field_70170_p.field_72995_K && profile != null && profile.natural && field_70170_p instanceof WorldServer) RegionLedger.get((WorldServer) field_70170_p).release(profile, func_110124_au()); bar.func_186758_d(false); super.func_70106_y(); }
  /**
   * Players in creative mode, or a null player, get no experience.
   */
  @Override protected int func_70693_a(EntityPlayer player) { return player == null || player.func_184812_l_() ? 0 : profile().xp(); }
  /**
   * Left empty, so the default loot step drops nothing.
   */
  @Override protected void func_70628_a(boolean byPlayer, int fortune) { }
  @Override protected SoundEvent func_184601_bQ(DamageSource source) { return SoundEvents.field_187602_cF; }
  @Override protected SoundEvent func_184615_bR() { return SoundEvents.field_187599_cE; }

  @Override public void func_70014_b(NBTTagCompound value) {
    // profile() here rolls and saves a profile if none exists yet, so every saved champion carries
    // an exoBoss tag.
    super.func_70014_b(value); value.func_74768_a("encounterRole", combatRole()); value.func_74768_a("encounterPhase", encounterPhase()); if (encounterGroup != null) value.func_186854_a("encounterGroup", encounterGroup); value.func_74772_a("meleeReady", meleeReady); value.func_74768_a("lastAbility", lastAbility); value.func_74782_a("exoBoss", profile().save()); value.func_74757_a("rewarded", rewarded); value.func_74772_a("readyAt", readyAt); value.func_74772_a("born", born);
    NBTTagList contributorList = new NBTTagList();
    for (Map.Entry<UUID, Long> entry : contributors.entrySet()) { NBTTagCompound item = new NBTTagCompound(); item.func_186854_a("id", entry.getKey()); item.func_74772_a("at", entry.getValue()); contributorList.func_74742_a(item); }
    value.func_74782_a("contributors", contributorList);
  }

  @Override public void func_70037_a(NBTTagCompound value) {
    // The custom name is read before applyProfile overwrites it with the profile name and is
    // restored if non-empty; saved data without an exoBoss tag rolls a fresh profile instead.
    super.func_70037_a(value); if (value.func_150297_b("exoBoss", Constants.NBT.TAG_COMPOUND)) { profile = BossProfile.load(value.func_74775_l("exoBoss")); String custom = func_95999_t(); applyProfile(false); if (!custom.isEmpty()) func_96094_a(custom); } else profile();
    // Loading never resumes a tactic, cast or dash. The next tactic waits 40 ticks, readyAt is
    // clamped to between 40 and 240 ticks ahead, and meleeReady to between 8 and 20 ticks ahead.
    field_70180_af.func_187227_b(ROLE, value.func_74764_b("encounterRole") ? Math.max(-1, Math.min(4, value.func_74762_e("encounterRole"))) : -1); field_70180_af.func_187227_b(PHASE, Math.max(0, Math.min(2, value.func_74762_e("encounterPhase")))); encounterGroup = value.func_186855_b("encounterGroup") ? value.func_186857_a("encounterGroup") : null; field_70180_af.func_187227_b(TACTIC, 0); tacticTarget = null; tacticReady = field_70170_p.func_82737_E() + 40L; roleAppearance(); func_110163_bv(); rewarded = value.func_74767_n("rewarded"); long now = field_70170_p.func_82737_E(); readyAt = Math.max(now + 40L, Math.min(now + 240L, value.func_74763_f("readyAt"))); meleeReady = Math.max(now + 8L, Math.min(now + 20L, value.func_74763_f("meleeReady"))); lastAbility = value.func_74764_b("lastAbility") ? Math.max(-1, Math.min(2, value.func_74762_e("lastAbility"))) : -1; born = value.func_74763_f("born"); field_70180_af.func_187227_b(CAST, 0); windup = 0; dashRemaining = 0; castTarget = null; contributors.clear();
    NBTTagList storedContributors = value.func_150295_c("contributors", Constants.NBT.TAG_COMPOUND);
    // Reads at most 16 entries, matching the live cap, and skips entries without an id.
    for (int i = 0; i < Math.min(16, storedContributors.func_74745_c()); i++) { NBTTagCompound item = storedContributors.func_150305_b(i); if (item.func_186855_b("id")) contributors.put(item.func_186857_a("id"), item.func_74763_f("at")); }
    // Rebuilds the exoEncounter description so it reflects the loaded profile and role.
    getEntityData().func_74782_a("exoEncounter", BossApi.describe(this));
  }

}
