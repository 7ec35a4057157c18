// Stand-in for Minecraft's BlockState (class_2680), not the real game: the three blocks of the flat worlds.
package net.minecraft;

public enum class_2680 {
    AIR(0), STONE(1.5f), BEDROCK(-1);

    private final float hardness;

    class_2680(float hardness) {
        this.hardness = hardness;
    }

    public boolean method_26215() {
        return this == AIR;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return hardness;
    }
}
