// Stand-in for Minecraft's integrated server, not the real game: an overworld and a nether, and the game rules.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final class_1928 gameRules = new class_1928();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, "overworld"));
        worlds.put(class_1937.NETHER, new class_3218(this, "nether"));
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }
}
