// Stand-in for the game's registry; the index is the raw id.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    private final List<class_6880<T>> entries = new ArrayList<>();

    public void register(T value) {
        entries.add(new class_6880<>(value));
    }

    public Optional<class_6880<T>> method_40265(int rawId) {
        return rawId >= 0 && rawId < entries.size() ? Optional.of(entries.get(rawId)) : Optional.empty();
    }

    public List<class_6880<T>> method_40295() {
        return entries;
    }
}
