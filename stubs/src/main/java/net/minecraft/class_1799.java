// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799), holding its potion contents.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private final class_1844 contents;

    public class_1799(class_1792 item, class_1844 contents) {
        this.item = item;
        this.contents = contents;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_1844 contents() {
        return contents;
    }
}
