/*
 * Replaces class_1844's method_57402 with a version that feeds the consumer the base potion's
 * effects, rebuilt with the normal config when an entry exists, and then copies of the comp_2380
 * effects. The injection runs at the head and cancels, so the original body never runs.
 */
package de.pelneren.moonpotion.mixin;

import de.pelneren.moonpotion.config.ConfigManager;
import de.pelneren.moonpotion.config.PotionConfig;

import java.util.function.Consumer;

import net.minecraft.class_1293;
import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1844.class)
public class PotionContentsMixin {

    @Inject(method = "method_57402", at = @At("HEAD"), cancellable = true)
    private void applyNormalConfig(Consumer<class_1293> consumer, CallbackInfo ci) {
        class_1844 self = (class_1844) (Object) this;

        // With no holder, no base effects are emitted and only the comp_2380 effects follow.
        self.comp_2378().ifPresent(holder -> {
            String potionId = holder.method_40230()
                .map(k -> k.method_29177().toString())
                .orElse(null);
            // A holder without a key, or an id that is not in the config, leaves cfg null.
            PotionConfig.PotionEntry entry = potionId != null ? ConfigManager.getConfig().potions.get(potionId) : null;
            PotionConfig.PotionEntry.TypeConfig cfg = entry != null ? entry.normal : null;

            for (class_1293 effect : holder.comp_349().method_8049()) {
                class_1293 modified;
                if (cfg != null) {
                    int amp = cfg.amplifier >= 0 ? cfg.amplifier : effect.method_5578();
                    modified = new class_1293(
                        effect.method_5579(),
                        cfg.duration,
                        amp,
                        effect.method_5591(),
                        effect.method_5581(),
                        effect.method_5592()
                    );
                } else {
                    // Without a config, each base effect is still copied rather than passed on as
                    // the same object.
                    modified = new class_1293(effect);
                }
                consumer.accept(modified);
            }
        });

        self.comp_2380().forEach(effect -> consumer.accept(new class_1293(effect)));

        // Cancelling skips the original body, so the consumer receives only the effects produced
        // above.
        ci.cancel();
    }
}
