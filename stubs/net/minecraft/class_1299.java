// Stand-in for Minecraft's EntityType (class_1299), not the real game: factory, group, size, track range, attributes.
package net.minecraft;

import java.util.Map;

public class class_1299<T extends class_1297> {
    public final class_4049<T> factory;
    public final class_1311 group;
    public final class_4048 dimensions;
    public final int trackRange;
    public Map<String, Double> attributes = Map.of();

    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions, int trackRange) {
        this.factory = factory;
        this.group = group;
        this.dimensions = dimensions;
        this.trackRange = trackRange;
    }

    /**
     * Always calls the factory, unlike Minecraft, which returns null when the type's feature is
     * disabled.
     */
    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
