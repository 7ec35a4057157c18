// Stand-in for Minecraft's PlayerEntity (class_1657), not the real game: a named living entity, maybe a spectator.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = new class_1299<>(null, null, class_4048.method_18385(0.6f, 1.8f), 32);
    public final String name;
    public boolean spectator;

    protected class_1657(class_1937 world, String name) {
        super(TYPE, world);
        this.name = name;
    }

    @Override
    public String describe() {
        return name;
    }

    public boolean method_7325() {
        return spectator;
    }
}
