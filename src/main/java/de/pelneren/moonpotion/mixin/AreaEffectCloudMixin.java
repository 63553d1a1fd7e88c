/*
 * Makes lingering clouds apply the lingering config. Inside class_1295's method_5773, the call to
 * method_8049 on the class_1842 is redirected here, and the returned list is rebuilt from the
 * config entry. The potion id is taken from the cloud's own class_1844 field, not from the
 * class_1842 argument.
 */
package de.pelneren.moonpotion.mixin;

import de.pelneren.moonpotion.config.ConfigManager;
import de.pelneren.moonpotion.config.PotionConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1842;
import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1295.class)
public abstract class AreaEffectCloudMixin {

    /**
     * Shadowed so the redirect can read the cloud's class_1844 and derive the potion id from its
     * holder's key.
     */
    @Shadow
    private class_1844 field_49209;

    /**
     * Redirect the potion's effect lookup inside the tick method to apply the lingering potion config.
     * The configured duration is multiplied by 4 for the cloud's effects.
     */
    @Redirect(
        method = "method_5773",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1842;method_8049()Ljava/util/List;"
        )
    )
    private List<class_1293> redirectGetEffectsForLingering(class_1842 potion) {
        String potionId = this.field_49209.comp_2378()
            .flatMap(h -> h.method_40230().map(k -> k.method_29177().toString()))
            .orElse(null);
        PotionConfig.PotionEntry entry = potionId != null ? ConfigManager.getConfig().potions.get(potionId) : null;
        PotionConfig.PotionEntry.TypeConfig cfg = entry != null ? entry.lingering : null;

        // No holder, no key, an unknown id or a null lingering config all return the original list
        // untouched.
        if (cfg == null) {
            return potion.method_8049();
        }

        List<class_1293> modified = new ArrayList<>();
        for (class_1293 effect : potion.method_8049()) {
            int amp = cfg.amplifier >= 0 ? cfg.amplifier : effect.method_5578();
            // Only duration and amplifier change; the other three values are copied from the
            // original effect. For example, night_vision's default of 3600 becomes 14400 in the
            // cloud.
            modified.add(new class_1293(
                effect.method_5579(),
                cfg.duration * 4,
                amp,
                effect.method_5591(),
                effect.method_5581(),
                effect.method_5592()
            ));
        }
        return modified;
    }
}
