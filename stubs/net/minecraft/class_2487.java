// Stand-in for Minecraft's NbtCompound (class_2487), not the real game: named values; a missing one reads as 0 or false.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, Object> values = new HashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return (Boolean) values.getOrDefault(key, false);
    }

    public long method_10537(String key) {
        return (Long) values.getOrDefault(key, 0L);
    }

    public int method_10550(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }
}
