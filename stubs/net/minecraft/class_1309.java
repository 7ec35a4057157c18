// Stand-in for Minecraft's LivingEntity (class_1309), not the real game: health, damage, death, healing, movement.
package net.minecraft;

public class class_1309 extends class_1297 {
    private static final class_3414 HURT = class_3414.method_47908(new class_2960("minecraft", "entity.generic.hurt"));
    private static final class_3414 DEATH = class_3414.method_47908(new class_2960("minecraft", "entity.generic.death"));
    public float field_6283;
    public float field_6241;
    private float health;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    @Override
    public void tick() {
        super.tick();
        method_6007();
    }

    /** Moves by the velocity; nothing collides here. */
    public void method_6007() {
        method_5814(method_23317() + method_18798().field_1352, method_23318() + method_18798().field_1351, method_23321() + method_18798().field_1350);
    }

    public float method_6063() {
        return type.attributes.getOrDefault(class_5134.field_23716, 20.0).floatValue();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_5643(class_1282 source, float amount) {
        // There is no hurt cooldown here, so every hit lands, whereas the game ignores weaker
        // repeat hits during its invulnerability frames.
        if (isInvulnerable() || !method_5805()) return false;
        method_6033(health - amount);
        System.out.printf("damage %s %.2f health %.2f%n", describe(), amount, health);
        playSound(method_6011(source));
        if (health <= 0) {
            System.out.println("died " + describe());
            playSound(method_6002());
            method_31472();
        }
        return true;
    }

    private void playSound(class_3414 sound) {
        if (sound != null) world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15251, 1.0f, 1.0f);
    }

    protected class_3414 method_6011(class_1282 source) {
        return HURT;
    }

    protected class_3414 method_6002() {
        return DEATH;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.values.put("Health", health);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        health = (Float) nbt.values.get("Health");
    }
}
