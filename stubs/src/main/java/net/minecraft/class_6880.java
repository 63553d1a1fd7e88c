// Stand-in for Minecraft 1.21.1's RegistryEntry (intermediary class_6880).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    T comp_349();

    /** Stand-in only: the entry registered under {@code id} ("namespace:path"). */
    static <T> class_6880<T> of(String id, T value) {
        String[] parts = id.split(":", 2);
        class_5321<T> key = new class_5321<>(class_2960.method_60655(parts[0], parts[1]));
        return new class_6880<>() {
            @Override
            public Optional<class_5321<T>> method_40230() {
                return Optional.of(key);
            }

            @Override
            public T comp_349() {
                return value;
            }

            @Override
            public String toString() {
                return id;
            }
        };
    }
}
