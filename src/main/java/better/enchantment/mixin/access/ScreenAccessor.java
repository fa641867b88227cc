package better.enchantment.mixin.access;

import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the screen size. The prefix keeps the names apart from other mods' accessors, so each
 * accessor names its field.
 */
@Mixin(class_437.class)
public interface ScreenAccessor {
    @Accessor("field_22789")
    int betterEnchantment$getWidth();

    @Accessor("field_22790")
    int betterEnchantment$getHeight();
}
