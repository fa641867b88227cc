// Stand-in for the game's text formatting.
package net.minecraft;

public enum class_124 {
    field_1063("gray"), field_1080("dark_gray"), field_1056("italic");

    private final String name;

    class_124(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
