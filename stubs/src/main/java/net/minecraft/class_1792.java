// Stand-in for Minecraft 1.21.1's Item (intermediary class_1792).
package net.minecraft;

import java.util.List;

public class class_1792 {
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public class_1799 method_7861(class_1799 stack, class_1309 user) {
        return stack;
    }

    public interface class_9635 {
        float method_59531();
    }
}
