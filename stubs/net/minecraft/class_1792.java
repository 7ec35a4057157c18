// Stand-in for Minecraft's Item (class_1792) with its Settings (class_1793), not the real game.
package net.minecraft;

public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
