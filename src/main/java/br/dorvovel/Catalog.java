/*
 * Loads the encounter catalog once from a bundled JSON resource with Gson and serves lookups from
 * the static data. The data is rejected unless it has schema 1, at least one name, exactly four
 * ranks and exactly twelve elements. Element and rank accessors wrap or clamp their indexes, so
 * callers may pass out-of-range ids. eligible filters elements by biome type and daytime, and
 * rollRank draws a weighted rank, then demotes it to fit the player's level. load must run before
 * any accessor, since they all read data.
 */
package br.dorvovel;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

/** Read-only encounter catalog. */
public final class Catalog {

   public static Data data;

   private Catalog() {
   }

   public static void load() {
      try (Reader reader = new InputStreamReader(
            Catalog.class.getResourceAsStream("/assets/dorvovel/encounters.json"),
            StandardCharsets.UTF_8)) {
         // Any failure here, including a missing resource or malformed JSON, is wrapped in
         // IllegalStateException by the catch below.
         data = new Gson().fromJson(reader, Data.class);
         validate();
      } catch (Exception e) {
         throw new IllegalStateException("Catálogo de encontros inválido", e);
      }
   }

   private static void validate() {
      if (data == null
            || data.schema != 1
            || data.names == null
            || data.names.length < 1
            || data.ranks == null
            || data.ranks.length != 4
            || data.elements == null
            || data.elements.length != 12) {
         throw new IllegalArgumentException("schema/length");
      }
      Set<String> ids = new HashSet<>();
      for (Element element : data.elements) {
         // Ids must be lowercase letters or underscores and must be unique, because the set's add
         // returns false on a repeated id. time must be day, night or empty.
         if (element == null
               || element.id == null
               || !element.id.matches("[a-z_]+")
               || !ids.add(element.id)
               || element.tag == null
               || element.suffix == null
               || element.biomes == null
               || element.biomes.length == 0
               || element.deny == null
               || !Arrays.asList("", "day", "night").contains(element.time)) {
            throw new IllegalArgumentException("element");
         }
      }
      for (int i = 0; i < 4; i++) {
         Rank rank = data.ranks[i];
         // Each rank field is bounded. The first two ranks must allow exactly one ability (max 1
         // with min at least 1), while the last two need at least two.
         if (rank == null
               || rank.id == null
               || rank.authority == null
               || rank.weight < 1
               || rank.minimumLevel < 0
               || rank.health < 20.0D
               || rank.health > 1400.0D
               || rank.damage < 1.0D
               || rank.damage > 18.0D
               || rank.armor < 0.0D
               || rank.armor > 8.0D
               || rank.scale < 1.0D
               || rank.scale > 1.6D
               || rank.abilitiesMin < 1
               || rank.abilitiesMax < rank.abilitiesMin
               || rank.abilitiesMax > 4
               || (i < 2 && rank.abilitiesMax != 1)
               || (i >= 2 && rank.abilitiesMin < 2)) {
            throw new IllegalArgumentException("rank");
         }
      }
   }

   public static int size() {
      return data.elements.length;
   }

   public static int ranks() {
      return data.ranks.length;
   }

   public static Element element(int id) {
      // floorMod wraps negative ids, so -1 maps to element 11.
      return data.elements[Math.floorMod(id, size())];
   }

   public static Rank rank(int id) {
      // Rank ids are clamped to 0..3, so 7 yields the last rank.
      return data.ranks[Math.max(0, Math.min(3, id))];
   }

   public static String name(Random random) {
      return data.names[random.nextInt(data.names.length)];
   }

   /**
    * Matches either an id or a tag and returns the first matching index, or -1 when nothing
    * matches.
    */
   public static int element(String value) {
      for (int i = 0; i < size(); i++) {
         if (element(i).id.equals(value) || element(i).tag.equals(value)) {
            return i;
         }
      }
      return -1;
   }

   public static List<Integer> eligible(Biome biome, boolean day) {
      List<Integer> result = new ArrayList<>();
      for (int i = 0; i < size(); i++) {
         if (element(i).suits(biome, day)) {
            result.add(i);
         }
      }
      return result;
   }

   public static int rollRank(Random random, int level) {
      int total = 0;
      for (int i = 0; i < 4; i++) {
         total += rank(i).weight;
      }

      // Validation guarantees each weight is at least 1, so total is positive and nextInt accepts
      // it. Example: weights 60, 25, 10, 5 with roll 87 leave 27, then 2, then -8, which selects
      // rank 2.
      int roll = random.nextInt(total);
      int result = 0;
      for (int i = 0; i < 4; i++) {
         roll -= rank(i).weight;
         if (roll < 0) {
            result = i;
            break;
         }
      }

      // Rebaixa o posto sorteado até um cujo nível mínimo o jogador alcance.
      while (result > 0 && rank(result).minimumLevel > level) {
         result--;
      }
      return result;
   }

   /**
    * Gson fills these fields from the JSON keys of the same names.
    */
   private static final class Data {

      int schema;
      String[] names;
      Rank[] ranks;
      Element[] elements;
   }

   public static final class Rank {

      public String id;
      public String label;
      public String authority;
      public int weight;
      public int minimumLevel;
      public int abilitiesMin;
      public int abilitiesMax;
      public double health;
      public double damage;
      public double armor;
      public double scale;
   }

   public static final class Element {

      public String id;
      public String tag;
      public String suffix;
      public String time;
      public int color;
      public String[] biomes;
      public String[] deny;

      public boolean suits(Biome biome, boolean day) {
         // A time other than day or night places no restriction.
         if ((time.equals("day") && !day) || (time.equals("night") && day)) {
            return false;
         }
         // A single denied type rejects the biome before the required list is checked; after that,
         // at least one required type must match.
         for (String denied : deny) {
            if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.getType(denied))) {
               return false;
            }
         }
         for (String required : biomes) {
            if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.getType(required))) {
               return true;
            }
         }
         return false;
      }
   }
}
