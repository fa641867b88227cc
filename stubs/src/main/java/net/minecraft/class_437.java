// Stand-in for the game's screen.
package net.minecraft;

public abstract class class_437 {
    protected int field_22789;
    protected int field_22790;
}
