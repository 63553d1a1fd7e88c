// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310).
package net.minecraft;

public class class_310 {
    public void method_1514() {
    }
}
