// Stand-in for Minecraft 1.21.1's AreaEffectCloudEntity (intermediary class_1295).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 {
    private class_1844 field_49209;
    private final List<class_1309> inCloud;

    public class_1295(class_1844 contents, List<class_1309> inCloud) {
        this.field_49209 = contents;
        this.inCloud = inCloud;
    }

    /**
     * Unlike Minecraft, each call applies to every listed entity, ignoring radius, waiting time
     * and reapplication delay.
     */
    public void method_5773() {
        List<class_1293> effects = new ArrayList<>();
        if (field_49209.comp_2378().isPresent()) {
            for (class_1293 effect : field_49209.comp_2378().get().comp_349().method_8049()) {
                effects.add(new class_1293(effect.method_5579(), effect.method_5584() / 4, effect.method_5578(),
                        effect.method_5591(), effect.method_5581(), effect.method_5592()));
            }
        }
        effects.addAll(field_49209.comp_2380());
        for (class_1309 entity : inCloud) {
            effects.forEach(effect -> entity.method_6092(new class_1293(effect)));
        }
    }
}
