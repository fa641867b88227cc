// Stand-in for the game's enchanting screen.
package net.minecraft;

import java.util.*;

public class class_486 extends class_465 {
    private final class_1718 handler;

    public class_486(class_1718 handler, int width, int height) {
        this.handler = handler;
        field_22789 = width;
        field_22790 = height;
    }

    public class_1718 method_17577() {
        return handler;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        for (int i = 0; i < 3; i++) {
            int x = mouseX - (left + 60), y = mouseY - (top + 14 + 19 * i);
            if (x < 0 || x >= 108 || y < 0 || y >= 19 || handler.field_7808[i] <= 0) continue;
            // Only the clue line is built here; outside creative mode the game also adds cost
            // lines.
            List<class_2561> lines = new ArrayList<>();
            class_638 world = class_310.method_1551().field_1687;
            int level = handler.field_7810[i];
            if (world != null) world.method_30349().method_30530(class_7924.field_41265)
                .method_40265(handler.field_7812[i])
                .ifPresent(e -> lines.add(class_2561.method_43469("container.enchant.clue", class_1887.fullName(e, level))));
            context.method_51434(new class_327(), lines, mouseX, mouseY);
        }
    }
}
