// Stand-in for the game's window: which keys are held.
package net.minecraft;

import java.util.*;

public class class_1041 {
    public final Set<Integer> heldKeys = new HashSet<>();
}
