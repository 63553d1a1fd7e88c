// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (intermediary class_634).
package net.minecraft;

public class class_634 {
}
