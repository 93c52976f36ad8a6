// Stand-in for Minecraft 1.12.2's EntityLiving: AI task lists run every tick, navigator, move/look helpers, senses, attack target.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks(), field_70715_bh = new EntityAITasks();
    private final PathNavigate navigator = new PathNavigate(this);
    private final EntityMoveHelper moveHelper = new EntityMoveHelper(this);
    private final EntityLookHelper lookHelper = new EntityLookHelper(this);
    private final EntitySenses senses = new EntitySenses(this);
    private final float[] dropChances = {0.085F, 0.085F, 0.085F, 0.085F, 0.085F, 0.085F};
    protected int field_70728_aV;
    private EntityLivingBase attackTarget;
    private boolean persistent, pickUpLoot;

    public EntityLiving(World world) { super(world); if (world != null && !world.field_72995_K) func_184651_r(); }
    protected void func_184651_r() { }
    @Override protected void func_110147_ax() { super.func_110147_ax(); func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D); }
    public PathNavigate func_70661_as() { return navigator; }
    public EntityMoveHelper func_70605_aq() { return moveHelper; }
    public EntityLookHelper func_70671_ap() { return lookHelper; }
    public EntitySenses func_70635_at() { return senses; }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
    /**
     * Returns the data untouched, unlike Minecraft, which also adds a random follow-range bonus.
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) { return data; }
    public void func_110163_bv() { persistent = true; }
    public void func_98053_h(boolean canPickUpLoot) { pickUpLoot = canPickUpLoot; }
    protected boolean func_70692_ba() { return !persistent; }
    public void func_184642_a(EntityEquipmentSlot slot, float chance) { dropChances[slot.ordinal()] = chance; }
    @Override protected int func_70693_a(EntityPlayer player) { return field_70728_aV; }
    /** Each tick: target tasks, goal tasks, then the path and the move and look helpers. */
    @Override protected void func_70626_be() { field_70715_bh.func_75774_a(); field_70714_bg.func_75774_a(); navigator.func_75501_e(); moveHelper.func_75641_c(); lookHelper.func_75649_a(); }
    /** Equipment drops by its drop chance when mob loot is on. */
    @Override public void func_70645_a(DamageSource source) {
        boolean first = !field_70729_aU; super.func_70645_a(source);
        // Equipment may drop on any death here, unlike Minecraft, which needs a recent player hit
        // unless the chance is above 1.
        if (first && !field_70170_p.field_72995_K && field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
            for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) if (!func_184582_a(slot).func_190926_b() && field_70146_Z.nextFloat() < dropChances[slot.ordinal()]) func_70099_a(func_184582_a(slot), 0.0F);
    }
    /**
     * Drop chances are saved as one key per slot here, unlike Minecraft's ArmorDropChances and
     * HandDropChances lists.
     */
    @Override protected void func_70014_b(NBTTagCompound tag) { super.func_70014_b(tag); tag.func_74757_a("PersistenceRequired", persistent); tag.func_74757_a("CanPickUpLoot", pickUpLoot); for (EntityEquipmentSlot s : EntityEquipmentSlot.values()) tag.func_74776_a("Drop" + s.name(), dropChances[s.ordinal()]); }
    @Override protected void func_70037_a(NBTTagCompound tag) { super.func_70037_a(tag); persistent = tag.func_74767_n("PersistenceRequired"); pickUpLoot = tag.func_74767_n("CanPickUpLoot"); for (EntityEquipmentSlot s : EntityEquipmentSlot.values()) if (tag.func_74764_b("Drop" + s.name())) dropChances[s.ordinal()] = tag.func_74760_g("Drop" + s.name()); }
}
