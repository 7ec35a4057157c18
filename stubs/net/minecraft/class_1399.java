// Stand-in for Minecraft's RevengeGoal (class_1399), not the real game: held, inert.
package net.minecraft;

public class class_1399 extends class_1352 {
    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
    }
}
