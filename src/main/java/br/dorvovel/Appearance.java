package br.dorvovel;

import java.util.Random;

public final class Appearance {

    private Appearance() {}

    /** Low four bits: weapon roll (0-15); bits above: a 0-255 value from the second roll. Deterministic per seed. */
    public static int roll(long seed) {
        long x = seed + 7311716549401998689L;
        x = (x ^ (x >>> 30)) * 0xbf58476d1ce4e5b9L;
        x = (x ^ (x >>> 27)) * 0x94d049bb133111ebL;
        x ^= (x >>> 31);
        Random r = new Random(x);
        int weapon = r.nextInt(16);
        int armor = r.nextInt(16);
        // Armor roll 0 forces 0 and 1 forces 255; otherwise a third draw decides, so 4085 means
        // weapon 5, value 255.
        int archetype = (armor == 0 ? 0 : armor == 1 ? 255 : r.nextInt(256));
        return weapon | (archetype << 4);
    }
}
