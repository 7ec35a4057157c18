// Stand-in for Minecraft's SpawnEggItem (class_1826), not the real game: using it spawns its type.
package net.minecraft;

public class class_1826 extends class_1792 {
    public final class_1299<? extends class_1308> type;
    public final int primaryColor;
    public final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public void use(class_3218 world, double x, double y, double z) {
        class_1297 entity = type.create(world);
        entity.method_5814(x, y, z);
        world.method_8649(entity);
    }
}
