// Stand-in for the host.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** Host side: item handlers save an item by its registry name. */
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
}
