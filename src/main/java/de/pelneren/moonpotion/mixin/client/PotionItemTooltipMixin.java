/*
 * Tags the shared TooltipTypeContext while the potion item builds its tooltip, so the effect-list
 * redirect chooses the splash or normal config entry. The HEAD injection derives the type from the
 * stack, and the RETURN injection restores NORMAL afterwards.
 */
package de.pelneren.moonpotion.mixin.client;

import de.pelneren.moonpotion.client.TooltipTypeContext;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets the potion item's tooltip method. Sets TooltipTypeContext before vanilla
 * renders its tooltip lines, resets it afterward, so the PotionContentsTooltipMixin
 * can apply the right config.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1812.class)
public class PotionItemTooltipMixin {

    @Inject(method = "method_7851", at = @At("HEAD"))
    private void setTooltipContext(class_1799 stack, class_1792.class_9635 context,
                                   List<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
        // A stack that matches item field_8436 is treated as splash; every other stack that
        // reaches this method is NORMAL.
        if (stack.method_31574(class_1802.field_8436)) {
            TooltipTypeContext.CURRENT.set(TooltipTypeContext.Type.SPLASH);
        } else {
            TooltipTypeContext.CURRENT.set(TooltipTypeContext.Type.NORMAL);
        }
    }

    @Inject(method = "method_7851", at = @At("RETURN"))
    private void resetTooltipContext(class_1799 stack, class_1792.class_9635 context,
                                     List<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
        // Restores the default so that tooltips built outside this method are not read as splash.
        TooltipTypeContext.CURRENT.set(TooltipTypeContext.Type.NORMAL);
    }
}
