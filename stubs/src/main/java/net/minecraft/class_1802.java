// Stand-in for Minecraft 1.21.1's Items (intermediary class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8574 = new class_1812();
    public static final class_1792 field_8436 = new class_1812();
    public static final class_1792 field_8150 = new class_1803();
}
