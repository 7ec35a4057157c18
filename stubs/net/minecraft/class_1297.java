// Stand-in for Minecraft's Entity (class_1297), not the real game: position, velocity, age, fire, NBT, removal.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public final class_1299<?> type;
    protected final class_1937 world;
    public int field_6012;
    public final class_5819 field_5974 = new class_5819();
    public boolean field_6007;
    public float field_6017;
    public int fireTicks;
    public boolean removed;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean invulnerable;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public String describe() {
        return String.valueOf(class_7923.field_41177.getId(type));
    }

    public void tick() {
        field_6012++;
        // Burning only counts down here, whereas the game also deals fire damage every 20 ticks.
        if (fireTicks > 0) fireTicks--;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    /** No gravity acts on anything here. */
    public void method_5875(boolean noGravity) {
    }

    public float method_5751() {
        // Players get 1.8 × 0.85 = 1.53 here, whereas the game gives them 1.62.
        return type.dimensions.height() * 0.85f;
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    /** The unit vector that yaw and pitch look along. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, whereas the game blends the previous and current rotation by
        // it.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_238 method_5829() {
        double r = type.dimensions.width() / 2.0;
        return new class_238(x - r, y, z - r, x + r, y + type.dimensions.height(), z + r);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public void method_31472() {
        world.remove(this);
    }

    /** Called once when the entity leaves its world. */
    public void method_36209() {
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /**
     * As the game does it: a new entity of this type in the destination, filled from this one's
     * NBT; this one is removed.
     */
    public class_1297 method_5731(class_3218 destination) {
        class_2487 nbt = new class_2487();
        nbt.values.put("Pos", new double[] {x, y, z});
        nbt.method_10556("Invulnerable", invulnerable);
        method_5652(nbt);
        class_1297 copy = type.create(destination);
        double[] pos = (double[]) nbt.values.get("Pos");
        copy.method_5814(pos[0], pos[1], pos[2]);
        copy.invulnerable = nbt.method_10577("Invulnerable");
        copy.method_5749(nbt);
        method_31472();
        destination.method_8649(copy);
        return copy;
    }
}
