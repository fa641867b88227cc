// Stand-in for the game's enchantment helper.
package net.minecraft;

import java.util.Collection;

public class class_1890 {
    public static boolean method_8201(Collection<class_6880<class_1887>> existing, class_6880<class_1887> candidate) {
        for (class_6880<class_1887> entry : existing) {
            class_1887 a = entry.comp_349(), b = candidate.comp_349();
            if (entry.equals(candidate) || a.exclusiveSet().contains(b.id()) || b.exclusiveSet().contains(a.id())) return false;
        }
        return true;
    }
}
