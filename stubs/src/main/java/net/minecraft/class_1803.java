// Stand-in for Minecraft 1.21.1's LingeringPotionItem (intermediary class_1803).
package net.minecraft;

import java.util.List;

public class class_1803 extends class_1812 {
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        stack.contents().method_47372(tooltip::add, 0.25F, context.method_59531());
    }
}
