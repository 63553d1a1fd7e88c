/*
 * Holds the config last received from a server in one static field. getEffective prefers that
 * config and falls back to ConfigManager.getConfig() when none is held.
 */
package de.pelneren.moonpotion.client;

import de.pelneren.moonpotion.config.ConfigManager;
import de.pelneren.moonpotion.config.PotionConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientConfigStore {

    /**
     * Null means no server config is held: this is the initial state and the state after clear()
     * on disconnect.
     */
    private static PotionConfig serverConfig = null;

    /**
     * Returns the server-provided config if one has been received, otherwise the local config.
     */
    public static PotionConfig getEffective() {
        return serverConfig != null ? serverConfig : ConfigManager.getConfig();
    }

    public static void set(PotionConfig config) {
        serverConfig = config;
    }

    public static void clear() {
        serverConfig = null;
    }

    private ClientConfigStore() {}
}
