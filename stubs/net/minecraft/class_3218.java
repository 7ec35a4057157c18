// Stand-in for Minecraft's ServerWorld (class_3218), not the real game: particles are printed.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, String name) {
        super(server, name);
    }

    public int method_14199(String particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        System.out.println("particle " + particle + " x" + count + " " + at(x, y, z));
        return count;
    }
}
