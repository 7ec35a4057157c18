// Stand-in for Minecraft's ServerPlayerEntity (class_3222), not the real game.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    /** The player has spawned in its world. */
    public void method_14235() {
    }
}
