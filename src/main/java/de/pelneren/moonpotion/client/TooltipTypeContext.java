package de.pelneren.moonpotion.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Per-thread marker for which potion type (normal, splash or lingering) is currently being handled.
 */
@Environment(EnvType.CLIENT)
public final class TooltipTypeContext {

    @Environment(EnvType.CLIENT)
    public enum Type {
        NORMAL, SPLASH, LINGERING
    }

    /**
     * Each thread starts at NORMAL and keeps its value until it is changed or removed.
     */
    public static final ThreadLocal<Type> CURRENT = ThreadLocal.withInitial(() -> Type.NORMAL);

    private TooltipTypeContext() {}
}
