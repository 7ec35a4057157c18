// Stand-in for Minecraft's ParticleTypes (class_2398), not the real game: particles are named by their field.
package net.minecraft;

public class class_2398 {
    public static final String field_11236 = "field_11236";
    public static final String field_11239 = "field_11239";
    public static final String field_11240 = "field_11240";
}
