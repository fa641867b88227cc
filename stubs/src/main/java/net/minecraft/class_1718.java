// Stand-in for the game's enchanting table handler: three offers.
package net.minecraft;

public class class_1718 {
    public final int[] field_7812 = {-1, -1, -1};
    public final int[] field_7810 = new int[3];
    public final int[] field_7808 = new int[3];
}
