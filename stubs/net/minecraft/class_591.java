// Stand-in for Minecraft's PlayerEntityModel (class_591), not the real game: held, inert.
package net.minecraft;

public class class_591<T extends class_1309> {
    public class_591(Object root, boolean thinArms) {
    }
}
