// Stand-in for Minecraft's MathHelper (class_3532), not the real game.
package net.minecraft;

public class class_3532 {
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }
}
