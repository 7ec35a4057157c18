// Stand-in for Minecraft's EntityAttributes (class_5134), not the real game: attributes by id.
package net.minecraft;

public class class_5134 {
    public static final String field_23716 = "generic.max_health";
    public static final String field_23717 = "generic.follow_range";
    public static final String field_23718 = "generic.knockback_resistance";
    public static final String field_23719 = "generic.movement_speed";
    public static final String field_23720 = "generic.flying_speed";
    public static final String field_23721 = "generic.attack_damage";
    public static final String field_23724 = "generic.armor";
}
