// Stand-in for Minecraft 1.12.2's DamageSource (and its entity/indirect kinds, folded into one class).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76379_h = new DamageSource("fall", null).func_76348_h();
    public final String field_76373_n;
    private final Entity trueSource;
    private boolean projectile, magic, fire, unblockable;

    public DamageSource(String type, Entity trueSource) { field_76373_n = type; this.trueSource = trueSource; }
    public static DamageSource func_76358_a(Entity mob) { return new DamageSource("mob", mob); }
    public static DamageSource func_76365_a(Entity player) { return new DamageSource("player", player); }
    /**
     * The direct entity is dropped, here and in the arrow factory; Minecraft keeps it as the
     * immediate source beside the true one.
     */
    public static DamageSource func_76354_b(Entity source, Entity indirect) { return new DamageSource("indirectMagic", indirect).func_76348_h().func_82726_p(); }
    public static DamageSource func_76353_a(Entity arrow, Entity shooter) { return new DamageSource("arrow", shooter).func_76349_b(); }
    public Entity func_76346_g() { return trueSource; }
    public boolean func_76347_k() { return fire; }
    public boolean func_76352_a() { return projectile; }
    public boolean func_82725_o() { return magic; }
    public boolean func_76363_c() { return unblockable; }
    public DamageSource func_76349_b() { projectile = true; return this; }
    public DamageSource func_82726_p() { magic = true; return this; }
    public DamageSource func_76361_j() { fire = true; return this; }
    public DamageSource func_76348_h() { unblockable = true; return this; }
}
