/*
 * Defines a hostile entity whose behaviour runs mostly in its server tick. On its first tick it
 * runs a one-instance check. Every 10 ticks it retargets the nearest living non-spectator player,
 * and it uses daytime dash-grab and beam attacks gated by tick counters. It breaks blocks toward
 * the target and sets its own velocity each tick to hold a 2-block stand-off at the target's eye
 * height. A blow that would kill it instead banishes it to the overworld far from players, where
 * it flees and heals, then reappears above a player once at full health.
 */
package cydenix.entity;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import cydenix.SuperSonicSpiralHunter;

/**
 * The four sound events are registered from static field initializers, so they enter the sound
 * registry the first time this class is loaded. Each reuses one identifier both as the registry
 * key and as the sound's own id.
 */
public class SuperSonicSpiralHunterEntity extends class_1642 {
    // Custom sound events
    public static final class_3414 LAUGH_SOUND = class_2378.method_10230(
        class_7923.field_41172,
        new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwaymaniacallaughter_ml1lozectae00aaxudbd4h6gehtu6g"),
        class_3414.method_47908(new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwaymaniacallaughter_ml1lozectae00aaxudbd4h6gehtu6g"))
    );
    public static final class_3414 GROAN_SOUND = class_2378.method_10230(
        class_7923.field_41172,
        new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwayupsetgroan_uij32pkhb5xepxgoxf1eiucc6iwalq"),
        class_3414.method_47908(new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwayupsetgroan_uij32pkhb5xepxgoxf1eiucc6iwalq"))
    );
    public static final class_3414 DASH_GRAB_SOUND = class_2378.method_10230(
        class_7923.field_41172,
        new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwaynotsofast_7f9gieaumlhuwfiorhjzqpfmu17yzz"),
        class_3414.method_47908(new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwaynotsofast_7f9gieaumlhuwfiorhjzqpfmu17yzz"))
    );
    public static final class_3414 TERROR_RADIUS_SOUND = class_2378.method_10230(
        class_7923.field_41172,
        new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwayradiusofterror_hvy2vfomrvwrdcvhb68sgtb27x4t76"),
        class_3414.method_47908(new class_2960(SuperSonicSpiralHunter.MOD_ID, "fleetwayradiusofterror_hvy2vfomrvwrdcvhb68sgtb27x4t76"))
    );

    // 레이저 관련 변수
    private int laserCooldown = 0;
    private static final int LASER_COOLDOWN_MAX = 0; // 더이상 쓰지 않음, 유지만
    // 대쉬 & 잡기 관련 변수
    private int dashGrabCooldown = 0;
    private static final int DASH_GRAB_COOLDOWN_MAX = 600; // 30초 (600틱)
    /**
     * Remaining dash ticks. handleDashAndGrab sets it to 20, and the tick method spends one per
     * tick at speed 1.2 instead of 0.35. Starting a grab zeroes it early.
     */
    private int dashTicks = 0;
    /**
     * Remaining grab ticks, set to 40 on a grab. The hold deals 2.5 damage whenever the count is a
     * multiple of 10 before it is decremented, so 40, 30, 20 and 10 give four hits, 10 damage in
     * all. While it is positive, no new dash starts and no beam fires.
     */
    private int grabTicks = 0;
    /**
     * The held entity. It is not written to NBT, so after a reload a positive grabTicks finds it
     * null and the tick method ends the grab.
     */
    private class_1309 grabbedTarget = null;

    // Terror Radius 관련 변수
    private int terrorRadiusCooldown = 0;
    private static final int TERROR_RADIUS_INTERVAL = 100; // 5초 (100틱)
    // 낮 동안 스킬 타이머 (틱 단위)
    private int dayLaserTimer = 0;
    /**
     * Both day timers grow by one per server tick only while the world reports daytime and are
     * never lowered at night, so progress toward the 480-tick threshold carries across nights.
     * Each resets to 0 only when its skill fires.
     */
    private int dayDashTimer = 0;
    // 블록 파괴 쿨타임
    private int blockBreakCooldown = 0;

    public SuperSonicSpiralHunterEntity(class_1299<? extends SuperSonicSpiralHunterEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new class_1331(this, 10, true);
        this.method_5875(true);
    }

    @Override
    public void method_36209() {
        super.method_36209();
        // Clearing the shared EXISTS flag on removal lets the next instance pass the one-instance
        // check on its first tick.
        EXISTS = false;
    }

    /**
     * Builds the default attribute set that the mod initializer registers for this entity type,
     * starting from class_1308's builder with seven values overridden.
     */
    public static class_5132.class_5133 createSuperSonicSpiralHunterAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 355)
                .method_26868(class_5134.field_23719, 0.4)
                .method_26868(class_5134.field_23720, 0.5)
                .method_26868(class_5134.field_23717, 256)
                .method_26868(class_5134.field_23721, 8)
                .method_26868(class_5134.field_23724, 8)
                .method_26868(class_5134.field_23718, 0.5);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Both selectors are emptied with an always-true filter before anything is added, so no
        // goal registered by the superclass call survives. Only the four movement goals at
        // priorities 0 to 3 and the two targeting goals below remain.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.5, true));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 32.0f));
        this.field_6201.method_6277(3, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    /**
     * Set by banishToRealm and cleared only by tryReturnFromBanish. While it is true, the tick
     * method runs only the flee-and-heal branch and the damage override stops diverting killing
     * blows.
     */
    private boolean banished = false;
    private long banishReturnTime = 0L;

    /**
     * Replaces death: health drops to 1, the entity turns invulnerable, and target and grab are
     * dropped. It then moves to the overworld and is placed 1500 to 3000 blocks from the player
     * nearest to it, or from world spawn when no eligible player exists.
     */
    private void banishToRealm(class_3218 currentWorld) {
        // A repeat call while already banished changes nothing, so health and position are not
        // reset a second time.
        if (banished) return;
        // 체력 1로 설정
        this.method_6033(1.0f);
        this.banished = true;
        // 유배 중 무적
        this.method_5684(true);
        this.banishReturnTime = 0L;
        // 타겟 초기화
        this.method_5980(null);
        this.grabTicks = 0;
        this.grabbedTarget = null;

        // 오버월드로 보냄 (없으면 현재 월드)
        class_3218 overworld = currentWorld.method_8503().method_3847(class_1937.field_25179);
        // Falls back to the current world when the server returns no overworld, in which case no
        // world change happens.
        class_3218 destWorld = (overworld != null) ? overworld : currentWorld;

        // 인스턴스 교체 (월드 변경) 후 실제 사용할 엔티티 결정
        class_1297 moved = this;
        // method_5731 is called only when the worlds differ. Its return value, not this, receives
        // the placement below, since the world change may hand back another object.
        if (this.method_37908() != destWorld) {
            moved = this.method_5731(destWorld);
        }

        // If the move returned anything other than this entity type, no placement happens and the
        // entity stays banished where it is.
        if (moved instanceof SuperSonicSpiralHunterEntity ss) {
            class_2338 base = destWorld.method_43126();
            class_1657 nearest = null;
            double best = Double.MAX_VALUE;
            for (class_1657 p : destWorld.method_18456()) {
                if (p.method_5805() && !p.method_7325()) {
                    double d = ss.method_5858(p);
                    if (d < best) { best = d; nearest = p; }
                }
            }
            // The search centre starts at the block centre of world spawn and is replaced by the
            // nearest player's x and z when one exists.
            double baseX = base.method_10263() + 0.5;
            double baseZ = base.method_10260() + 0.5;
            if (nearest != null) {
                baseX = nearest.method_23317();
                baseZ = nearest.method_23321();
            }
            double angle = ss.field_5974.method_43058() * Math.PI * 2.0;
            // Distance is uniform in [1500, 3000). For example, centre (0, 0), angle 0 and a
            // random 0.5 give dist 2250, so x = floor(2250) = 2250 and z = 0.
            double dist = 1500.0 + ss.field_5974.method_43058() * 1500.0;
            int x = class_3532.method_15357(baseX + Math.cos(angle) * dist);
            int z = class_3532.method_15357(baseZ + Math.sin(angle) * dist);
            int topY = destWorld.method_8624(class_2902.class_2903.field_13202, x, z);
            // The entity appears at least 30 blocks above the top block and never below y 100: a
            // top of 64 gives y 100, and a top of 90 gives y 120.
            double y = Math.max(topY + 30.0, 100.0);
            // 위치 텔레포트
            ss.method_5808(x + 0.5, y, z + 0.5, ss.method_36454(), ss.method_36455());
            ss.field_6007 = true;
            ss.dashGrabCooldown = 0;
        }
    }

    /**
     * 유배 상태에서 체력이 가득 차면, 플레이어 위쪽으로 귀환하여 해제
     */
    private void tryReturnFromBanish(class_3218 currentWorld) {
        if (!banished) return;
        // Return happens only at full health. While banished, the tick heals 2 points every 10
        // ticks, starting from the health of 1 set on banishment.
        if (this.method_6032() < this.method_6063()) return;
        class_3218 overworld = currentWorld.method_8503().method_3847(class_1937.field_25179);
        // Without an overworld there is nowhere to return to, so the entity stays banished and the
        // check repeats on the next tick.
        if (overworld == null) return;

        class_1657 targetPlayer = null;
        double best = Double.MAX_VALUE;
        for (class_1657 p : overworld.method_18456()) {
            if (p.method_5805() && !p.method_7325()) {
                // Players are ranked by p.method_5649 against the point (0.5, the player's own y,
                // 0.5) rather than by distance to this entity, so the choice does not depend on
                // where the banished entity is.
                double d = p.method_5649(0.5, p.method_23318(), 0.5);
                if (d < best) { best = d; targetPlayer = p; }
            }
        }
        double x, y, z;
        if (targetPlayer != null) {
            x = targetPlayer.method_23317();
            y = targetPlayer.method_23318() + 10.0; // 위에서 등장하는 느낌
            z = targetPlayer.method_23321();
        } else {
            class_2338 spawn = overworld.method_43126();
            x = spawn.method_10263() + 0.5;
            z = spawn.method_10260() + 0.5;
            // With no eligible player, it appears 10 blocks above the top block of world spawn's
            // column.
            y = overworld.method_8624(class_2902.class_2903.field_13202, spawn.method_10263(), spawn.method_10260()) + 10.0;
        }

        // 해당 월드 엔티티 찾기/교체
        class_1297 moved = this;
        if (this.method_37908() != overworld) {
            moved = this.method_5731(overworld);
        }
        // Un-banishing, the laugh, the cooldown reset and turning invulnerability off are applied
        // to whichever object now sits in the overworld. The else branch applies the same steps to
        // this.
        if (moved instanceof SuperSonicSpiralHunterEntity toPlace) {
            toPlace.method_5808(x, y, z, toPlace.method_36454(), toPlace.method_36455());
            toPlace.banished = false;
            toPlace.playLaughSound();
            toPlace.dashGrabCooldown = 0;
            toPlace.method_5684(false);
            toPlace.field_6007 = true;
        } else if (this.method_37908() == overworld) {
            this.method_5808(x, y, z, this.method_36454(), this.method_36455());
            this.banished = false;
            this.playLaughSound();
            this.dashGrabCooldown = 0;
            this.method_5684(false);
            this.field_6007 = true;
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // All the behaviour below runs only on the server side; only the final field_6017 reset
        // runs on both sides.
        if (!this.method_37908().field_9236) {
            // 한 마리 제한
            if (this.field_6012 == 1) {
                // On its first tick the entity looks for any other instance in a box grown by
                // 64000 blocks on each side. A duplicate found this way, or EXISTS already being
                // set, discards the newcomer.
                List<SuperSonicSpiralHunterEntity> list = this.method_37908().method_8390(SuperSonicSpiralHunterEntity.class, this.method_5829().method_1014(64000), e -> e != this);
                if (EXISTS || !list.isEmpty()) {
                    // Removing a duplicate runs method_36209, which must not clear the original's flag.
                    boolean existed = EXISTS;
                    this.method_31472();
                    EXISTS = existed;
                    return;
                }
                // Only the instance that passes the check sets the flag and announces itself with
                // the laugh.
                EXISTS = true;
                this.playLaughSound();
                this.dashGrabCooldown = 0;
            }

            // The banished branch ends with return, so while banished there is no retargeting, no
            // timer growth, no attack and no block breaking.
            if (this.method_37908() instanceof class_3218 sw && this.banished) {
                // 발견되지 않도록 타겟 해제
                this.method_5980(null);
                // 천천히 체력 회복 (유배 중)
                if (this.field_6012 % 10 == 0) {
                    // Heals 2 every 10 ticks, which is 4 health per second.
                    this.method_6025(2.0f);
                }
                // 귀환 조건 체크 (풀HP)
                tryReturnFromBanish(sw);

                // 가장 가까운 플레이어로부터 멀어지며 지면 위 20블록 고도 유지
                class_1657 nearest = null;
                double best = Double.MAX_VALUE;
                for (class_1657 p : sw.method_18456()) {
                    if (p.method_5805() && !p.method_7325()) {
                        double d = this.method_5858(p);
                        if (d < best) { best = d; nearest = p; }
                    }
                }
                double velX = 0.0;
                // Without an eligible player, the entity keeps only a vertical drift that decays
                // by 5% per tick and has no horizontal speed.
                double velY = this.method_18798().field_1351 * 0.95;
                double velZ = 0.0;
                double speed = 0.4; // 살아있을 때보다 빠르게

                if (nearest != null) {
                    class_243 dirAway = this.method_19538().method_1020(nearest.method_19538());
                    double h = Math.sqrt(dirAway.field_1352 * dirAway.field_1352 + dirAway.field_1350 * dirAway.field_1350);
                    // A horizontal length near zero means the player is straight above or below.
                    // The flee direction is then undefined, so horizontal speed stays 0.
                    if (h > 0.0001) {
                        // The flee velocity is the normalised direction times 0.4: an offset of
                        // (3, 4) has length 5 and gives velX 0.24 and velZ 0.32.
                        velX = (dirAway.field_1352 / h) * speed;
                        velZ = (dirAway.field_1350 / h) * speed;
                    }
                    // 고도 유지
                    int topY = sw.method_8624(class_2902.class_2903.field_13202, class_3532.method_15357(this.method_23317()), class_3532.method_15357(this.method_23321()));
                    double dy = (topY + 20.0) - this.method_23318();
                    // Climb speed is 5% of the gap to 20 blocks above the surface, clamped to
                    // ±0.4. Being 14 blocks below the goal gives 0.7, clamped to 0.4; 2 blocks
                    // below gives 0.1.
                    velY = class_3532.method_15350(dy * 0.05, -0.4, 0.4);
                }

                this.method_18800(velX, velY, velZ);
                this.field_6007 = true;
                this.field_6017 = 0.0f;
                return;
            }

            // 낮 동안 스킬 타이머 증가
            if (this.method_37908().method_8530()) {
                dayLaserTimer++;
                dayDashTimer++;
            }

            // 레이저 쿨타임은 사용하지 않음
            this.laserCooldown = 0;

            // Terror Radius 쿨타임 감소
            if (terrorRadiusCooldown > 0) {
                terrorRadiusCooldown--;
            }
            // 블록 파괴 쿨타임 감소
            if (blockBreakCooldown > 0) blockBreakCooldown--;

            // 타겟을 주기적으로 가장 가까운 플레이어로 재설정
            if (this.field_6012 % 10 == 0) {
                class_1657 nearest = null;
                double best = Double.MAX_VALUE;
                for (class_1657 p : this.method_37908().method_18456()) {
                    if (p.method_5805() && !p.method_7325()) {
                        double d = this.method_5858(p);
                        if (d < best) {
                            best = d;
                            nearest = p;
                        }
                    }
                }
                // When no eligible player exists, the previous target is kept unchanged.
                if (nearest != null) {
                    this.method_5980(nearest);
                }
            }

            // 타겟이 있을 때만 대시/그랩 시도
            class_1309 target = this.method_5968();
            if (target != null && target.method_5805()) {
                handleDashAndGrab(target);
                // Terror Radius: 근접 시 주기적 재생
                double closeDistSq = this.method_5858(target);
                // 64 is the squared distance for 8 blocks, so the sound repeats at most every 100
                // ticks while the target is within 8 blocks.
                if (closeDistSq <= 64.0 && terrorRadiusCooldown <= 0) {
                    // 모든 플레이어가 재생 (근처에 있는 플레이어만 들림)
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            TERROR_RADIUS_SOUND, class_3419.field_15251, 1.2f, 1.0f);
                    terrorRadiusCooldown = TERROR_RADIUS_INTERVAL;
                }
                // 앞으로 나가는 길 블록 파괴
                if (blockBreakCooldown <= 0) {
                    // 시야 기준 앞으로 1.5블록 지점의 블록도 우선 제거
                    if (this.method_37908() instanceof class_3218 serverWorld && serverWorld.method_8450().method_8355(class_1928.field_19388)) {
                        class_243 dir = this.method_5828(1.0f).method_1029();
                        // The probe point is 1.5 blocks from the eye along the look vector, so the
                        // block in front of the face is removed even when the line to the target
                        // is clear.
                        class_243 start = this.method_33571().method_1019(dir.method_1021(1.5));
                        class_2338 frontPos = class_2338.method_49638(start);
                        class_2680 frontState = serverWorld.method_8320(frontPos);
                        // Empty states and states whose method_26214 value is below zero are left
                        // in place.
                        if (!frontState.method_26215() && frontState.method_26214(serverWorld, frontPos) >= 0.0f) {
                            serverWorld.method_8651(frontPos, true, this);
                        }
                    }
                    tryBreakBlocksTowards(target);
                    // With a 5-tick cooldown, at most two blocks, the front one and the first on
                    // the line to the target, are broken every 5 ticks.
                    blockBreakCooldown = 5; // 0.25초 쿨다운
                }
            }

            // 낮 동안 레이저 발사
            if (target != null && target.method_5805()) {
                // The beam needs a living target, no active grab, daytime and 480 banked daytime
                // ticks. Because the timer resets only on firing, a timer already past 480 fires
                // as soon as these conditions hold.
                if (this.grabTicks <= 0 && this.method_37908().method_8530()) {
                    if (dayLaserTimer >= 480) { // 24초에 한 번 (20틱 * 24 = 480틱)
                        fireLaser(target);
                        dayLaserTimer = 0;
                    }
                }
            }

            // 이동 제어: 항상 플레이어에게 접근, 도망치지 않음
            double velY = this.method_18798().field_1351 * 0.98;
            double velX = 0.0;
            double velZ = 0.0;
            double speed = 0.35;
            // The entity closes in above 2.5 blocks of horizontal distance and backs off at 30%
            // speed below 1.5. This leaves a 1-block band around 2 with no horizontal motion.
            double standOff = 2.0; // 유지할 수평 거리

            // 대쉬 중에는 가속
            if (dashTicks > 0) {
                speed = 1.2;
                // The dash counter drops here every tick, target or not, so a dash lasts 20 ticks.
                dashTicks--;
            }
            // 쿨타임 감소
            if (dashGrabCooldown > 0) {
                dashGrabCooldown--;
            }

            class_1309 moveTarget = this.method_5968();
            if (moveTarget != null && moveTarget.method_5805()) {
                // 언제나 플레이어 쪽으로 접근
                class_243 dir = moveTarget.method_19538().method_1020(this.method_19538());
                double hDist = Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350);
                if (hDist > standOff + 0.5) {
                    // For example, a target 6 and 8 blocks away on x and z (hDist 10) at normal
                    // speed 0.35 gives velX 0.21 and velZ 0.28.
                    velX = (dir.field_1352 / hDist) * speed;
                    velZ = (dir.field_1350 / hDist) * speed;
                } else if (hDist < standOff - 0.5 && hDist > 0.0001) {
                    // 너무 가까우면 살짝 뒤로
                    velX = (-dir.field_1352 / hDist) * (speed * 0.3);
                    velZ = (-dir.field_1350 / hDist) * (speed * 0.3);
                }
                // 고도 유지(플레이어 눈높이로 부드럽게)
                double dyTo = (moveTarget.method_23318() + moveTarget.method_5751()) - (this.method_23318() + this.method_5751());
                // Vertical speed is 15% of the eye-height gap, clamped to ±0.9. A 4-block gap
                // gives 0.6, and a 10-block gap gives 1.5, clamped to 0.9.
                velY = class_3532.method_15350(dyTo * 0.15, -0.9, 0.9);

                // 잡기 유지
                if (grabTicks > 0 && grabbedTarget != null && grabbedTarget.method_5805()) {
                    grabbedTarget.method_18800(0, 0, 0);
                    // The held entity is stopped and moved to 0.5 above this entity's position
                    // every tick, so it cannot walk out of the grab.
                    grabbedTarget.method_5859(this.method_23317(), this.method_23318() + 0.5, this.method_23321());
                    // 0.5초마다 2.5 피해 (초당 5)
                    if (grabTicks % 10 == 0) {
                        grabbedTarget.method_5643(this.method_48923().method_48812(this), 2.5f);
                        // 피해를 줄 때마다 체력 2 회복
                        this.method_6025(2.0f);
                    }
                    grabTicks--;
                    if (grabTicks <= 0) {
                        grabbedTarget = null;
                    }
                } else if (grabTicks > 0) {
                    // The held target died or was not read back with the counter: the grab ends.
                    grabTicks = 0;
                    grabbedTarget = null;
                }

                // 바라보는 방향 갱신 (자연스럽게)
                this.method_36456((float) (class_3532.method_15349(dir.field_1350, dir.field_1352) * 57.29578) - 90.0f);
                this.field_6283 = this.method_36454();
                this.field_6241 = this.method_36454();
            }

            // Velocity is overwritten every tick. With no living target, both horizontal parts
            // stay 0 and vertical speed decays by 2% per tick.
            this.method_18800(velX, velY, velZ);
            this.field_6007 = true;
        }
        this.field_6017 = 0.0f;
    }

    private void handleDashAndGrab(class_1309 target) {
        // No new dash or grab starts while a grab is running.
        if (grabTicks > 0) return;
        // Plain, not squared, distance, compared with 2.0 below. It is measured before the dash
        // check, so a dash started in this same call can already grab a target within 2 blocks.
        double dist = this.method_5739(target);
        // 대쉬 시작: 원거리에서 잡으려 돌진, 낮에만 사용
        if (this.method_37908().method_8530() && dayDashTimer >= 480 && dashTicks <= 0) { // 24초에 한 번 (20틱 * 24 = 480틱)
            dayDashTimer = 0;
            dashTicks = 20; // 1초간 대쉬
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), DASH_GRAB_SOUND, class_3419.field_15251, 1.5f, 1.0f);
        }
        // 잡기: 대쉬 중 근접하면 붙잡기
        if (dist <= 2.0 && dashTicks > 0 && grabbedTarget == null) {
            grabbedTarget = target;
            grabTicks = 40; // 2초간 잡기
            dashTicks = 0; // 대쉬 종료
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), DASH_GRAB_SOUND, class_3419.field_15251, 1.5f, 1.0f);
        }
    }

    // 대상 방향으로 시야선상의 첫 파괴 가능 블록을 파괴
    private void tryBreakBlocksTowards(class_1309 target) {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        if (!serverWorld.method_8450().method_8355(class_1928.field_19388)) return;
        class_243 from = this.method_33571();
        class_243 to = target.method_33571();
        // Casts a ray from this entity's eye to the target's eye, excluding this entity. Only the
        // first hit is a candidate, so one call breaks at most one block.
        class_3965 hit = serverWorld.method_17742(new class_3959(
            from, to,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            this
        ));
        // Only a result of type field_1332 yields a position to break; anything else leaves the
        // world untouched.
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = hit.method_17777();
            class_2680 state = serverWorld.method_8320(pos);
            if (!state.method_26215() && state.method_26214(serverWorld, pos) >= 0.0f) {
                serverWorld.method_8651(pos, true, this);
            }
        }
    }

    private void fireLaser(class_1309 target) {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;
        // 레이저 발사 소리 (으으으으 소리)
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
                GROAN_SOUND, class_3419.field_15251, 1.2f, 1.0f);

        // 레이저 비주얼 효과 (파티클)
        class_243 eyePos = this.method_33571();
        class_243 targetPos = target.method_33571();
        class_243 direction = targetPos.method_1020(eyePos).method_1029();
        double distance = eyePos.method_1022(targetPos);

        // 레이저 빔 그리기 (파티클 트레일)
        for (double d = 0; d < distance; d += 0.5) {
            double x = eyePos.field_1352 + direction.field_1352 * d;
            double y = eyePos.field_1351 + direction.field_1351 * d;
            double z = eyePos.field_1350 + direction.field_1350 * d;
            
            serverWorld.method_14199(class_2398.field_11240, 
                    x, y, z, 1, 0.02, 0.02, 0.02, 0.0);
            serverWorld.method_14199(class_2398.field_11239, 
                    x, y, z, 1, 0.01, 0.01, 0.01, 0.0);
        }

        // 데미지 적용
        float laserDamage = 6.0f;
        // Damage is applied directly to the target with no block check between them, so the
        // particle trail does not decide whether the beam lands.
        target.method_5643(this.method_48923().method_48812(this), laserDamage);
        target.method_5639(8); // 8초간 불붙임

        // 명중 효과
        serverWorld.method_14199(class_2398.field_11236, 
                target.method_23317(), target.method_23318() + 1, target.method_23321(), 
                3, 0.3, 0.3, 0.3, 0.0);
    }

    private void playLaughSound() {
        // 웃음 소리 재생 (크게)
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                LAUGH_SOUND, class_3419.field_15251, 2.0f, 1.0f);
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return null; // 평소엔 소리 없음
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return null; // 피해 시 소리 없음
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return null; // 죽을 때 소리 없음
    }

    protected boolean method_7216() {
        return false;
    }

    public boolean method_6510() {
        return false;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // 죽을 타격을 받으면 유배 처리
        if (!this.method_37908().field_9236 && !banished && amount >= this.method_6032() && this.method_37908() instanceof class_3218 sw) {
            banishToRealm(sw);
            // Returning false reports the hit as not applied and skips the superclass handling
            // entirely.
            return false; // 죽지 않고 유배됨
        }
        return super.method_5643(source, amount);
    }

    // 새 필드 NBT 저장/복원
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // grabbedTarget and the cooldowns for the terror sound and block breaking are not saved,
        // so they start at 0 or null after a load.
        nbt.method_10556("Banished", this.banished);
        nbt.method_10544("BanishReturnTime", this.banishReturnTime);
        nbt.method_10569("LaserCooldown", this.laserCooldown);
        nbt.method_10569("DashGrabCooldown", this.dashGrabCooldown);
        nbt.method_10569("DashTicks", this.dashTicks);
        nbt.method_10569("GrabTicks", this.grabTicks);
        nbt.method_10569("DayLaserTimer", this.dayLaserTimer);
        nbt.method_10569("DayDashTimer", this.dayDashTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Keys absent from the tag read back as false or 0 through the standard NBT getters,
        // leaving such an entity unbanished with its timers at zero.
        this.banished = nbt.method_10577("Banished");
        this.banishReturnTime = nbt.method_10537("BanishReturnTime");
        this.laserCooldown = nbt.method_10550("LaserCooldown");
        this.dashGrabCooldown = nbt.method_10550("DashGrabCooldown");
        this.dashTicks = nbt.method_10550("DashTicks");
        this.grabTicks = nbt.method_10550("GrabTicks");
        this.dayLaserTimer = nbt.method_10550("DayLaserTimer");
        this.dayDashTimer = nbt.method_10550("DayDashTimer");
    }

    public boolean method_6109() {
        return false;
    }

    public void method_7217(boolean baby) {
    }

    public boolean method_7211() {
        return false;
    }

    /**
     * Static, so one flag is shared by every instance in the running game. It is set by the
     * instance that passes the first-tick check, cleared on removal, and restored when a duplicate
     * is discarded.
     */
    private static boolean EXISTS = false;
}
