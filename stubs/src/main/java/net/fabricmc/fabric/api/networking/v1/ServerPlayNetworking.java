// Stand-in for Fabric API's ServerPlayNetworking: the client is in this JVM, the payload crosses as bytes.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        String id = payload.method_56479().comp_2242().toString();
        class_9139 codec = PayloadTypeRegistry.PLAY_S2C.get(id).codec();
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        ClientPlayNetworking.PlayPayloadHandler receiver = ClientPlayNetworking.RECEIVERS.get(id);
        // Handled at once on the sender's thread with a null context, unlike Fabric API.
        receiver.receive((class_8710) codec.decode(buf), null);
        System.out.println("Client received " + id);
    }

    private ServerPlayNetworking() {}
}
