// Stand-in for Minecraft's MobEntityRenderer (class_927), not the real game: drawing is reported, not done.
package net.minecraft;

public abstract class class_927<T extends class_1308, M> {
    protected float field_4673;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.field_4673 = shadowRadius;
    }

    public abstract class_2960 method_3931(T entity);

    protected void method_4042(T entity, class_4587 matrices, float tickDelta) {
    }

    /** By default an entity is drawn only within 64 blocks of the camera. */
    public boolean method_4068(T entity, class_4604 frustum, double x, double y, double z) {
        return entity.method_5649(x, y, z) < 64 * 64;
    }

    public String render(T entity, class_243 camera) {
        if (!method_4068(entity, new class_4604(), camera.field_1352, camera.field_1351, camera.field_1350)) return "culled";
        class_4587 matrices = new class_4587();
        method_4042(entity, matrices, 1.0f);
        class_2960 texture = method_3931(entity);
        boolean exists = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        return String.format("drawn, texture %s (%s), scale %.2f %.2f %.2f, shadow %.2f",
                texture, exists ? "found" : "missing", matrices.x, matrices.y, matrices.z, field_4673);
    }
}
