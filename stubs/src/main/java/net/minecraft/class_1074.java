// Stand-in for the game's translations, from the game's and each mod's en_us.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;
import net.fabricmc.loader.Loader;

public class class_1074 {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    static {
        List<String> namespaces = new ArrayList<>(Loader.MOD_IDS);
        namespaces.add(0, "minecraft");
        // Only en_us is read here, while the game loads the selected language through its resource
        // packs.
        for (String namespace : namespaces) {
            InputStream in = class_1074.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            if (in == null) continue;
            try (Reader reader = new InputStreamReader(in, "UTF-8")) {
                TRANSLATIONS.putAll(new Gson().fromJson(reader, Map.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static String method_4662(String key, Object... args) {
        return String.format(TRANSLATIONS.getOrDefault(key, key), args);
    }

    public static boolean method_4663(String key) {
        return TRANSLATIONS.containsKey(key);
    }
}
