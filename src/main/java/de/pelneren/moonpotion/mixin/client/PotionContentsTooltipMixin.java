/*
 * Replaces a potion's effect list with values from the effective client config, for tooltip
 * display only. It reads the type set by the item mixins and looks up the potion's registry id in
 * ClientConfigStore. It then picks the normal, splash or lingering sub-entry and rebuilds each
 * base effect with the configured duration and amplifier. With no potion id, no entry or no
 * sub-entry, it returns the unmodified list.
 */
package de.pelneren.moonpotion.mixin.client;

import de.pelneren.moonpotion.client.ClientConfigStore;
import de.pelneren.moonpotion.client.TooltipTypeContext;
import de.pelneren.moonpotion.config.PotionConfig;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Overrides the effect list shown in tooltips without affecting the underlying
 * ItemStack data.
 *
 * This mixin intercepts the call that collects all effects for the tooltip and
 * substitutes config-adjusted effect instances. Custom effects are appended unchanged.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1844.class)
public class PotionContentsTooltipMixin {

    @Redirect(
            method = "method_47372",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1844;method_57397()Ljava/lang/Iterable;")
    )
    private Iterable<class_1293> redirectGetAllEffectsForTooltip(class_1844 potionContents) {
        TooltipTypeContext.Type type = TooltipTypeContext.CURRENT.get();

        // Turns the potion holder's registry key into its id string; contents without a potion, or
        // a holder without a key, give null.
        String potionId = potionContents.comp_2378()
                .flatMap(h -> h.method_40230().map(k -> k.method_29177().toString()))
                .orElse(null);
        PotionConfig.PotionEntry entry = potionId != null
                ? ClientConfigStore.getEffective().potions.get(potionId)
                : null;

        // Potions that are not configured fall back to the vanilla effect list.
        if (entry == null) {
            return potionContents.method_57397();
        }

        // Any type other than SPLASH or LINGERING, NORMAL included, uses the normal entry.
        PotionConfig.PotionEntry.TypeConfig cfg = switch (type) {
            case SPLASH    -> entry.splash;
            case LINGERING -> entry.lingering;
            default        -> entry.normal;
        };

        if (cfg == null) {
            return potionContents.method_57397();
        }

        // Lingering tooltips show four times the configured duration, so a duration of 900 shows
        // as 3600; the other types show it unchanged.
        int durationMultiplier = (type == TooltipTypeContext.Type.LINGERING) ? 4 : 1;
        List<class_1293> result = new ArrayList<>();

        potionContents.comp_2378().ifPresent(holder -> {
            for (class_1293 effect : holder.comp_349().method_8049()) {
                // A negative configured amplifier keeps each effect's own value, so -1 on an
                // effect with amplifier 1 stays 1. Zero or above replaces it.
                int amp = cfg.amplifier >= 0 ? cfg.amplifier : effect.method_5578();
                // Only duration and amplifier change; the effect type and the other three
                // arguments are copied from the base effect.
                result.add(new class_1293(
                        effect.method_5579(),
                        cfg.duration * durationMultiplier,
                        amp,
                        effect.method_5591(),
                        effect.method_5581(),
                        effect.method_5592()
                ));
            }
        });

        // custom_effects are not part of the vanilla potion recipe; always include unchanged.
        result.addAll(potionContents.comp_2380());
        return result;
    }
}
