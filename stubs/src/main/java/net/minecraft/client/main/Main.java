// Stand-in for Minecraft 1.21.1's client start: loads the mod, lets a player join, uses a potion, leaves.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1309;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

public final class Main {

    /**
     * Unlike Minecraft's own client main, which parses launch options and starts the game, this
     * one runs mod entrypoints, then plays one join, three potion uses and a disconnect.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        StandInLoader.runEntrypoints();
        class_3244 handler = new class_3244(new class_3222());
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, null, new MinecraftServer());
        // Needs four arguments; fewer throw ArrayIndexOutOfBoundsException, and a non-integer
        // third or fourth throws NumberFormatException.
        class_1293 effect = new class_1293(class_6880.of(args[1], new class_1291()),
                Integer.parseInt(args[2]), Integer.parseInt(args[3]), false, true, true);
        class_1844 contents = new class_1844(Optional.of(class_6880.of(args[0], new class_1842(effect))), List.of());

        List<class_1309> entities = List.of(new class_1309(), new class_1309(), new class_1309());
        class_1802.field_8574.method_7861(new class_1799(class_1802.field_8574, contents), entities.get(0));
        new class_1686(contents).method_7488(entities.get(1));
        new class_1295(contents, List.of(entities.get(2))).method_5773();
        List<class_1792> items = List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150);
        for (int i = 0; i < 3; i++) {
            List<class_2561> tooltip = new ArrayList<>();
            items.get(i).method_7851(new class_1799(items.get(i), contents), () -> 20.0F, tooltip, null);
            System.out.println(List.of("Drinking", "Splash", "Lingering cloud").get(i) + ": "
                    + entities.get(i).method_6026() + ", tooltip: " + tooltip.stream().map(class_2561::getString).toList());
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, new class_310());
    }

    private Main() {}
}
