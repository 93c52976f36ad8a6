// Stand-in for Minecraft 1.12.2's EntityLivingBase: attributes, health, damage and death, effects, equipment, knockback, sight.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private float health;
    public boolean field_70729_aU, swinging;
    public int field_70725_aQ;
    private EntityLivingBase revengeTarget; private int revengeTimer;
    protected EntityPlayer attackingPlayer;

    public EntityLivingBase(World world) { super(world); func_110147_ax(); func_70606_j(func_110138_aP()); }
    @Override protected void func_70088_a() { }
    protected void func_110147_ax() {
        for (IAttribute a : new IAttribute[] {SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111266_c, SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_188791_g}) attributes.func_111150_b(a);
    }
    public AttributeMap func_110140_aT() { return attributes; }
    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.func_111151_a(attribute); }
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(func_110138_aP(), value)); }
    public void func_70691_i(float amount) { if (health > 0.0F) func_70606_j(health + amount); }
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }
    public boolean func_70648_aU() { return false; }
    public void func_184609_a(EnumHand hand) { swinging = true; }
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }
    protected SoundEvent func_184615_bR() { return null; }

    public void func_70604_c(EntityLivingBase target) { revengeTarget = target; revengeTimer = field_70173_aa; }
    public EntityLivingBase func_70643_av() { return revengeTarget; }
    public int func_142015_aE() { return revengeTimer; }
    public EntityLivingBase func_94060_bK() { return attackingPlayer != null ? attackingPlayer : revengeTarget; }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.field_190927_a); }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }
    public int func_70658_aO() {
        double armor = func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
        // Armor items add their value directly, even when held in a hand, unlike Minecraft, where
        // armor counts only through modifiers in its own slot.
        for (ItemStack stack : equipment.values()) if (stack.func_77973_b() instanceof ItemArmor) armor += ((ItemArmor) stack.func_77973_b()).field_77879_b;
        return (int) Math.min(30, armor);
    }

    public Collection<PotionEffect> func_70651_bq() { return effects.values(); }
    /**
     * The whole effect is replaced when the new one is longer or stronger: old amplifier 3 for 100
     * ticks is replaced by amplifier 0 for 200, unlike Minecraft, which keeps the stronger
     * amplifier.
     */
    public void func_70690_d(PotionEffect effect) { PotionEffect old = effects.get(effect.func_188419_a()); if (old == null || old.func_76459_b() < effect.func_76459_b() || old.func_76458_c() < effect.func_76458_c()) effects.put(effect.func_188419_a(), effect); }
    public void func_184589_d(Potion potion) { effects.remove(potion); }

    /** Lowers health by the amount (no armor, no immunity frames here), remembers the attacker and dies at 0. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        // No knockback or hurt sound follows the hit here, unlike Minecraft.
        if (field_70170_p.field_72995_K || health <= 0.0F) return false;
        if (source.func_76346_g() instanceof EntityLivingBase) func_70604_c((EntityLivingBase) source.func_76346_g());
        if (source.func_76346_g() instanceof EntityPlayer) attackingPlayer = (EntityPlayer) source.func_76346_g();
        func_70606_j(health - Math.max(0.0F, amount));
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }
    public void func_70645_a(DamageSource source) {
        if (field_70729_aU) return; field_70729_aU = true;
        // Looting is always 0 here, unlike Minecraft, which reads it from the killer's weapon.
        if (!field_70170_p.field_72995_K && field_70170_p.func_82736_K().func_82766_b("doMobLoot")) func_70628_a(attackingPlayer != null, 0);
    }
    protected void func_70628_a(boolean byPlayer, int looting) { }
    protected int func_70693_a(EntityPlayer player) { return 0; }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        if (field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        double f = Math.sqrt(xRatio * xRatio + zRatio * zRatio); if (f < 1.0E-4D) return;
        field_70133_I = true; field_70159_w = field_70159_w / 2 - xRatio / f * strength; field_70179_y = field_70179_y / 2 - zRatio / f * strength;
        if (field_70122_E) field_70181_x = Math.min(0.4D, field_70181_x / 2 + strength);
    }

    /** A ray from eye to eye that no movement-blocking block cuts. */
    public boolean func_70685_l(Entity e) {
        double x = field_70165_t, y = field_70163_u + func_70047_e(), z = field_70161_v, dx = e.field_70165_t - x, dy = e.field_70163_u + e.func_70047_e() - y, dz = e.field_70161_v - z;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.2D);
        // Points are sampled 0.2 blocks apart, so a block corner between samples can be missed,
        // unlike Minecraft's block-by-block ray trace.
        for (int i = 1; i < steps; i++) if (field_70170_p.func_180495_p(new BlockPos(x + dx * i / steps, y + dy * i / steps, z + dz * i / steps)).func_185904_a().func_76230_c()) return false;
        return true;
    }

    /** Effects run down; a dead entity is removed 20 ticks after death, awarding its experience; a live one updates. */
    @Override public void func_70071_h_() {
        super.func_70071_h_(); swinging = false;
        effects.values().removeIf(effect -> !effect.func_76455_a());
        if (health <= 0.0F) {
            // Experience goes straight to the killing player here, instead of as orbs dropped in
            // the world.
            if (++field_70725_aQ >= 20) { func_70106_y(); if (attackingPlayer != null && field_70170_p.func_82736_K().func_82766_b("doMobLoot")) attackingPlayer.func_71023_q(func_70693_a(attackingPlayer)); }
            return;
        }
        func_70636_d();
    }
    /** Falls, moves by its motion (slowed on the ground) and runs the entity's own actions. */
    public void func_70636_d() {
        func_70626_be();
        field_70181_x -= 0.08D; move(field_70159_w, field_70181_x, field_70179_y);
        double drag = field_70122_E ? 0.546D : 0.91D; field_70159_w *= drag; field_70179_y *= drag; field_70181_x *= 0.98D;
        if (Math.abs(field_70159_w) < 0.003D) field_70159_w = 0; if (Math.abs(field_70179_y) < 0.003D) field_70179_y = 0;
    }
    protected void func_70626_be() { }
    /** Walks one step toward a point at the given speed factor, scaled by the movement-speed attribute and slowness. */
    public void walkToward(double x, double z, double speed) {
        double dx = x - field_70165_t, dz = z - field_70161_v, d = Math.sqrt(dx * dx + dz * dz); if (d < 1.0E-4D) return;
        PotionEffect slow = effects.get(MobEffects.field_76421_d);
        double step = Math.min(d, speed * func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.6D * (slow == null ? 1 : Math.max(0, 1 - 0.15D * (slow.func_76458_c() + 1))));
        field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz)); move(dx / d * step, 0, dz / d * step);
    }

    @Override protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("Health", health); tag.func_74768_a("DeathTime", field_70725_aQ);
        // Only base attribute values and effect names are stored, unlike Minecraft's attribute
        // list with modifiers and numeric effect ids.
        NBTTagCompound attrs = new NBTTagCompound(); for (IAttributeInstance a : attributes.func_111146_a()) attrs.func_74780_a(a.func_111123_a().func_111108_a(), a.func_111125_b()); tag.func_74782_a("Attributes", attrs);
        NBTTagList items = new NBTTagList(); for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) { NBTTagCompound item = func_184582_a(slot).func_77955_b(new NBTTagCompound()); item.func_74778_a("Slot", slot.name()); items.func_74742_a(item); } tag.func_74782_a("Equipment", items);
        NBTTagList list = new NBTTagList(); for (PotionEffect e : effects.values()) { NBTTagCompound t = new NBTTagCompound(); t.func_74778_a("Id", e.func_188419_a().toString()); t.func_74768_a("Duration", e.func_76459_b()); t.func_74768_a("Amplifier", e.func_76458_c()); list.func_74742_a(t); } tag.func_74782_a("ActiveEffects", list);
    }
    /** Attributes come back before health, so a raised maximum keeps the saved health. */
    @Override protected void func_70037_a(NBTTagCompound tag) {
        NBTTagCompound attrs = tag.func_74775_l("Attributes"); for (IAttributeInstance a : attributes.func_111146_a()) if (attrs.func_74764_b(a.func_111123_a().func_111108_a())) a.func_111128_a(attrs.func_74769_h(a.func_111123_a().func_111108_a()));
        func_70606_j(tag.func_74760_g("Health")); field_70725_aQ = tag.func_74762_e("DeathTime");
        NBTTagList items = tag.func_150295_c("Equipment", 10); for (int i = 0; i < items.func_74745_c(); i++) equipment.put(EntityEquipmentSlot.valueOf(items.func_150305_b(i).func_74779_i("Slot")), new ItemStack(items.func_150305_b(i)));
        NBTTagList list = tag.func_150295_c("ActiveEffects", 10);
        // Only these two effects load back; any other saved effect is dropped, unlike Minecraft,
        // which reads any effect by id.
        for (int i = 0; i < list.func_74745_c(); i++) for (Potion p : new Potion[] {MobEffects.field_76421_d, MobEffects.field_76437_t}) if (p.toString().equals(list.func_150305_b(i).func_74779_i("Id"))) func_70690_d(new PotionEffect(p, list.func_150305_b(i).func_74762_e("Duration"), list.func_150305_b(i).func_74762_e("Amplifier")));
    }
    public String describeEffects() { return new ArrayList<>(effects.values()).toString(); }
}
