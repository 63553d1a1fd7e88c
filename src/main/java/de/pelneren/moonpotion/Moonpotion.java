/*
 * Server entry point that loads the potion config and, on every player join, sends that player a
 * MoonpotionConfigPayload holding ConfigManager.getConfig(). The config is loaded before the join
 * listener is registered, so it exists before any join reads it.
 */
package de.pelneren.moonpotion;

import de.pelneren.moonpotion.config.ConfigManager;
import de.pelneren.moonpotion.network.MoonpotionConfigPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Moonpotion implements ModInitializer {
    public static final String MOD_ID = "moonpotion";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ConfigManager.load();

        // The S2C payload type is registered during initialization, before any join can trigger a
        // send of it.
        PayloadTypeRegistry.playS2C().register(MoonpotionConfigPayload.TYPE, MoonpotionConfigPayload.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ServerPlayNetworking.send(handler.field_14140, new MoonpotionConfigPayload(ConfigManager.getConfig())));
    }
}
