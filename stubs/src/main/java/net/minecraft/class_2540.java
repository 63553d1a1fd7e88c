// Stand-in for Minecraft 1.21.1's PacketByteBuf (intermediary class_2540).
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    public class_2540 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        // Four-byte length prefix, unlike Minecraft's VarInt prefix with a length cap.
        bytes.writeBytes(ByteBuffer.allocate(4).putInt(utf8.length).array());
        bytes.writeBytes(utf8);
        return this;
    }

    public String method_19772() {
        ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray()).position(readerIndex);
        byte[] utf8 = new byte[buffer.getInt()];
        buffer.get(utf8);
        readerIndex = buffer.position();
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
