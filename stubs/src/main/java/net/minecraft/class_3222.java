// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1309 {
}
