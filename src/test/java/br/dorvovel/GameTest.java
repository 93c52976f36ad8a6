package br.dorvovel;

import br.dorvovel.example.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import net.minecraft.entity.Entity;

/** Boots the mod through the example host in a fresh run folder and acts as the host's console does. */
public abstract class GameTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    protected Host host;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /** Starts (or restarts) the game in this test's run folder. */
    protected Host start() throws Exception {
        log.reset(); host = new Host(folder.getRoot(), new PrintStream(log, true, "UTF-8")); host.world.field_73012_v.setSeed(42L); return host;
    }

    /** Runs console lines and returns what the host printed for them. */
    protected String say(String... lines) throws Exception {
        log.reset(); for (String line : lines) host.run(line); return new String(log.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Rewrites the run folder's config file, each pair an old line and its new text, as a player editing it would. */
    protected void editConfig(String... pairs) throws Exception {
        File cfg = new File(folder.getRoot(), "config/dorvovel.cfg"); String text = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < pairs.length; i += 2) text = text.replace(pairs[i], pairs[i + 1]);
        Files.write(cfg.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The first loaded entity of the type, or null. */
    protected <T extends Entity> T find(Class<T> type) {
        for (Entity e : host.world.field_72996_f) if (type.isInstance(e)) return type.cast(e);
        return null;
    }
}
