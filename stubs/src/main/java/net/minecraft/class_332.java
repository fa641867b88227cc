// Stand-in for the game's draw context: it keeps the tooltip it was asked to draw.
package net.minecraft;

import java.util.List;

public class class_332 {
    public List<class_2561> tooltip;

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        tooltip = lines;
    }
}
