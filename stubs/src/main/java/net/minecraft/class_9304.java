// Stand-in for the game's enchantments component, in the order added.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectSet;

public class class_9304 {
    /**
     * This map is public and mutable here; the game's component is immutable.
     */
    public final Object2IntMap<class_6880<class_1887>> levels = new Object2IntLinkedOpenHashMap<>();

    public boolean method_57543() {
        return levels.isEmpty();
    }

    public ObjectSet<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return levels.object2IntEntrySet();
    }
}
