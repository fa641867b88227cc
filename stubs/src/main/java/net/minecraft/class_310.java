// Stand-in for the game's client; starting it runs the loader's client entrypoints.
package net.minecraft;

import net.fabricmc.loader.Loader;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    private final class_1041 window = new class_1041();

    public class_310() {
        instance = this;
        Loader.startClient();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
