// Stand-in for Minecraft 1.21.1's PotionContentsComponent (intermediary class_1844).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public record class_1844(Optional<class_6880<class_1842>> comp_2378, List<class_1293> comp_2380) {

    public Iterable<class_1293> method_57397() {
        List<class_1293> effects = new ArrayList<>();
        comp_2378.ifPresent(potion -> effects.addAll(potion.comp_349().method_8049()));
        effects.addAll(comp_2380);
        return effects;
    }

    public void method_57402(Consumer<class_1293> consumer) {
        method_57397().forEach(effect -> consumer.accept(new class_1293(effect)));
    }

    public void method_47372(Consumer<class_2561> textConsumer, float durationMultiplier, float tickRate) {
        for (class_1293 effect : this.method_57397()) {
            int seconds = (int) ((int) (effect.method_5584() * durationMultiplier) / tickRate);
            // Unlike Minecraft, always prints numeric levels and adds no line when there are no
            // effects.
            String line = String.format("%s level %d (%d:%02d)", effect.method_5579(), effect.method_5578() + 1,
                    seconds / 60, seconds % 60);
            textConsumer.accept(() -> line);
        }
    }
}
