// Stand-in for Minecraft 1.21.1's Text (intermediary class_2561): a line of text.
package net.minecraft;

public interface class_2561 {
    String getString();
}
