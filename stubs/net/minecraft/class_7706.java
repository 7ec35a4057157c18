// Stand-in for Minecraft's ItemGroups (class_7706), not the real game: the Spawn Eggs tab.
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_40205 = new class_5321<>(new class_2960("minecraft", "spawn_eggs"));
}
