// Stand-in for Minecraft's MobEntity (class_1308), not the real game: goals and move control are held, inert.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_1335 field_6207 = new class_1335(this);
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) method_5959();
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        // Only max health and follow range are set here, whereas the game's builder also adds
        // speed, armor, knockback resistance and more.
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16);
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return target;
    }

    protected class_3414 method_5994() {
        return null;
    }
}
