// Stand-in for the game's translatable text content.
package net.minecraft;

public record class_2588(String method_11022, Object... args) {
}
