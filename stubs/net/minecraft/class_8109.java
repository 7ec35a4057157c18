// Stand-in for Minecraft's DamageSources (class_8109), not the real game.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }
}
