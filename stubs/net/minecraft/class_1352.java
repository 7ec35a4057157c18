// Stand-in for Minecraft's Goal (class_1352), not the real game: held, inert.
package net.minecraft;

public abstract class class_1352 {
}
