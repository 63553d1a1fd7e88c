/*
 * Drinks, throws, clouds and renders tooltips of potions on stub game classes, then compares the
 * resulting effects or lines as strings. Before each test a config is written to disk and
 * reloaded. Every potion built by contents has the same base effect, speed for 3600 ticks at
 * amplifier 1, so any other number in an expectation comes from the config.
 */
package de.pelneren.moonpotion;

import de.pelneren.moonpotion.config.ConfigManager;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class MoonpotionTest {

    /**
     * Runs the main and then the client entrypoints from fabric.mod.json once, so the listeners
     * they register serve every test.
     */
    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        StandInLoader.runEntrypoints();
    }

    @BeforeEach
    void useSwiftnessConfig() throws Exception {
        useConfig("""
                {"potions": {"minecraft:swiftness": {"normal": {"duration": 1200, "amplifier": 2},
                "splash": {"duration": 600, "amplifier": 1}, "lingering": {"duration": 300, "amplifier": 0}},
                "minecraft:turtle_master": {"normal": {"duration": 400, "amplifier": -1}}}}""");
    }

    @Test
    void drinkingUsesNormalValues() {
        class_1293 luck = new class_1293(class_6880.of("minecraft:luck", new class_1291()), 100, 0, false, true, true);
        Collection<class_1293> drunk = drink(contents("minecraft:swiftness", luck));
        // The normal entry turns speed 3600/1 into 1200/2, while the custom luck effect keeps its
        // own values.
        assertEquals("[minecraft:speed 1200 ticks amplifier 2, minecraft:luck 100 ticks amplifier 0]", drunk.toString());
        // class_1293 has no equals, so this is an identity check: the entity must hold a copy of
        // luck, not the instance passed in.
        assertFalse(drunk.contains(luck));
        // The amplifier of -1 for turtle_master leaves the base amplifier 1 in place, while the
        // duration becomes 400.
        assertEquals("[minecraft:speed 400 ticks amplifier 1]", drink(contents("minecraft:turtle_master")).toString());
        assertEquals("[minecraft:speed 3600 ticks amplifier 1]", drink(contents("minecraft:long_swiftness")).toString());
    }

    @Test
    void splashAndCloudUseTheirValues() {
        class_1309 hit = new class_1309();
        new class_1686(contents("minecraft:swiftness")).method_7488(hit);
        class_1309 inCloud = new class_1309();
        new class_1295(contents("minecraft:swiftness"), List.of(inCloud)).method_5773();
        assertEquals("[minecraft:speed 600 ticks amplifier 1][minecraft:speed 300 ticks amplifier 0]",
                hit.method_6026() + "" + inCloud.method_6026());
    }

    @Test
    void tooltipsShowTheirKindsValues() {
        // 1200 ticks at 20 per second give 60 seconds, shown as 1:00, and amplifier 2 shows as
        // level 3. The lingering line still expects 0:15, which is the configured 300 ticks, even
        // though class_1803 scales durations by 0.25.
        assertEquals("[minecraft:speed level 3 (1:00)][minecraft:speed level 2 (0:30)][minecraft:speed level 1 (0:15)]",
                tooltip(class_1802.field_8574) + tooltip(class_1802.field_8436) + tooltip(class_1802.field_8150));
    }

    @Test
    void clientUsesServerConfigUntilDisconnect() throws Exception {
        // The join event fires while the swiftness config is loaded, and its sender and server are
        // null.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(new class_3222()), null, null);
        useConfig("{\"potions\": {}}");
        assertEquals("[minecraft:speed level 3 (1:00)]", tooltip(class_1802.field_8574));
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, null);
        // After disconnect the now empty local config applies, so the base 3600 ticks show as 3:00
        // at level 2.
        assertEquals("[minecraft:speed level 2 (3:00)]", tooltip(class_1802.field_8574));
    }

    @Test
    void exampleMixinsAreWoven() {
        // Needs the JVM started with StandInLoader's premain agent, which weaves the mixins listed
        // in fabric.mod.json.
        assertEquals("de.pelneren.moonpotion.mixin.ExampleMixin", merged(MinecraftServer.class));
        assertEquals("de.pelneren.moonpotion.mixin.client.ExampleClientMixin", merged(class_310.class));
    }

    private static String merged(Class<?> target) {
        // Returns the mixin named on the first declared method marked @MixinMerged; a class with
        // no such method fails the test through orElseThrow.
        return Arrays.stream(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class))
                .filter(Objects::nonNull).findFirst().orElseThrow().mixin();
    }

    private static void useConfig(String json) throws Exception {
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("moonpotion.json"), json);
        ConfigManager.load();
    }

    private static class_1844 contents(String potion, class_1293... custom) {
        class_1293 speed = new class_1293(class_6880.of("minecraft:speed", new class_1291()), 3600, 1, false, true, true);
        return new class_1844(Optional.of(class_6880.of(potion, new class_1842(speed))), List.of(custom));
    }

    private static Collection<class_1293> drink(class_1844 contents) {
        class_1309 drinker = new class_1309();
        class_1802.field_8574.method_7861(new class_1799(class_1802.field_8574, contents), drinker);
        return drinker.method_6026();
    }

    private static String tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        item.method_7851(new class_1799(item, contents("minecraft:swiftness")), () -> 20.0F, lines, null);
        return lines.stream().map(class_2561::getString).toList().toString();
    }
}
