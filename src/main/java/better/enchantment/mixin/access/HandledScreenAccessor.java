package better.enchantment.mixin.access;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the background size of container screens. The prefix keeps the names apart from other
 * mods' accessors, so each accessor names its field.
 */
@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2792")
    int betterEnchantment$getBackgroundWidth();

    @Accessor("field_2779")
    int betterEnchantment$getBackgroundHeight();
}
