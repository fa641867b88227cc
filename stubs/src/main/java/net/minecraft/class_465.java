// Stand-in for the game's container screen.
package net.minecraft;

public abstract class class_465 extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
}
