/*
 * Marks the tooltip context as lingering while the lingering potion item builds its tooltip, so
 * the PotionContentsTooltipMixin redirect picks the lingering config entry and quadruples
 * durations. Both injections target the same method: one sets the shared
 * TooltipTypeContext.CURRENT at its start, the other restores NORMAL when it returns.
 */
package de.pelneren.moonpotion.mixin.client;

import de.pelneren.moonpotion.client.TooltipTypeContext;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the lingering potion item's tooltip method so that tooltip lines rendered
 * for lingering potion stacks use the lingering config values.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1803.class)
public class LingeringPotionItemTooltipMixin {

    @Inject(method = "method_7851", at = @At("HEAD"))
    private void setLingeringTooltipContext(class_1799 stack, class_1792.class_9635 context,
                                            List<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
        // This must be set before the effect lines are collected, because the content redirect
        // reads the type only at that moment.
        TooltipTypeContext.CURRENT.set(TooltipTypeContext.Type.LINGERING);
    }

    @Inject(method = "method_7851", at = @At("RETURN"))
    private void resetLingeringTooltipContext(class_1799 stack, class_1792.class_9635 context,
                                              List<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
        // Resetting to NORMAL keeps later tooltips that set no type from being read as lingering.
        TooltipTypeContext.CURRENT.set(TooltipTypeContext.Type.NORMAL);
    }
}
