/*
 * Keeps the potion settings in one static PotionConfig, which starts as the defaults and is
 * replaced by each load() from moonpotion.json in the config directory. A missing file gets the
 * defaults written out. An IOException or JsonParseException is logged and leaves the defaults in
 * place. getConfig() returns what the latest load() left.
 */
package de.pelneren.moonpotion.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.pelneren.moonpotion.Moonpotion;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static PotionConfig config = new PotionConfig();

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("moonpotion.json");
        try {
            if (Files.notExists(file)) {
                config = new PotionConfig();
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            } else {
                config = GSON.fromJson(Files.readString(file), PotionConfig.class);
                // Gson returns null for empty input instead of throwing, so this sends that case
                // to the same fallback.
                if (config == null) {
                    throw new JsonParseException("the file is empty");
                }
            }
        } catch (IOException | JsonParseException e) {
            Moonpotion.LOGGER.error("Could not load {}, using the defaults", file, e);
            config = new PotionConfig();
        }
    }

    public static PotionConfig getConfig() {
        return config;
    }

    private ConfigManager() {}
}
