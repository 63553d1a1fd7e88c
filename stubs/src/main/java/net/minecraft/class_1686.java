// Stand-in for Minecraft 1.21.1's PotionEntity (intermediary class_1686), hitting one entity directly.
package net.minecraft;

public class class_1686 {
    private final class_1844 contents;

    public class_1686(class_1844 contents) {
        this.contents = contents;
    }

    public void method_7488(class_1309 hit) {
        for (class_1293 effect : contents.method_57397()) {
            hit.method_6092(new class_1293(effect));
        }
    }
}
