/*
 * Config model that maps potion id strings to a duration and an amplifier for each potion type
 * (normal, splash, lingering), pre-filled with defaults. The mixins look up an entry by the id
 * they build from the potion holder's key, then read the TypeConfig for their own type. A missing
 * id or a null TypeConfig makes them keep the unmodified effects.
 */
package de.pelneren.moonpotion.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class PotionConfig {
    /**
     * Each new PotionConfig gets its own map from a fresh createDefaults() call. Keys must match
     * exactly the id string the mixins build, such as "minecraft:night_vision".
     */
    public Map<String, PotionEntry> potions = createDefaults();

    /**
     * LinkedHashMap keeps insertion order, so iteration yields potions in the order listed here;
     * an id not listed gets null from get.
     */
    private static Map<String, PotionEntry> createDefaults() {
        // Defaults keyed by potion id; each entry uses the same duration and amplifier for all three types

        Map<String, PotionEntry> defaults = new LinkedHashMap<>();
        defaults.put("minecraft:night_vision", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_night_vision", new PotionEntry(9600, 0));

        defaults.put("minecraft:invisibility", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_invisibility", new PotionEntry(9600, 0));

        defaults.put("minecraft:leaping", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_leaping", new PotionEntry(9600, 0));
        // A strong variant pairs a shorter duration with amplifier 1. Here all three types get
        // duration 1800 and amplifier 1, and a lingering cloud then applies 7200 after its
        // multiplication by 4.
        defaults.put("minecraft:strong_leaping", new PotionEntry(1800, 1));

        defaults.put("minecraft:fire_resistance", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_fire_resistance", new PotionEntry(9600, 0));

        defaults.put("minecraft:swiftness", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_swiftness", new PotionEntry(9600, 0));
        defaults.put("minecraft:strong_swiftness", new PotionEntry(1800, 1));

        defaults.put("minecraft:slowness", new PotionEntry(1800, 0));
        defaults.put("minecraft:long_slowness", new PotionEntry(4800, 0));
        defaults.put("minecraft:strong_slowness", new PotionEntry(400, 3));

        defaults.put("minecraft:water_breathing", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_water_breathing", new PotionEntry(9600, 0));

        defaults.put("minecraft:healing", new PotionEntry(1, 0));
        defaults.put("minecraft:strong_healing", new PotionEntry(1, 1));

        defaults.put("minecraft:harming", new PotionEntry(1, 0));
        defaults.put("minecraft:strong_harming", new PotionEntry(1, 1));

        defaults.put("minecraft:poison", new PotionEntry(900, 0));
        defaults.put("minecraft:long_poison", new PotionEntry(1800, 0));
        defaults.put("minecraft:strong_poison", new PotionEntry(432, 1));

        defaults.put("minecraft:regeneration", new PotionEntry(900, 0));
        defaults.put("minecraft:long_regeneration", new PotionEntry(1800, 0));
        defaults.put("minecraft:strong_regeneration", new PotionEntry(450, 1));

        defaults.put("minecraft:strength", new PotionEntry(3600, 0));
        defaults.put("minecraft:long_strength", new PotionEntry(9600, 0));
        defaults.put("minecraft:strong_strength", new PotionEntry(1800, 1));

        defaults.put("minecraft:weakness", new PotionEntry(1800, 0));
        defaults.put("minecraft:long_weakness", new PotionEntry(4800, 0));

        defaults.put("minecraft:luck", new PotionEntry(6000, 0));

        // Amplifier -1 keeps each effect's own amplifier
        defaults.put("minecraft:turtle_master", new PotionEntry(400, -1));
        defaults.put("minecraft:long_turtle_master", new PotionEntry(800, -1));
        defaults.put("minecraft:strong_turtle_master", new PotionEntry(400, -1));

        defaults.put("minecraft:slow_falling", new PotionEntry(1800, 0));
        defaults.put("minecraft:long_slow_falling", new PotionEntry(4800, 0));

        defaults.put("minecraft:wind_charged", new PotionEntry(3600, 0));
        defaults.put("minecraft:weaving", new PotionEntry(3600, 0));
        defaults.put("minecraft:oozing", new PotionEntry(3600, 0));
        defaults.put("minecraft:infested", new PotionEntry(3600, 0));

        return defaults;
    }

    /**
     * The two-argument constructor gives each type its own TypeConfig object with the same values,
     * so editing one type leaves the others alone.
     */
    public static class PotionEntry {
        public TypeConfig normal;
        public TypeConfig splash;
        public TypeConfig lingering;

        /**
         * Leaves all three fields null; a null one makes the matching mixin fall back to
         * unmodified effects.
         */
        public PotionEntry() {}

        public PotionEntry(int duration, int amplifier) {
            normal = new TypeConfig(duration, amplifier);
            splash = new TypeConfig(duration, amplifier);
            lingering = new TypeConfig(duration, amplifier);
        }

        /**
         * The mixins test amplifier >= 0, so any negative value keeps each effect's own amplifier.
         * Duration is used as is for normal and splash potions and multiplied by 4 for lingering
         * clouds.
         */
        public static class TypeConfig {
            public int duration;
            public int amplifier;

            public TypeConfig() {}

            public TypeConfig(int duration, int amplifier) {
                this.duration = duration;
                this.amplifier = amplifier;
            }
        }
    }
}
