/*
 * Walks load() through its three cases on the real config file: absent, edited and truncated.
 */
package de.pelneren.moonpotion.config;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigManagerTest {

    @Test
    void writesDefaultsReadsEditsAndFallsBackOnUnparsableFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("moonpotion.json");
        Files.deleteIfExists(file);
        ConfigManager.load();
        // The defaults are written pretty-printed, two spaces per level, and include an entry for
        // minecraft:infested.
        assertTrue(Files.readString(file).contains("\"minecraft:infested\": {\n      \"normal\": {"));

        Files.writeString(file, "{\"potions\": {\"minecraft:luck\": {\"normal\": {\"duration\": 20}}}}");
        ConfigManager.load();
        assertEquals(20, ConfigManager.getConfig().potions.get("minecraft:luck").normal.duration);

        Files.writeString(file, "{\"potions\": ");
        ConfigManager.load();
        // The truncated JSON fails to parse, so the default of 6000 replaces the 20 loaded just
        // before.
        assertEquals(6000, ConfigManager.getConfig().potions.get("minecraft:luck").normal.duration);
    }
}
