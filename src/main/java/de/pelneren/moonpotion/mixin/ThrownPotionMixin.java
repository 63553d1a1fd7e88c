/*
 * Makes splash potions use the splash config: in class_1686's method_7488, the call to
 * class_1844.method_57397 is redirected here. When a splash TypeConfig exists for the potion id,
 * the returned list holds the base effects rebuilt with its duration and amplifier, followed by
 * the comp_2380 effects.
 */
package de.pelneren.moonpotion.mixin;

import de.pelneren.moonpotion.config.ConfigManager;
import de.pelneren.moonpotion.config.PotionConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1686;
import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1686.class)
public class ThrownPotionMixin {

    /**
     * Replaces the potion's base effects with the splash config values;
     * custom effects are added unchanged.
     */
    @Redirect(
        method = "method_7488",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1844;method_57397()Ljava/lang/Iterable;")
    )
    private Iterable<class_1293> redirectGetAllEffectsForSplash(class_1844 potionContents) {
        String potionId = potionContents.comp_2378()
            .flatMap(h -> h.method_40230().map(k -> k.method_29177().toString()))
            .orElse(null);
        PotionConfig.PotionEntry entry = potionId != null ? ConfigManager.getConfig().potions.get(potionId) : null;
        PotionConfig.PotionEntry.TypeConfig cfg = entry != null ? entry.splash : null;

        // No holder, no key, an unknown id or a null splash config all defer to the original
        // method_57397 result.
        if (cfg == null) {
            return potionContents.method_57397();
        }

        List<class_1293> result = new ArrayList<>();
        potionContents.comp_2378().ifPresent(holder -> {
            for (class_1293 effect : holder.comp_349().method_8049()) {
                // Unlike the lingering cloud, duration is not scaled here: strong_poison's default
                // gives duration 432 and amplifier 1.
                int amp = cfg.amplifier >= 0 ? cfg.amplifier : effect.method_5578();
                result.add(new class_1293(
                    effect.method_5579(), cfg.duration, amp,
                    effect.method_5591(), effect.method_5581(), effect.method_5592()
                ));
            }
        });
        // addAll inserts the comp_2380 effect objects themselves, whereas PotionContentsMixin
        // hands out copies.
        result.addAll(potionContents.comp_2380());
        return result;
    }
}
