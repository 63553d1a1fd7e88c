/*
 * Client entry point that stores the config from each received MoonpotionConfigPayload in
 * ClientConfigStore and clears it on disconnect. While connected, ClientConfigStore.getEffective()
 * therefore reports the joined server's config; otherwise it reports the local ConfigManager
 * config.
 */
package de.pelneren.moonpotion;

import de.pelneren.moonpotion.client.ClientConfigStore;
import de.pelneren.moonpotion.network.MoonpotionConfigPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class MoonpotionClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(MoonpotionConfigPayload.TYPE, (payload, context) -> ClientConfigStore.set(payload.config()));

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientConfigStore.clear());
    }
}
