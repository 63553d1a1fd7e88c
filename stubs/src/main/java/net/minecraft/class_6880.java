// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    T comp_349();

    /**
     * Unlike Minecraft's direct entries, this one carries a registry key.
     */
    static <T> class_6880<T> of(String id, T value) {
        String[] parts = id.split(":", 2);
        class_5321<T> key = new class_5321<>(class_2960.method_60655(parts[0], parts[1]));
        record Entry<T>(Optional<class_5321<T>> method_40230, T comp_349, String id) implements class_6880<T> {
            @Override
            public String toString() {
                return id;
            }
        }
        return new Entry<>(Optional.of(key), value, id);
    }
}
