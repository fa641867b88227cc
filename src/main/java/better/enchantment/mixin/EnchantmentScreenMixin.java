/*
 * Wraps one list-drawing call made inside method_25394 so that, when the x,y passed to it fall on
 * one of three stacked offer rows, an indented description line and a hint line are added to its
 * lines. The row is hit-tested against a background centered from the screen and background sizes.
 * The offer is then read from the handler's arrays at that row and resolved through the client
 * world's registry. Any case that cannot be resolved draws the caller's list untouched.
 */
package better.enchantment.mixin;

import better.enchantment.mixin.access.HandledScreenAccessor;
import better.enchantment.mixin.access.ScreenAccessor;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_1718;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_486;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_486.class)
public abstract class EnchantmentScreenMixin {

    /**
     * Each return path calls original exactly once, so the wrapped draw always happens, with
     * either the caller's list or an extended copy.
     */
    @WrapOperation(
        method = "method_25394",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51434(Lnet/minecraft/class_327;Ljava/util/List;II)V")
    )
    private void betterEnchantment$appendToVanillaTooltip(
        class_332 context,
        class_327 textRenderer,
        List<class_2561> vanillaLines,
        int x,
        int y,
        Operation<Void> original
    ) {
        class_310 client = class_310.method_1551();
        // Without a loaded world there is no registry to resolve the offer id against further
        // down.
        if (client.field_1687 == null) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }

        class_486 screen = (class_486) (Object) this;
        class_1718 handler = screen.method_17577();
        HandledScreenAccessor hs = (HandledScreenAccessor) screen;
        ScreenAccessor sc = (ScreenAccessor) screen;

        // The background is centered: a width of 400 with a background width of 176 gives left =
        // 112, and top is derived the same way from the heights.
        int left = (sc.betterEnchantment$getWidth() - hs.betterEnchantment$getBackgroundWidth()) / 2;
        int top  = (sc.betterEnchantment$getHeight() - hs.betterEnchantment$getBackgroundHeight()) / 2;

        // Bounds of the three enchantment offer rows
        int offerX = left + 60;
        int offerY = top + 14;
        int offerW = 108;
        int offerH = 19;

        int hovered = -1;
        for (int i = 0; i < 3; i++) {
            int rowY = offerY + offerH * i;
            // The x,y given to the wrapped call act as the pointer position. With top = 50, offerY
            // is 64 and row 1 spans y 83 to 101, x from left+60 to left+167; the right and bottom
            // edges are exclusive.
            if (x >= offerX && x < offerX + offerW && y >= rowY && y < rowY + offerH) {
                hovered = i;
                break;
            }
        }
        if (hovered == -1) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }

        // hovered is 0..2 here, because the loop only yields those values.
        int rawId = handler.field_7812[hovered];
        // field_7812, field_7810 and field_7808 are read at the same row index, giving that
        // offer's raw registry id, level and power.
        int lvl = handler.field_7810[hovered];
        int power = handler.field_7808[hovered];

        // A non-positive power or a negative id marks a row with no usable offer, so the lines
        // stay as they were.
        if (power <= 0 || rawId < 0) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }

        class_2378<class_1887> enchReg = client.field_1687
            .method_30349().method_30530(class_7924.field_41265);

        // method_40265 looks up by raw numeric id; an id with no entry yields null, which falls
        // through unchanged.
        class_1887 ench = enchReg.method_40265(rawId)
            .map(e -> e.comp_349())
            .orElse(null);

        if (ench == null) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }

        String nameKey = getTranslationKey(ench.comp_2686());
        if (nameKey == null) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }
        String descKey = nameKey + ".desc";
        // Descriptions are optional: lines are added only when the loaded language has the name
        // key plus ".desc".
        if (!class_1074.method_4663(descKey)) {
            original.call(context, textRenderer, vanillaLines, x, y);
            return;
        }

        // Copy so the caller's list is never modified; the description is indented by two spaces
        // and the hint follows it.
        List<class_2561> combined = new ArrayList<>(vanillaLines);
        combined.add(
            class_2561.method_43470("  " + class_1074.method_4662(descKey))
                .method_27692(class_124.field_1063)
        );
        combined.add(
            class_2561.method_43471("better_enchantment.extra_hint")
                .method_27695(class_124.field_1080, class_124.field_1056)
        );

        original.call(context, textRenderer, combined, x, y);
    }

        /**
         * Returns the key only when the text's content is a class_2588; any other content gives
         * null, which callers treat as having no description.
         */
        private static String getTranslationKey(class_2561 text) {
            return text.method_10851() instanceof class_2588 tt ? tt.method_11022() : null;
        }

    
}
