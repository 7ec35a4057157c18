// Stand-in for Minecraft's BlockPos (class_2338), not the real game.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return x;
    }

    public int method_10260() {
        return z;
    }

    public static class_2338 method_49638(class_243 pos) {
        return new class_2338(class_3532.method_15357(pos.field_1352), class_3532.method_15357(pos.field_1351), class_3532.method_15357(pos.field_1350));
    }
}
