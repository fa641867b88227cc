// Stand-in for the game's text: a literal or a translatable content, and its formatting.
package net.minecraft;

import java.util.*;

public class class_2561 {
    private final Object content;
    public final List<class_124> formatting = new ArrayList<>();

    private class_2561(Object content) {
        this.content = content;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(new class_2588(key, args));
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public Object method_10851() {
        return content;
    }

    public String getString() {
        if (!(content instanceof class_2588 t)) return (String) content;
        // String.format fills the arguments here, while the game's translatable content parses its
        // own %s placeholders.
        return class_1074.method_4662(t.method_11022(), Arrays.stream(t.args()).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray());
    }

    public class_2561 method_27692(class_124 formatting) {
        return method_27695(formatting);
    }

    public class_2561 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }
}
