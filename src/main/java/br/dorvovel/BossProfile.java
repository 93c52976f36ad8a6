/*
 * Builds an immutable boss stat block from a seed, rank, element and level, and converts it to and
 * from NBT. roll takes every random value from one Random seeded with the seed, so the order of
 * draws is part of what a seed means. load reverses save and rejects tags with a wrong schema,
 * array sizes, duplicate or out-of-range abilities, or stats outside fixed bounds. difficulty is
 * recomputed on each call and feeds coins, xp and quality; describe adds these with labels to a
 * fresh saved tag.
 */
package br.dorvovel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public final class BossProfile {
    /**
     * Index order matters: 0 feeds damage, 1 speed, 2 health, 3 ability damage and difficulty, 4
     * armor and 5 quality.
     */
    public static final String[] ATTRIBUTES = {"forca","agilidade","vitalidade","inteligencia","vontade","sorte"};
    public final long seed; public final int rank, element, level, skin, style; public final int[] attributes, abilities;
    public final double health, damage, armor, speed; public final String name, biome; public final boolean natural;
    public final int anchorX, anchorY, anchorZ, dimension;

    private BossProfile(long seed,int rank,int element,int level,int skin,int style,int[] attrs,int[] abilities,double hp,double dmg,double arm,double spd,String name,String biome,boolean natural,int x,int y,int z,int dim) {
        this.seed=seed; this.rank=rank; this.element=element; this.level=level; this.skin=skin; this.style=style; this.attributes=attrs.clone(); this.abilities=abilities.clone();
        this.health=hp; this.damage=dmg; this.armor=arm; this.speed=spd; this.name=name; this.biome=biome; this.natural=natural; this.anchorX=x; this.anchorY=y; this.anchorZ=z; this.dimension=dim;
    }

    /** Rolls a new profile; the result is fully determined by the seed and the arguments. */
    public static BossProfile roll(long seed,int rank,int element,int level,String biome,boolean natural,int x,int y,int z,int dim) {
        // Out-of-range inputs are clamped or wrapped, not rejected: rank to 0-3, level to 0-120,
        // element modulo the catalog size, so -1 becomes the last element.
        rank = Math.max(0, Math.min(3, rank)); element = Math.floorMod(element, Catalog.size()); level = Math.max(0, Math.min(120, level));
        // Adding, removing or reordering any r call below shifts every later draw, so an existing
        // seed would roll a different profile.
        Random r = new Random(seed); Catalog.Rank rr = Catalog.rank(rank);
        int base = 8 + rank * 12; int[] a = new int[6];
        // Each attribute is 8 + 12·rank plus a roll of 0 to 7 + 8·rank plus level/3; rank 1 at
        // level 30 gives 30 to 45.
        for (int i=0;i<a.length;i++) a[i] = base + r.nextInt(8+rank*8) + level/3;
        // The focus attribute gains 10 + 10·rank: vigor feeds 0, vento and raio 1, terra and
        // natureza 2, fortuna 5, any other element 3; attribute 4 is never the focus.
        String e = Catalog.element(element).id; int focus = e.equals("vigor")?0:(e.equals("vento")||e.equals("raio"))?1:(e.equals("terra")||e.equals("natureza"))?2:e.equals("fortuna")?5:3; a[focus] += 10+rank*10;
        int count = rr.abilitiesMin + r.nextInt(rr.abilitiesMax - rr.abilitiesMin + 1); List<Integer> all = new ArrayList<Integer>(Arrays.asList(0,1,2,3,4)); Collections.shuffle(all,r);
        // From rank 2 up, the first pick is an active index 0-2, the second a passive 3-4, and
        // later slots take shuffled leftovers without repeats, which is what load demands; lower
        // ranks take only the first shuffled index.
        int[] picked = new int[count]; if (rank>=2) { picked[0]=r.nextInt(3); picked[1]=3+r.nextInt(2); List<Integer> rest = new ArrayList<Integer>(); for (int v:all) if (v!=picked[0]&&v!=picked[1]) rest.add(v); for (int i=2;i<count;i++) picked[i]=rest.get(i-2); } else picked[0]=all.get(0);
        // levelFactor runs from 1.0 up to 1.96 at level 120. Health then stays between the rank floor
        // and 1400.
        double levelFactor = 1.0D + Math.min(120,level) * 0.008D; double hp = Math.max(rr.health, Math.min(1400D, (rr.health + (a[2]-base)*0.45D) * (1.0D + r.nextDouble()*0.22D) * levelFactor * Settings.healthMultiplier * (1.0D + rank * 0.08D)));
        // Damage scales by only the square root of levelFactor, about 1.4 at level 120.
        double dm = Math.max(rr.damage, Math.min(22D, (rr.damage + (a[0]-base)*0.035D) * (1.0D + r.nextDouble()*0.15D) * Math.sqrt(levelFactor) * Settings.damageMultiplier * (1.0D + rank * 0.05D)));
        // Armor is the rank base plus 0-2 plus 1% of attribute 4, capped at 8; speed is 0.235 +
        // 0.00055·agility plus up to 0.015, capped at 0.34, so agility 100 gives 0.29 to 0.305.
        double ar = Math.min(8D, rr.armor + r.nextInt(3) + a[4]*0.01D); double sp = Math.min(0.34D, 0.235D + a[1]*0.00055D + r.nextDouble()*0.015D);
        // Water bosses take their suffix from the biome, tested in order ocean, river, swamp, so a
        // biome matching two takes the first.
        String realm = Catalog.element(element).suffix; if (e.equals("agua")) realm = biome.contains("ocean")?"dos Mares":biome.contains("river")?"das Correntes":biome.contains("swamp")?"dos Mangues":"das Marés";
        String title = Catalog.name(r) + (rr.authority.isEmpty()?"" : " " + rr.authority) + " " + realm;
        return new BossProfile(seed,rank,element,level,r.nextInt(4),r.nextInt(4),a,picked,hp,dm,ar,sp,title,biome,natural,x,y,z,dim);
    }

    public boolean has(int ability) { for (int id:abilities) if(id==ability) return true; return false; }
    /**
     * Packs four small fields into one int: rank 2, element 5, skin 1, style 3 gives 2 + 20 + 48 +
     * 576 = 646.
     */
    public int visual() { return rank + 4*element + 48*skin + 192*style; }
    /**
     * Example: rank 1 (equipment guess 8), 200 health, 4 armor, 6 damage, two abilities and
     * attribute 3 at 50 give 200·1.48 + 72 + 56 + 15 = 439.
     */
    public int difficulty() { return (int)Math.min(10000D, health*(1D + (armor + armorEquipmentEstimate())/25D) + damage*12D + abilities.length*28 + attributes[3]*0.3D); }
    private double armorEquipmentEstimate(){ return new int[]{4,8,13,18}[rank]; }
    /**
     * The example's 439 gives 62 coins and 146 xp; weak profiles still get at least 12 coins and
     * 15 xp.
     */
    public int coins() { return Math.max(12, Math.min(2000, difficulty()/7)); }
    public int xp() { return Math.max(15, Math.min(1000, difficulty()/3)); }
    /**
     * Attribute 5 adds at most 6, reached at 90 points, and the total stops at 90.
     */
    public int quality() { return Math.min(90, 8 + rank*18 + difficulty()/60 + Math.min(6, attributes[5]/15)); }
    public double scale() { return Catalog.rank(rank).scale; }

    public NBTTagCompound save() {
        NBTTagCompound tag=new NBTTagCompound(); tag.func_74768_a("schema",1); tag.func_74772_a("seed",seed); tag.func_74768_a("rank",rank); tag.func_74768_a("element",element); tag.func_74768_a("level",level); tag.func_74768_a("skin",skin); tag.func_74768_a("style",style);
        tag.func_74783_a("attributes",attributes); tag.func_74783_a("abilities",abilities); tag.func_74780_a("health",health); tag.func_74780_a("damage",damage); tag.func_74780_a("armor",armor); tag.func_74780_a("speed",speed);
        tag.func_74778_a("name",name); tag.func_74778_a("biome",biome); tag.func_74757_a("natural",natural); tag.func_74768_a("anchorX",anchorX); tag.func_74768_a("anchorY",anchorY); tag.func_74768_a("anchorZ",anchorZ); tag.func_74768_a("dimension",dimension);
        return tag;
    }

    public static BossProfile load(NBTTagCompound tag) {
        int rank = Math.max(0, Math.min(3, tag.func_74762_e("rank"))); int element = Math.floorMod(tag.func_74762_e("element"), Catalog.size());
        int[] attrs = tag.func_74759_k("attributes"); int[] abilities = tag.func_74759_k("abilities");
        // Ranks below 2 must hold exactly one ability and ranks 2-3 two to four; any breach, like
        // a wrong schema or attribute count, throws IllegalArgumentException, which callers must
        // handle.
        if (tag.func_74762_e("schema")!=1 || attrs.length!=6 || abilities.length < (rank<2?1:2) || abilities.length > (rank<2?1:4)) throw new IllegalArgumentException("Invalid boss profile");
        Set<Integer> seen=new HashSet<Integer>(); for(int v:attrs) if(v<8||v>1000) throw new IllegalArgumentException("attribute"); for(int id:abilities)if(id<0||id>4||!seen.add(id))throw new IllegalArgumentException("ability");
        // Bosses of rank 2 or more need at least one active id (below 3) and one passive (3 or 4),
        // matching how roll picks them.
        if(rank>=2){boolean active=false,passive=false;for(int id:abilities){active|=id<3;passive|=id>=3;}if(!active||!passive)throw new IllegalArgumentException("boss needs active and passive powers");}
        // Upper bounds match roll's caps of 1400, 22, 8 and 0.34; values must also be finite and
        // the name 1-100 characters.
        double hp=tag.func_74769_h("health"), dmg=tag.func_74769_h("damage"), arm=tag.func_74769_h("armor"), spd=tag.func_74769_h("speed"); if(!Double.isFinite(hp)||!Double.isFinite(dmg)||!Double.isFinite(arm)||!Double.isFinite(spd)||hp<20||hp>1400||dmg<1||dmg>22||arm<0||arm>8||spd<0.1||spd>0.34||tag.func_74779_i("name").isEmpty()||tag.func_74779_i("name").length()>100)throw new IllegalArgumentException("stats/name");
        // level, skin and style are clamped or wrapped instead of checked, so odd values load
        // without error.
        return new BossProfile(tag.func_74763_f("seed"),rank,element,Math.max(0,Math.min(120,tag.func_74762_e("level"))),Math.floorMod(tag.func_74762_e("skin"),4),Math.floorMod(tag.func_74762_e("style"),4),attrs,abilities,hp,dmg,arm,spd,tag.func_74779_i("name"),tag.func_74779_i("biome"),tag.func_74767_n("natural"),tag.func_74762_e("anchorX"),tag.func_74762_e("anchorY"),tag.func_74762_e("anchorZ"),tag.func_74762_e("dimension"));
    }

    public NBTTagCompound describe() {
        NBTTagCompound t=save(); t.func_74778_a("kind",rank<2?"miniboss":"boss"); t.func_74778_a("rankId",Catalog.rank(rank).id); t.func_74778_a("authority",Catalog.rank(rank).authority);
        t.func_74778_a("elementId",Catalog.element(element).id); t.func_74778_a("affinity",Catalog.element(element).tag); t.func_74768_a("difficulty",difficulty()); t.func_74768_a("coins",coins()); t.func_74768_a("xp",xp());
        NBTTagCompound stats=new NBTTagCompound(); for(int i=0;i<6;i++) stats.func_74768_a(ATTRIBUTES[i],attributes[i]); t.func_74782_a("stats",stats);
        // Element indices 1, 2 and 3 get their own labels; every other index is tagged elemental.
        NBTTagList tags=new NBTTagList(); for(String s:new String[]{rank<2?"miniboss":"boss","rank:"+Catalog.rank(rank).id,"element:"+Catalog.element(element).id,Catalog.element(element).tag,rank==3?"deus":"regional",natural?"wild":"summoned",element==2?"sombrio":element==1?"devoto":element==3?"marcial":"elemental"}) tags.func_74742_a(new NBTTagString(s)); t.func_74782_a("tags",tags);
        // Skill ids join the element id with a move word picked by ability index, and ids below 3
        // are marked active.
        NBTTagList skills=new NBTTagList(); for(int id:abilities){NBTTagCompound s=new NBTTagCompound();s.func_74778_a("id",Catalog.element(element).id+":"+new String[]{"bolt","nova","rush","ward","renewal"}[id]);s.func_74778_a("kind",id<3?"active":"passive");skills.func_74742_a(s);} t.func_74782_a("skills",skills);
        return t;
    }
}
