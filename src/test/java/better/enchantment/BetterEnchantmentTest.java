package better.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import better.enchantment.mixin.access.HandledScreenAccessor;
import better.enchantment.mixin.access.ScreenAccessor;

import example.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs under the stand-in loader's agent, so the mod's mixins are applied as the loader applies them. */
class BetterEnchantmentTest {
    private static final String SHARPNESS = "  More melee damage. [gray]", HINT = "The table may add more enchantments [dark_gray, italic]";
    private class_310 client;

    @BeforeEach
    void startClientInWorld() {
        // The entrypoints run inside the constructor and log to standard error, so the stream is
        // swapped only around it and restored before the assertion.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        client = new class_310();
        System.setErr(err);
        assertTrue(log.toString().contains("Better Enchantment loaded (client)"));
        client.field_1687 = Main.world();
    }

    @Test
    void loaderAppliesEveryMixin() {
        assertTrue(HandledScreenAccessor.class.isAssignableFrom(class_465.class));
        assertTrue(ScreenAccessor.class.isAssignableFrom(class_437.class));
        assertTrue(Stream.of(class_486.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("betterEnchantment$append")));
        assertTrue(Stream.of(class_1799.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("betterEnchantment$insert")));
    }

    /** Offers of the given raw ids, else sharpness I, efficiency II, protection III; null when nothing is drawn. */
    private static List<String> render(int x, int y, int power, int... ids) {
        class_1718 handler = new class_1718();
        for (int i = 0; i < 3; i++) {
            // Raw ids 0, 2 and 3 are sharpness, efficiency and protection in Main.world, and row i
            // asks for level i + 1, which gives I, II and III.
            handler.field_7812[i] = ids.length > 0 ? ids[i] : new int[] {0, 2, 3}[i];
            handler.field_7810[i] = i + 1;
            handler.field_7808[i] = power;
        }
        class_332 context = new class_332();
        // The rows start at x 172 and y 51, 70 and 89.
        new class_486(handler, 400, 240).method_25394(context, x, y, 0);
        // Null means the screen drew no tooltip, because no row was hit or that row's power was
        // not positive; an empty list means a row was hit but no clue was added.
        return context.tooltip == null ? null : context.tooltip.stream().map(Main::show).toList();
    }

    @Test
    void eachHoveredOfferShowsItsDescriptionAndTheHint() {
        assertEquals(List.of("Sharpness I . . . ?", SHARPNESS, HINT), render(172, 51, 10));
        assertEquals(List.of("Efficiency II . . . ?", "  Mines blocks faster. [gray]", HINT), render(200, 70, 10));
        // The point 279, 107 is the last pixel of the third row: 279 - 172 = 107 < 108 and 107 -
        // 89 = 18 < 19.
        assertEquals(List.of("Protection III . . . ?", "  Less damage of most kinds. [gray]", HINT), render(279, 107, 10));
    }

    @Test
    void tableTooltipStaysAsTheGameDrewIt() {
        // 280 is one past the right edge (172 + 108), 108 is one past the third row's bottom (89 +
        // 19), and power 0 skips every row.
        assertNull(render(280, 60, 10));
        assertNull(render(200, 108, 10));
        assertNull(render(200, 60, 0));
        // Raw ids -1 and 99 name no entry in the eight-entry registry, so the list stays empty.
        assertEquals(List.of(), render(200, 60, 10, -1, -1, -1));
        assertEquals(List.of(), render(200, 60, 10, 99, 99, 99));
        // The new enchantment takes raw id 8 and has no translation, so its key is its name, with
        // no numeral because its level and max level are both 1.
        Main.registry().register(new class_1887("no_desc", 1, Set.of(), Set.of()));
        assertEquals(List.of("enchantment.minecraft.no_desc . . . ?"), render(200, 60, 10, 8, 8, 8));
        client.field_1687 = null;
        assertEquals(List.of(), render(200, 60, 10));
    }

    private static List<String> tooltip(String item, String... enchantments) {
        return Main.stack(item, List.of(enchantments)).method_7950().stream().map(Main::show).toList();
    }

    @Test
    void descriptionUnderEachEnchantmentLine() {
        assertEquals(List.of("Diamond Sword", "Sharpness V [gray]", SHARPNESS, "Unbreaking III [gray]", "  Durability is lost more slowly. [gray]",
            "Mending [gray]", "  Experience you pick up repairs the item. [gray]"), tooltip("diamond_sword", "sharpness:5", "unbreaking:3", "mending:1"));
    }

    @Test
    void levelOneLineIsFoundThroughTheContainsFallback() {
        assertEquals(List.of("Diamond Sword", "Sharpness I [gray]", SHARPNESS), tooltip("diamond_sword", "sharpness:1"));
    }

    @Test
    void onlyEnchantmentsWithADescriptionGetOne() {
        Main.registry().register(new class_1887("no_desc", 1, Set.of(), Set.of()));
        assertEquals(List.of("Diamond Sword", "Sharpness V [gray]", SHARPNESS, "enchantment.minecraft.no_desc [gray]"), tooltip("diamond_sword", "sharpness:5", "no_desc:1"));
        assertEquals(List.of("Diamond Sword"), tooltip("diamond_sword"));
    }

    @Test
    void bookShowsTheShiftHintOrWithLeftOrRightShiftItsConflictsAndGear() {
        List<String> book = List.of("Enchanted Book", "Sharpness V [gray]", SHARPNESS, "Mending [gray]", "  Experience you pick up repairs the item. [gray]", "");
        assertEquals(Stream.concat(book.stream(), Stream.of("Hold Shift for more [dark_gray, italic]")).toList(), tooltip("enchanted_book", "sharpness:5", "mending:1"));
        // 340 and 344 are the GLFW codes for left and right shift; each is held alone, then
        // cleared.
        for (int key : new int[] {340, 344}) {
            client.method_22683().heldKeys.add(key);
            // In Main.world, sharpness conflicts with smite and mending with infinity; sharpness
            // applies only to the sword and axe, and mending to all sixteen sample items.
            assertEquals(Stream.concat(book.stream(), Stream.of("Conflicts with: Smite [gray]", "Applies to: Some weapons, Some tools [gray]", "",
                "Conflicts with: Infinity [gray]", "Applies to: All weapons, All tools, All armor [gray]")).toList(), tooltip("enchanted_book", "sharpness:5", "mending:1"));
            client.method_22683().heldKeys.clear();
        }
    }

    @Test
    void noBookExtrasWithoutConflictsOrGearNorOnOtherItems() {
        client.method_22683().heldKeys.add(340);
        Main.registry().register(new class_1887("no_desc", 1, Set.of(), Set.of()));
        assertEquals(List.of("Enchanted Book", "enchantment.minecraft.no_desc [gray]"), tooltip("enchanted_book", "no_desc:1"));
        assertEquals(List.of("Diamond Sword", "Sharpness V [gray]", SHARPNESS), tooltip("diamond_sword", "sharpness:5"));
    }
}
