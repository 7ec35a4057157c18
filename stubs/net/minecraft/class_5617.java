// Stand-in for Minecraft's EntityRendererFactory (class_5617) and its Context (class_5618), not the real game.
package net.minecraft;

public interface class_5617<T extends class_1308> {
    class_927<T, ?> create(class_5618 context);

    class class_5618 {
        /** The model part of a layer; here, the layer's name. */
        public Object method_32167(String layer) {
            return layer;
        }
    }
}
