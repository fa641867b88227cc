// Stand-in for the game in the example: it starts the client, loads a world and prints the tooltips asked for.
package example;

import static net.minecraft.class_1802.*;

import java.util.*;
import net.minecraft.*;

public class Main {
    /** The mod's 16 sample items, then the enchanted book. */
    private static final List<class_1792> ITEMS = List.of(field_8802, field_8556, field_49814, field_8547, field_8102, field_8399,
        field_8377, field_8250, field_8527, field_8868, field_8378, field_8805, field_8058, field_8348, field_8285, field_8833, field_8598);

    /**
     * Prints the tooltips its arguments ask for instead of opening a game window, unlike the
     * game's main.
     */
    public static void main(String[] args) {
        class_310 client = new class_310();
        client.field_1687 = world();
        List<String> words = new ArrayList<>(List.of(args));
        try {
            if (words.size() == 6 && words.get(0).equals("table")) {
                class_1718 handler = new class_1718();
                for (int i = 0; i < 3; i++) {
                    String[] offer = words.get(3 + i).split(":");
                    if (offer[0].equals("-")) continue;
                    handler.field_7812[i] = registry().method_40295().indexOf(enchantment(offer[0]));
                    handler.field_7810[i] = Integer.parseInt(offer[1]);
                    handler.field_7808[i] = 1;
                }
                class_332 context = new class_332();
                new class_486(handler, 400, 240).method_25394(context, Integer.parseInt(words.get(1)), Integer.parseInt(words.get(2)), 0);
                if (context.tooltip == null) System.out.println("(no tooltip)");
                else context.tooltip.forEach(line -> System.out.println(show(line)));
                return;
            }
            if (words.get(0).equals("--shift")) {
                words.remove(0);
                client.method_22683().heldKeys.add(340);
            }
            stack(words.get(0), words.subList(1, words.size())).method_7950().forEach(line -> System.out.println(show(line)));
        } catch (NoSuchElementException | IllegalArgumentException | IndexOutOfBoundsException e) {
            System.err.println("usage: [--shift] ITEM ENCHANTMENT:LEVEL... | table X Y OFFER OFFER OFFER (ENCHANTMENT:LEVEL or -)");
            System.exit(2);
        }
    }

    /** A world whose enchantment registry holds the game's data for eight enchantments, in raw-id order. */
    public static class_638 world() {
        class_638 world = new class_638();
        // Only eight enchantments with fixed item sets are registered, unlike the game, which
        // loads all of its enchantments from data packs.
        Set<class_1792> armor = Set.of(field_8805, field_8058, field_8348, field_8285), samples = Set.copyOf(ITEMS.subList(0, 16));
        class_2378<class_1887> registry = world.method_30349().method_30530(class_7924.field_41265);
        registry.register(new class_1887("sharpness", 5, Set.of(field_8802, field_8556), Set.of("smite")));
        registry.register(new class_1887("smite", 5, Set.of(field_8802, field_8556, field_49814), Set.of("sharpness")));
        registry.register(new class_1887("efficiency", 5, Set.of(field_8377, field_8250, field_8556, field_8527, field_8868), Set.of()));
        registry.register(new class_1887("protection", 4, armor, Set.of("fire_protection")));
        registry.register(new class_1887("fire_protection", 4, armor, Set.of("protection")));
        registry.register(new class_1887("unbreaking", 3, samples, Set.of()));
        registry.register(new class_1887("mending", 1, samples, Set.of("infinity")));
        registry.register(new class_1887("infinity", 1, Set.of(field_8102), Set.of("mending")));
        return world;
    }

    public static class_2378<class_1887> registry() {
        return class_310.method_1551().field_1687.method_30349().method_30530(class_7924.field_41265);
    }

    public static class_6880<class_1887> enchantment(String id) {
        return registry().method_40295().stream().filter(e -> e.comp_349().id().equals(id)).findFirst().orElseThrow();
    }

    /** A stack of the item with these ENCHANTMENT:LEVEL enchantments: stored on a book, applied on anything else. */
    public static class_1799 stack(String itemId, List<String> enchantments) {
        class_1799 stack = new class_1799(ITEMS.stream().filter(i -> i.id().equals(itemId)).findFirst().orElseThrow());
        class_9304 component = new class_9304();
        for (String word : enchantments) {
            String[] parts = word.split(":");
            component.levels.put(enchantment(parts[0]), Integer.parseInt(parts[1]));
        }
        stack.set(stack.method_7909() == field_8598 ? class_9334.field_49643 : class_9334.field_49633, component);
        return stack;
    }

    /** A line as printed: its string, then its formatting when it has any. */
    public static String show(class_2561 line) {
        return line.getString() + (line.formatting.isEmpty() ? "" : " " + line.formatting);
    }
}
