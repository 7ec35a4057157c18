// Stand-in for Minecraft's Random (class_5819), not the real game.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public double method_43058() {
        return nextDouble();
    }
}
