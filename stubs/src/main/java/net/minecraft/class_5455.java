// Stand-in for the game's registry manager.
package net.minecraft;

import java.util.*;

public class class_5455 {
    private final Map<class_7924<?>, class_2378<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_7924<T> key) {
        // An unknown key gets a new empty registry here; the game throws.
        return (class_2378<T>) registries.computeIfAbsent(key, k -> new class_2378<>());
    }
}
