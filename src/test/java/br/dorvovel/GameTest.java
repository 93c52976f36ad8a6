package br.dorvovel;

import br.dorvovel.example.Host;

import java.io.ByteArrayOutputStream;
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

    /** The first loaded entity of the type, or null. */
    protected <T extends Entity> T find(Class<T> type) {
        for (Entity e : host.world.field_72996_f) if (type.isInstance(e)) return type.cast(e);
        return null;
    }
}
