/*
 * Carries a whole PotionConfig as a custom network payload by serializing it to one JSON string
 * with Gson. The codec writes and reads only that string, so the sender and the receiver need the
 * same PotionConfig shape.
 */
package de.pelneren.moonpotion.network;

import com.google.gson.Gson;

import de.pelneren.moonpotion.config.PotionConfig;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record MoonpotionConfigPayload(PotionConfig config) implements class_8710 {

    private static final Gson GSON = new Gson();
    /**
     * The payload id moonpotion:config_sync is returned by method_56479 so that the networking
     * layer can match this payload to its codec.
     */
    public static final class_8710.class_9154<MoonpotionConfigPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("moonpotion", "config_sync"));
    public static final class_9139<class_9129, MoonpotionConfigPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> buf.method_10814(GSON.toJson(payload.config())),
            buf -> new MoonpotionConfigPayload(GSON.fromJson(buf.method_19772(), PotionConfig.class))
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
