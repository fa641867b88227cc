// Stand-in for the game's registry keys.
package net.minecraft;

public final class class_7924<T> {
    public static final class_7924<class_1887> field_41265 = new class_7924<>();
}
