// Stand-in for the host.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistries {
    /**
     * These are plain strings here, while Forge's are registry objects.
     */
    public static final String BLOCKS = "block";
    public static final String ITEMS = "item";
    private static final Map<Object, Map<String, Object>> ENTRIES = new HashMap<>();

    public static Map<String, Object> entries(Object registry) {
        return ENTRIES.computeIfAbsent(registry, key -> new LinkedHashMap<>());
    }

    public static String nameOf(Object registry, Object value) {
        return entries(registry).entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse("unregistered");
    }
}
