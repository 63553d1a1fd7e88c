// Stand-in for Fabric API's PayloadTypeRegistry: keeps the codec of each server-to-client payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_2540> {
    Map<String, class_8710.class_9155<?, ?>> PLAY_S2C = new HashMap<>();

    static PayloadTypeRegistry<class_9129> playS2C() {
        return new PayloadTypeRegistry<>() {
        };
    }

    default <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id,
                                                                                class_9139<? super B, T> codec) {
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        // Unlike Fabric API, which throws on an id already registered, this replaces the old
        // entry.
        PLAY_S2C.put(id.comp_2242().toString(), type);
        return type;
    }
}
