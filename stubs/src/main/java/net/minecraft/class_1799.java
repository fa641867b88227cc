// Stand-in for the game's item stack and the tooltip the game builds for it.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import java.util.*;

public class class_1799 {
    private final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9334<T> type, T value) {
        components.put(type, value);
    }

    /**
     * Builds only the name and enchantment lines and takes no arguments, unlike the game's tooltip
     * method.
     */
    public List<class_2561> method_7950() {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471("item.minecraft." + item.id()));
        for (class_9334<class_9304> type : List.of(class_9334.field_49633, class_9334.field_49643)) {
            class_9304 enchantments = method_58694(type);
            if (enchantments == null) continue;
            for (Object2IntMap.Entry<class_6880<class_1887>> e : enchantments.method_57539()) {
                lines.add(class_1887.fullName(e.getKey(), e.getIntValue()));
            }
        }
        return lines;
    }
}
