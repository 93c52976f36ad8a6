// Example host: plays Forge's and Minecraft's part for the mod in a single-player console game (not part of the mod).
package br.dorvovel.example;

import br.dorvovel.DorvoVel;
import br.dorvovel.EntityChampion;
import br.dorvovel.EntityEncounterBolt;
import br.dorvovel.EntityRaider;
import br.dorvovel.Network;
import br.dorvovel.PlayerProgress;
import br.dorvovel.api.BossApi;
import br.dorvovel.api.BossDefeatedEvent;
import br.exoapi.ExoServices;
import br.exonpcs.NpcEconomy;
import br.exonpcs.entity.EntityDefender;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent.Clone;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/** Reads commands from standard input; see README.md for the list. */
public final class Host {
    /** The Exo NPCs wallet size this host gives every player. */
    public static final long WALLET = 1000L;
    /**
     * Root folder for everything the host reads and writes: config/ with the mod's .cfg file,
     * world/level.dat, and world/data for the per-world saved data.
     */
    public final File run;
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Built in the constructor with dimension 0 and the world/data folder, then installed as the
     * only element of server.field_71305_c.
     */
    public final WorldServer world;
    public final Minecraft client = new Minecraft(1280, 800);
    /**
     * Registered with ExoServices before any lifecycle event fires. status reads the player's
     * balance from it.
     */
    public final NpcEconomy economy = new NpcEconomy(WALLET);
    /**
     * Filled once by RenderingRegistry.build, after FMLServerStartingEvent has fired.
     */
    public final Map<Class<? extends Entity>, Render<?>> renderers;
    /**
     * Not final because respawn swaps in a new EntityPlayerMP. References taken before a respawn
     * keep the old, logged-out player.
     */
    public EntityPlayerMP player;
    /**
     * Every message from the host and its Listener goes here. main passes a UTF-8 stream with
     * auto-flush, so accented text and echoes appear at once.
     */
    private final PrintStream out;

    /** Loads the mods as Forge does, loads a saved world from the run folder, starts the server and logs the player in. */
    public Host(File run, PrintStream out) throws Exception {
        // The config folder is created before preinitialization, so the config file handed to the
        // mod has an existing parent. Bootstrap.func_151354_b runs before any world or entity is
        // built.
        this.run = run; this.out = out; new File(run, "config").mkdirs(); Bootstrap.func_151354_b();
        world = new WorldServer(server, 0, new File(run, "world/data")); server.field_71305_c = new WorldServer[] {world};
        // Clearing the bus drops handlers left by an earlier Host in the same JVM, so events reach
        // only the handlers registered from here on.
        MinecraftForge.EVENT_BUS.clear(); MinecraftForge.EVENT_BUS.register(new Listener(out));
        for (String mod : new String[] {"exoapi", "exonpcs", DorvoVel.ID}) Loader.markLoaded(mod);
        ExoServices.registerEconomy(economy);
        DorvoVel mod = new DorvoVel();
        // Each public static field of DorvoVel is filled by reflection. @Mod.Instance fields get
        // the instance just created, and @SidedProxy fields get a new object of the class named by
        // clientSide, so the host always runs the client proxy.
        for (Field f : DorvoVel.class.getFields()) {
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            if (f.isAnnotationPresent(SidedProxy.class)) f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        }
        // The order is preinit with config/<ID>.cfg, then init, then the player is created and the
        // saved world loaded, then server start. The mod therefore sees saved entities and player
        // data when the server-starting event arrives, and login comes after everything else.
        fire(mod, new FMLPreInitializationEvent(new File(run, "config/" + DorvoVel.ID + ".cfg")));
        fire(mod, new FMLInitializationEvent());
        // The UUID is the name-based UUID of the bytes of "OfflinePlayer:Jogador", so it is
        // identical on every run.
        player = new EntityPlayerMP(server, world, "Jogador"); player.func_184221_a(UUID.nameUUIDFromBytes("OfflinePlayer:Jogador".getBytes(StandardCharsets.UTF_8)));
        // 4 is the level that "op on" restores and "op off" replaces with 0. The position is set
        // before load(), so a saved Player tag replaces it whenever level.dat exists.
        player.opLevel = 4; player.func_70107_b(0.5D, 64, 0.5D); load();
        fire(mod, new FMLServerStartingEvent(server));
        renderers = RenderingRegistry.build(new RenderManager());
        login();
    }

    private static void fire(Object mod, Object event) throws Exception {
        // Invokes each public method of the mod marked @Mod.EventHandler whose first parameter
        // type accepts the event, so one call may reach several handlers. A handler's exception
        // comes back wrapped in InvocationTargetException and ends the constructor.
        for (Method m : mod.getClass().getMethods()) if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
    }

    /** As another mod: prints every defeat the mod announces. */
    public static final class Listener {
        private final PrintStream out;
        Listener(PrintStream out) { this.out = out; }
        /**
         * Registered on the bus by the constructor. It prints the "name" string of the event's
         * identity compound, the killer's func_70005_c_ value and how many participants the event
         * carries.
         */
        @SubscribeEvent public void defeated(BossDefeatedEvent event) {
            out.println("[evento] BossDefeatedEvent: " + event.identity().func_74779_i("name") + " por " + event.killer().func_70005_c_() + ", participantes " + event.participants().size());
        }
    }

    private void login() {
        // Adds the player to the world and to the server's player list, then points
        // SimpleNetworkWrapper.client and the client at it. The logged-in event is posted last, so
        // handlers find the player already in place.
        world.func_72838_d(player); server.func_184103_al().func_181057_v().add(player);
        SimpleNetworkWrapper.client = player; client.field_71439_g = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void logout() {
        // The logged-out event is posted first, while the player is still in the world and the
        // player list. Only then is it removed from both world lists and the server list, and the
        // client references cleared. The player field still holds the object.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        world.field_72996_f.remove(player); world.field_73010_i.remove(player); server.func_184103_al().func_181057_v().remove(player);
        SimpleNetworkWrapper.client = null; client.field_71439_g = null;
    }

    /** Runs one console line; false after quit. */
    public boolean run(String line) throws Exception {
        // Words are split on runs of spaces after trimming. An empty line yields one empty word,
        // which falls through every branch and prints nothing.
        String[] w = line.trim().split(" +");
        // A RuntimeException from any command, such as a missing word or an unparsable number, is
        // printed as "Erro:" and the console goes on. Checked exceptions from save or click
        // propagate to main.
        try {
            // The slash test uses the untrimmed line, so " /exoboss" with a leading space is
            // reported as an unknown command rather than sent to the command manager.
            if (line.startsWith("/")) server.func_71187_D().func_71556_a(player, line.trim());
            else if (w[0].equals("tab")) out.println(server.func_71187_D().func_180524_a(player, line.substring(line.indexOf("tab") + 3).replaceFirst("^ +", ""), player.func_180425_c()));
            else if (w[0].equals("tick")) { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.func_71217_p(); }
            else if (w[0].equals("tp")) player.func_70107_b(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            else if (w[0].equals("time")) world.func_72877_b(Long.parseLong(w[1]));
            else if (w[0].equals("biome")) { Biome b = Biome.REGISTRY.get(new ResourceLocation(w[1])); if (b == null) out.println("Bioma desconhecido; há: " + Biome.REGISTRY.keySet()); else world.biome = b; }
            else if (w[0].equals("block")) { Block b = Block.func_149684_b(w[4]); if (b == null) out.println("Bloco desconhecido; há: " + Block.REGISTRY.keySet()); else world.func_175656_a(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), b.func_176223_P()); }
            else if (w[0].equals("op")) player.opLevel = w[1].equals("on") ? 4 : 0;
            else if (w[0].equals("summon")) summon(w);
            else if (w[0].equals("attack")) attack(w.length > 1 ? Float.parseFloat(w[1]) : (float) player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
            else if (w[0].equals("status")) status();
            else if (w[0].equals("encounter")) out.println("Encontro de exoapi: " + (ExoServices.encounters().spawn(world, player.func_180425_c().func_177982_a(5, 0, 0), world.field_73012_v.nextLong(), Integer.parseInt(w[1]), Boolean.parseBoolean(w[2]), player.func_110124_au().toString()) ? "criado" : "recusado"));
            else if (w[0].equals("realm")) { BlockPos p = world.func_175645_m(player.func_180425_c().func_177982_a(30, 0, 0)); out.println("spawnRealm em " + p + ": " + BossApi.spawnRealm(world, w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), p, w[4])); }
            else if (w[0].equals("api")) api(w.length > 1 ? w[1] : "combatant");
            else if (w[0].equals("menu")) { int before = SimpleNetworkWrapper.toClient; Network.requestMenu(); out.println("Respostas do servidor: " + (SimpleNetworkWrapper.toClient - before)); }
            else if (w[0].equals("screen")) screen();
            else if (w[0].equals("click")) click(Integer.parseInt(w[1]));
            else if (w[0].equals("respawn")) respawn();
            else if (w[0].equals("relog")) { logout(); login(); out.println("Jogador saiu e entrou de novo."); }
            else if (w[0].equals("save")) { save(); out.println("Mundo salvo em " + new File(run, "world")); }
            else if (w[0].equals("quit")) return false;
            else if (!line.trim().isEmpty()) out.println("Comando desconhecido: " + w[0]);
        } catch (RuntimeException e) { out.println("Erro: " + e); }
        // Chat gathered during the command is printed after it, even when the command failed, then
        // cleared so each message appears once. quit returns earlier and skips this.
        for (String chat : player.chat) out.println("[chat] " + chat);
        player.chat.clear();
        return true;
    }

    private void summon(String[] w) {
        // "defender" builds the Exo NPCs entity directly. Other names go to EntityRegistry, with
        // DorvoVel.ID and a colon prefixed when the name has no colon, so "summon campeao" asks
        // for DorvoVel.ID + ":campeao".
        Entity e = w[1].equals("defender") ? new EntityDefender(world) : EntityRegistry.create(w[1].contains(":") ? w[1] : DorvoVel.ID + ":" + w[1], world);
        if (e == null) { out.println("Entidade desconhecida: " + w[1]); return; }
        // Coordinates are used only when all three are given (w.length > 4). With fewer, the
        // entity takes the player's position.
        e.func_70107_b(w.length > 4 ? Double.parseDouble(w[2]) : player.field_70165_t, w.length > 4 ? Double.parseDouble(w[3]) : player.field_70163_u, w.length > 4 ? Double.parseDouble(w[4]) : player.field_70161_v);
        // Living entities get func_180482_a with the local difficulty at their own block before
        // joining the world; other entities skip this step.
        if (e instanceof EntityLiving) ((EntityLiving) e).func_180482_a(world.func_175649_E(e.func_180425_c()), null);
        out.println(world.func_72838_d(e) ? "Invocado: " + describe(e) : "Não foi possível invocar aqui.");
    }

    private void attack(float damage) {
        // Only living champions and raiders are targeted. Without a number word, run passes the
        // value of the player's own func_110148_a attribute as damage.
        EntityChampion target = nearest(true);
        if (target == null) { out.println("Nenhum ascendente ou saqueador por perto."); return; }
        // The hit is credited to the player through func_76365_a. A false result is reported as
        // "Sem efeito".
        boolean hit = target.func_70097_a(DamageSource.func_76365_a(player), damage);
        out.println((hit ? "Golpe em " : "Sem efeito em ") + describe(target));
    }

    /** The loaded champion or raider nearest the player, living ones only when asked; null when there is none. */
    private EntityChampion nearest(boolean living) {
        EntityChampion near = null;
        // Keeps the candidate with the smallest func_70068_e from the player, and the strict
        // comparison keeps the earlier entity on a tie. Raiders qualify because EntityRaider is
        // assignable to EntityChampion.
        for (Entity e : world.field_72996_f) if (e instanceof EntityChampion && (!living || e.func_70089_S()) && (near == null || player.func_70068_e(e) < player.func_70068_e(near))) near = (EntityChampion) e;
        return near;
    }

    private String describe(Entity e) {
        String where = String.format(" em %.1f %.1f %.1f", e.field_70165_t, e.field_70163_u, e.field_70161_v);
        // The checks run from the most specific case. Items show their stack, bolts only a label,
        // and other non-champions their class, custom name and, when living, health.
        if (e instanceof EntityItem) return "item " + ((EntityItem) e).func_92059_d() + where;
        if (e instanceof EntityEncounterBolt) return "projétil" + where;
        if (!(e instanceof EntityChampion)) return e.getClass().getSimpleName() + " \"" + e.func_95999_t() + "\"" + where + (e instanceof EntityLiving ? String.format(", vida %.1f", ((EntityLiving) e).func_110143_aJ()) : "");
        EntityChampion c = (EntityChampion) e;
        // Champions show health against maximum. Role, phase and tactic appear only when
        // combatRole() is 0 or more, and the cast kind only while casting. The current target (the
        // player or a class name) comes next, then a dead marker.
        return (e instanceof EntityRaider ? "saqueador" : "ascendente") + " \"" + c.func_95999_t() + "\"" + where + String.format(", vida %.1f/%.1f", c.func_110143_aJ(), c.func_110138_aP())
            + (c.combatRole() >= 0 ? ", papel " + c.combatRole() + ", fase " + c.encounterPhase() + ", tática " + c.tactic() : "") + (c.casting() ? ", conjurando " + c.castKind() : "")
            + (c.func_70638_az() != null ? ", alvo " + (c.func_70638_az() == player ? "jogador" : c.func_70638_az().getClass().getSimpleName()) : "") + (c.func_70089_S() ? "" : ", morto");
    }

    private void status() {
        // The first line covers the player: health, position, func_71068_ca as level, and effects.
        // The second covers the world: time, day or night, tick, biome, wallet balance and the
        // pendingCoins reserve kept in PlayerProgress.
        out.println(String.format("Jogador: vida %.1f/%.1f, posição %.1f %.1f %.1f, nível %d, efeitos %s", player.func_110143_aJ(), player.func_110138_aP(), player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_71068_ca, player.describeEffects()));
        out.println("Mundo: hora " + world.func_72820_D() + (world.func_72935_r() ? " (dia)" : " (noite)") + ", tick " + world.func_82737_E() + ", bioma " + world.biome + ", carteira " + economy.balance(player) + ", reservado " + PlayerProgress.get(player).func_74763_f("pendingCoins"));
        for (BossInfoServer bar : player.bossBars) out.println("Barra: " + bar);
        // Lists each other entity whose func_70068_e value from the player is under 16384, which
        // is 128 squared.
        for (Entity e : world.field_72996_f) if (e != player && player.func_70068_e(e) < 128 * 128) out.println("  " + describe(e));
    }

    private void api(String tag) {
        out.println("BossApi.player: " + BossApi.player(player));
        // nearest(false) is used here, so a loaded champion that is no longer living is still
        // described.
        EntityChampion near = nearest(false);
        if (near != null) out.println("Mais próximo: isEncounter " + BossApi.isEncounter(near) + ", hasTag(" + tag + ") " + BossApi.hasTag(near, tag) + ", describe " + BossApi.describe(near));
        out.println("Encontros: " + BossApi.encounters(world).func_74745_c());
    }

    private void screen() {
        GuiScreen s = client.field_71462_r;
        if (s == null) { out.println("(nenhuma tela aberta)"); return; }
        // The recorded text is cleared before the screen is drawn once with the mouse at 0,0 and
        // partial tick 0, so only text from this draw is listed.
        FontRenderer font = client.field_71466_p; font.clearDrawn(); s.func_73863_a(0, 0, 0.0F);
        // Sorting by y and then x prints the lines top to bottom and left to right, as they sit on
        // screen.
        List<FontRenderer.Drawn> lines = new ArrayList<>(font.drawn); lines.sort(Comparator.comparingInt((FontRenderer.Drawn d) -> d.y).thenComparingInt(d -> d.x));
        out.println("== " + s.getClass().getSimpleName());
        for (FontRenderer.Drawn d : lines) out.println("  " + d.text.replaceAll("\u00a7.", ""));
        StringBuilder buttons = new StringBuilder("Botões:");
        // Each button shows its id and label. Buttons whose field_146124_l is false get the
        // (inativo) tag, the same flag JourneyUi draws in the disabled colour.
        for (GuiButton b : s.field_146292_n) buttons.append(" [").append(b.field_146127_k).append(' ').append(b.field_146126_j).append(b.field_146124_l ? "" : " (inativo)").append(']');
        out.println(buttons);
    }

    private void click(int id) throws IOException {
        GuiScreen s = client.field_71462_r;
        // The click lands one pixel inside the button's top-left corner with mouse button 0. Only
        // the first button with that id is clicked; with no screen or no match, the message below
        // is printed.
        if (s != null) for (GuiButton b : s.field_146292_n) if (b.field_146127_k == id) { s.func_73864_a(b.field_146128_h + 1, b.field_146129_i + 1, 0); return; }
        out.println("Nenhum botão " + id + " na tela.");
    }

    private void respawn() {
        // The old player logs out first. The new one keeps the name, UUID and op level, but starts
        // at 0.5, 64, 0.5.
        EntityPlayerMP old = player; logout();
        player = new EntityPlayerMP(server, world, old.func_70005_c_()); player.func_184221_a(old.func_110124_au()); player.opLevel = old.opLevel; player.func_70107_b(0.5D, 64, 0.5D);
        // Clone is posted with its death flag set, between logout and login. Handlers can
        // therefore copy data from the old player before the new one logs in.
        MinecraftForge.EVENT_BUS.post(new Clone(player, old, true)); login();
        out.println("Jogador renasceu no ponto inicial.");
    }

    /** Saves entities, the world's saved data, the time, biome, placed blocks and the player into the run folder. */
    public void save() throws IOException {
        // level.dat receives Time, DayTime and the biome name, a Blocks list of position arrays
        // with block names, an Entities list and the Player tag.
        NBTTagCompound level = new NBTTagCompound(); NBTTagList entities = new NBTTagList(), blocks = new NBTTagList();
        level.func_74772_a("Time", world.func_82737_E()); level.func_74772_a("DayTime", world.func_72820_D()); level.func_74778_a("Biome", world.biome.toString());
        world.placed.forEach((p, s) -> { NBTTagCompound b = new NBTTagCompound(); b.func_74783_a("Pos", new int[] {p.func_177958_n(), p.func_177956_o(), p.func_177952_p()}); b.func_74778_a("Block", s.func_177230_c().toString()); blocks.func_74742_a(b); });
        for (Entity e : world.field_72996_f) {
            // Defenders and items get fixed ids; any other entity takes the name EntityRegistry
            // gives its class.
            String id = e instanceof EntityDefender ? "exonpcs:defender" : e instanceof EntityItem ? "minecraft:item" : EntityRegistry.name(e.getClass());
            // Entities without an id, the player and those failing func_70089_S are skipped. The
            // id is stored in each tag so load can rebuild the matching class.
            if (id != null && e != player && e.func_70089_S()) { NBTTagCompound tag = e.func_189511_e(new NBTTagCompound()); tag.func_74778_a("id", id); entities.func_74742_a(tag); }
        }
        level.func_74782_a("Blocks", blocks); level.func_74782_a("Entities", entities); level.func_74782_a("Player", player.func_189511_e(new NBTTagCompound()));
        // The world's per-world storage is written after level.dat, into world/data.
        CompressedStreamTools.func_74795_b(level, new File(run, "world/level.dat")); world.getPerWorldStorage().func_75744_a();
    }

    private void load() throws IOException {
        NBTTagCompound level = CompressedStreamTools.func_74797_a(new File(run, "world/level.dat"));
        // A null result means no level.dat exists yet. The host then starts empty, with the player
        // at the position the constructor set.
        if (level == null) return;
        world.func_82738_a(level.func_74763_f("Time")); world.func_72877_b(level.func_74763_f("DayTime")); world.biome = Biome.REGISTRY.get(new ResourceLocation(level.func_74779_i("Biome")));
        // Both lists are read with element type 10, compound tags, the type save writes.
        NBTTagList blocks = level.func_150295_c("Blocks", 10);
        for (int i = 0; i < blocks.func_74745_c(); i++) { int[] p = blocks.func_150305_b(i).func_74759_k("Pos"); world.func_175656_a(new BlockPos(p[0], p[1], p[2]), Block.func_149684_b(blocks.func_150305_b(i).func_74779_i("Block")).func_176223_P()); }
        NBTTagList entities = level.func_150295_c("Entities", 10);
        for (int i = 0; i < entities.func_74745_c(); i++) {
            NBTTagCompound tag = entities.func_150305_b(i); String id = tag.func_74779_i("id");
            // Mirrors the ids save writes: defender and item are built directly, and everything
            // else goes through EntityRegistry. An id that cannot be created is skipped, yet still
            // counted in the total printed below.
            Entity e = id.equals("exonpcs:defender") ? new EntityDefender(world) : id.equals("minecraft:item") ? new EntityItem(world) : EntityRegistry.create(id, world);
            if (e != null) { e.func_70020_e(tag); world.func_72838_d(e); }
        }
        player.func_70020_e(level.func_74775_l("Player"));
        out.println("Mundo carregado: " + entities.func_74745_c() + " entidades, tick " + world.func_82737_E());
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        // The run folder is the first argument, or "run" in the working directory.
        Host host = new Host(new File(args.length > 0 ? args[0] : "run"), out);
        out.println("Exo Ascendentes " + DorvoVel.VERSION + " carregado. Comandos: /exoboss ..., tab, tick, tp, time, biome, block, op, summon, attack, status, encounter, realm, api, menu, screen, click, respawn, relog, save, quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Each input line is echoed after "> " so a transcript shows every command beside its
        // output. The loop stops on quit or at end of input.
        for (String line; (line = in.readLine()) != null; ) { out.println("> " + line); if (!host.run(line)) break; }
    }
}
