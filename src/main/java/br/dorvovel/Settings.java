/*
 * Holds the spawn and balance options as mutable static fields that Spawner and other classes read
 * directly. load reads them through a Forge Configuration, which clamps each number to the given
 * range, refills the dimension set in place, and saves the file only when the Configuration
 * reports a change. Until load runs, the field initializers apply.
 */
package br.dorvovel;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

public final class Settings {
    public static boolean naturalSpawns = true;
    /**
     * Spawner takes world time modulo this, so the lower bound of 200 also keeps it from being
     * zero.
     */
    public static int interval = 1200;
    public static int chance = 12;
    public static int maxActive = 12;
    public static int regionCooldown = 24000;
    public static double healthMultiplier = 1.0D;
    public static double damageMultiplier = 1.0D;
    public static Set<Integer> dimensions = new HashSet<>(Arrays.asList(0));

    private Settings() {}
    public static void load(File file) {
        Configuration c = new Configuration(file);
        c.load();
        naturalSpawns = c.getBoolean("naturalSpawns", "spawn", true,
            "Encontros raros em chunks já carregados.");
        interval = c.getInt("attemptIntervalTicks", "spawn", 1200, 200, 24000,
            "Uma rodada por dimensão; no máximo dois jogadores por rodada.");
        chance = c.getInt("chancePercent", "spawn", 12, 1, 100,
            "Chance por jogador elegível por rodada; terreno pode impedir.");
        maxActive = c.getInt("maxNaturalEncountersPerDimension", "spawn", 12, 1, 64,
            "Inclui encontros naturais registrados em chunks descarregados.");
        regionCooldown = c.getInt("regionCooldownTicks", "spawn", 24000, 1200, 240000,
            "Espera mínima desde o nascimento do encontro; uma região tem 256x256 blocos e só um encontro ativo.");
        // Clearing first means a dimension removed from the file stops being allowed; duplicate
        // IDs collapse in the set.
        dimensions.clear();
        for (int dimension : c.get("spawn", "dimensions", new int[] {0},
                "Dimensões permitidas. 0=Overworld; outros IDs exigem biomas e solo elegíveis.").getIntList())
            dimensions.add(dimension);
        healthMultiplier = c.getFloat("healthMultiplier", "balance", 1.0F, 0.25F, 4.0F,
            "Multiplica vida sorteada, mantendo os pisos do catálogo.");
        damageMultiplier = c.getFloat("damageMultiplier", "balance", 1.0F, 0.5F, 2.0F,
            "Multiplica dano base. Equipamentos e encantamentos continuam limitados.");
        if (c.hasChanged()) c.save();
    }
}
