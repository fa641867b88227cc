// Stand-in for the game's enchantment.
package net.minecraft;

import java.util.Set;

public record class_1887(String id, int maxLevel, Set<class_1792> items, Set<String> exclusiveSet) {
    public class_2561 comp_2686() {
        return class_2561.method_43471("enchantment.minecraft." + id);
    }

    public boolean method_8192(class_1799 stack) {
        return items.contains(stack.method_7909());
    }

    /** The numeral is left out when both level and max level are 1. */
    public static class_2561 fullName(class_6880<class_1887> entry, int level) {
        String name = entry.comp_349().comp_2686().getString();
        if (level != 1 || entry.comp_349().maxLevel != 1) name += " " + class_1074.method_4662("enchantment.level." + level);
        return class_2561.method_43470(name).method_27692(class_124.field_1063);
    }
}
