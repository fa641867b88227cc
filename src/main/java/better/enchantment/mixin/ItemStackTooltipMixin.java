/*
 * Rewrites the line list returned by method_7950 of class_1799. For each applied or stored
 * enchantment whose language has a ".desc" key, the line showing its name and level is located and
 * the description is inserted right below it. Enchanted books holding stored enchantments also get
 * either a shift hint or, while shift is held, per-enchantment conflict and item-category lines.
 * Conflicts come from scanning the whole enchantment registry, and categories from probing fixed
 * item lists. The return value is replaced only when the result differs from what method_7950
 * produced.
 */
package better.enchantment.mixin;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1041;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackTooltipMixin {
    /**
     * Runs after the list is built and reads it from cir, so it works on the finished lines rather
     * than on how they were made.
     */
    @Inject(
        method = "method_7950",
        at = @At("RETURN"),
        cancellable = true
    )
    private void betterEnchantment$insertDescriptionsAndBookExtras(
        CallbackInfoReturnable<List<class_2561>> cir
    ) {
        List<class_2561> original = cir.getReturnValue();
        class_1799 stack = (class_1799) (Object) this;

        // Two separate components are read; either may be null or empty, and both feed
        // descriptions.
        class_9304 enchants = stack.method_58694(class_9334.field_49633);
        class_9304 stored   = stack.method_58694(class_9334.field_49643);

        boolean hasAnyEnchants = (enchants != null && !enchants.method_57543()) ||
                                 (stored   != null && !stored.method_57543());
        if (!hasAnyEnchants) {
            return;
        }

        // Each pair holds an index into the unmodified list and the line to insert below it;
        // indices are gathered against the original before any insertion.
        List<Map.Entry<Integer, class_2561>> ops = new ArrayList<>();

        if (enchants != null && !enchants.method_57543()) {
            collectDescOps(original, ops, enchants.method_57539());
        }
        if (stored != null && !stored.method_57543()) {
            collectDescOps(original, ops, stored.method_57539());
        }

        List<class_2561> lines = new ArrayList<>(original);

        if (!ops.isEmpty()) {
            // Insert from the highest index down so earlier indices stay valid
            ops.sort(Comparator.<Map.Entry<Integer, class_2561>>comparingInt(e -> e.getKey()).reversed());
            for (Map.Entry<Integer, class_2561> op : ops) {
                lines.add(op.getKey() + 1, op.getValue());
            }
        }

        // The detail section needs both the item match and non-empty stored enchantments, since
        // only stored entries are examined below.
        boolean isEnchantedBook = stack.method_7909() == class_1802.field_8598 && stored != null && !stored.method_57543();

        if (isEnchantedBook) {
            class_310 client = class_310.method_1551();

            if (client.field_1687 != null) {
                class_2378<class_1887> enchReg = client.field_1687.method_30349().method_30530(class_7924.field_41265);

                
                // First pass only decides whether any stored entry has details, stopping at the
                // first hit so the hint is not shown for nothing.
                boolean hasMoreInfo = false;
                for (Object2IntMap.Entry<class_6880<class_1887>> e : stored.method_57539()) {
                    class_6880<class_1887> enchEntry = e.getKey();

                    if (!getConflictNames(enchReg, enchEntry).isEmpty()) {
                        hasMoreInfo = true;
                        break;
                    }
                    
                    if (!getAppliesToKeys(enchEntry.comp_349()).isEmpty()) {
                        hasMoreInfo = true;
                        break;
                    }
                }

                if (hasMoreInfo) {
                    // Shift state is read each time the lines are built, so the same stack shows
                    // the hint or the details depending on the key held at that moment.
                    if (!betterEnchantment$isShiftDown()) {
                        lines.add(class_2561.method_43473());
                        lines.add(class_2561.method_43471("better_enchantment.shift_for_more").method_27695(class_124.field_1080, class_124.field_1056));
                    } else {
                        lines.add(class_2561.method_43473());
                        
                        // i counts entries so a blank separator goes between entries but not after
                        // the last: three entries give two separators, even around an entry with
                        // no lines.
                        int i = 0;
                        for (Object2IntMap.Entry<class_6880<class_1887>> e : stored.method_57539()) {
                            class_6880<class_1887> enchEntry = e.getKey();
                            class_1887 ench = enchEntry.comp_349();

                            List<String> conflicts = getConflictNames(enchReg, enchEntry);
                            if (!conflicts.isEmpty()) {
                                lines.add(
                                    class_2561.method_43469("better_enchantment.conflicts_with", String.join(", ", conflicts))
                                        .method_27692(class_124.field_1063)
                                );
                            }

                            List<String> appliesKeys = getAppliesToKeys(ench);
                            if (!appliesKeys.isEmpty()) {
                                List<String> translated = appliesKeys.stream()
                                    .map(key -> class_1074.method_4662(key))
                                    .toList();

                                lines.add(
                                    class_2561.method_43469("better_enchantment.applies_to", String.join(", ", translated))
                                        .method_27692(class_124.field_1063)
                                );
                            }

                            i++;
                            if (i < stored.method_57539().size()) {
                                lines.add(class_2561.method_43473());
                            }
                        }
                    }
                }
            }
        }

        // Lines only grew by insertion and appending, so the size check is a quick path; equals
        // covers the rest before replacing.
        if (lines.size() != original.size() || !lines.equals(original)) {
            cir.setReturnValue(lines);
        }
    }
    
    /**
     * For each entry it rebuilds the visible name-and-level text, finds that line in baseLines,
     * and records an insertion op. Entries without a translatable name, without a ".desc" key, or
     * without a matching line are skipped.
     */
    private static void collectDescOps(
        List<class_2561> baseLines,
        List<Map.Entry<Integer, class_2561>> ops,
        Iterable<Object2IntMap.Entry<class_6880<class_1887>>> entries
    ) {
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : entries) {
            class_6880<class_1887> enchEntry = entry.getKey();
            int level = entry.getIntValue();

            class_1887 ench = enchEntry.comp_349();

            String nameKey = getTranslationKey(ench.comp_2686());
            if (nameKey == null) continue;
            String descKey = nameKey + ".desc";
            if (!class_1074.method_4663(descKey)) continue;

            String visibleEnchantLine = buildVanillaEnchantLine(nameKey, level);
            // An exact match is tried first; the substring search is used only when no line equals
            // the text outright, such as when extra text surrounds it.
            int idx = findLineIndex(baseLines, visibleEnchantLine);
            if (idx == -1) {
                idx = findLineIndexContains(baseLines, visibleEnchantLine);
            }
            if (idx == -1) continue;

            class_2561 descLine = class_2561.method_43470("  " + class_1074.method_4662(descKey))
                                            .method_27692(class_124.field_1063);

            ops.add(new AbstractMap.SimpleEntry<>(idx, descLine));
        }
    }

    /**
     * Returns the first line whose plain string equals target, or -1 when none do or the list is
     * empty.
     */
    private static int findLineIndex(List<class_2561> lines, String target) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getString().equals(target)) return i;
        }
        return -1;
    }

    /**
     * Like findLineIndex but accepts the first line that contains target anywhere in it.
     */
    private static int findLineIndexContains(List<class_2561> lines, String target) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getString().contains(target)) return i;
        }
        return -1;
    }

    /**
     * Level 1 or below shows the name alone. Above that the text for "enchantment.level.N" is
     * appended when the language has it, otherwise the bare number, so level 12 without a key
     * gives the name followed by " 12".
     */
    private static String buildVanillaEnchantLine(String enchantNameKey, int level) {
        String base = class_1074.method_4662(enchantNameKey);
        if (level <= 1) return base;
        String levelKey = "enchantment.level." + level;
        String levelText = class_1074.method_4663(levelKey) ? class_1074.method_4662(levelKey) : String.valueOf(level);
        return base + " " + levelText;
    }

    private static String getTranslationKey(class_2561 text) {
        return text.method_10851() instanceof class_2588 tt ? tt.method_11022() : null;
    }

    /**
     * Polls the client window's live key state instead of relying on an input event, so it can be
     * called while lines are being built.
     */
    private static boolean betterEnchantment$isShiftDown() {
        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        // Left or right shift key
        return class_3675.method_15987(window, 340) || class_3675.method_15987(window, 344);
    }

    /**
     * Collects translated names of every other registry entry that method_8201 rejects when
     * checked against a one-element list holding this entry.
     */
    private static List<String> getConflictNames(class_2378<class_1887> enchReg, class_6880<class_1887> enchEntry) {
        List<String> out = new ArrayList<>();
        List<class_6880<class_1887>> existing = List.of(enchEntry);
        for (class_6880<class_1887> otherEntry : enchReg.method_40295()) {
            // Identity comparison skips the entry itself, so it is never listed as conflicting
            // with itself.
            if (otherEntry == enchEntry) continue;
            if (!class_1890.method_8201(existing, otherEntry)) {
                String key = getTranslationKey(otherEntry.comp_349().comp_2686());
                if (key != null) {
                    out.add(class_1074.method_4662(key));
                }
            }
        }
        // Case-insensitive sorting gives a stable display order regardless of registry order.
        out.sort(String.CASE_INSENSITIVE_ORDER);
        return out;
    }

    /**
     * Probes the enchantment against fixed item lists and returns up to three keys in the order
     * weapons, tools, armor. For each group it gives the "all" key when every item is accepted,
     * the plain key when only some are, and nothing when none are.
     */
    private static List<String> getAppliesToKeys(class_1887 ench) {
        final class_1792[] WEAPONS = {
            class_1802.field_8802,
            class_1802.field_8556,
            class_1802.field_49814,
            class_1802.field_8547,
            class_1802.field_8102,
            class_1802.field_8399
        };
        final class_1792[] TOOLS = {
            class_1802.field_8377,
            class_1802.field_8556,
            class_1802.field_8250,
            class_1802.field_8527,
            class_1802.field_8868,
            class_1802.field_8378
        };
        final class_1792[] ARMOR = {
            class_1802.field_8805,
            class_1802.field_8058,
            class_1802.field_8348,
            class_1802.field_8285,
            class_1802.field_8833
        };

        // field_8556 is in both WEAPONS and TOOLS, so accepting it counts toward both groups.
        boolean anyWeapons = acceptsAny(ench, WEAPONS);
        boolean anyTools   = acceptsAny(ench, TOOLS);
        boolean anyArmor   = acceptsAny(ench, ARMOR);

        // The all-check runs only after an any-check succeeds, skipping a second pass for groups
        // with no accepted item.
        boolean allWeapons = anyWeapons && acceptsAll(ench, WEAPONS);
        boolean allTools   = anyTools   && acceptsAll(ench, TOOLS);
        boolean allArmor   = anyArmor   && acceptsAll(ench, ARMOR);

        List<String> out = new ArrayList<>();

        if (allWeapons)       out.add("better_enchantment.all_weapons");
        else if (anyWeapons)  out.add("better_enchantment.weapons");

        if (allTools)         out.add("better_enchantment.all_tools");
        else if (anyTools)    out.add("better_enchantment.tools");

        if (allArmor)         out.add("better_enchantment.all_armor");
        else if (anyArmor)    out.add("better_enchantment.armor");

        return out;
    }

    /**
     * Builds a fresh stack for each item and asks method_8192 whether the enchantment accepts it,
     * returning true at the first acceptance.
     */
    private static boolean acceptsAny(class_1887 ench, class_1792[] items) {
        for (class_1792 item : items) {
            if (ench.method_8192(new class_1799(item))) return true;
        }
        return false;
    }

    /**
     * Returns false at the first item whose fresh stack is not accepted, and true only if all are.
     */
    private static boolean acceptsAll(class_1887 ench, class_1792[] items) {
        for (class_1792 item : items) {
            if (!ench.method_8192(new class_1799(item))) return false;
        }
        return true;
    }
}
