// Stand-in for Minecraft's Frustum (class_4604), not the real game: the default renderer culls by distance only.
package net.minecraft;

public class class_4604 {
}
