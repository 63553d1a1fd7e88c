// Stand-in for Minecraft 1.21.1's PotionItem (intermediary class_1812).
package net.minecraft;

import java.util.List;

public class class_1812 extends class_1792 {
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        stack.contents().method_47372(tooltip::add, 1.0F, context.method_59531());
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1309 user) {
        // Unlike Minecraft, the stack is never used up.
        stack.contents().method_57402(user::method_6092);
        return stack;
    }
}
