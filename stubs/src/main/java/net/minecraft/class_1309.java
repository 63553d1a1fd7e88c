// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public boolean method_6092(class_1293 effect) {
        // Replaces outright, unlike Minecraft, which merges existing effects.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
