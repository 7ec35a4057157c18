/*
 * Runs the whole program through Loader.main by feeding it newline-joined commands on standard
 * input and capturing everything it prints, then checks the printed lines. run swaps System.in and
 * System.out for one call of Loader.main and puts them back afterwards, and count and hunter then
 * read the captured text. The assertions match exact formatted text, such as two-decimal
 * coordinates and ids, so they depend on the exact wording and number format of each printed line.
 */
package cydenix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.Loader;

/** Each test types commands into the start, as a user does, and reads what it printed. */
class HunterTest {
    static final String HUNTER = "super-sonic-spiral-hunter-fax5lnsq:super_sonic_spiral_hunter_fax5lnsq";
    static final String JOIN = "join Steve overworld 0 64 0";
    static final String SOUND = "sound super-sonic-spiral-hunter-fax5lnsq:";
    /**
     * LAUGH is also a prefix of the longer laugh id checked in returnsAboveThePlayerAtFullHealth,
     * so counting LAUGH counts both sounds.
     */
    static final String LAUGH = SOUND + "fleetwaymaniacallaughter", GROAN = SOUND + "fleetwayupsetgroan", DASH = SOUND + "fleetwaynotsofast";

    static String run(String... commands) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The commands become lines of one stream with no trailing newline after the last, and
        // run() with no arguments feeds an empty stream.
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Loader.main(new String[0]);
        } finally {
            // Restoring in finally keeps later output on the real console even when Loader.main
            // throws.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    static int count(String out, String text) {
        // Quoting makes the text literal, and limit -1 keeps trailing empty pieces so a match at
        // the very end still counts: "a x b x" split on "x" gives three pieces, so the count is 2.
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    /** x, y, z, yaw and health of the hunter in the last status line. */
    static double[] hunter(String out) {
        // Health is read up to the slash, because status prints it as current/max, for example
        // 14.00/20.00.
        Matcher m = Pattern.compile("status \\w+ " + HUNTER + " at (\\S+) (\\S+) (\\S+) yaw (\\S+) health ([^/]+)").matcher(out);
        double[] found = null;
        // Each match overwrites the last, so the last status line wins; with no match the result
        // is null and a caller that indexes it fails with an exception.
        while (m.find()) found = new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)),
                Double.parseDouble(m.group(3)), Double.parseDouble(m.group(4)), Double.parseDouble(m.group(5))};
        return found;
    }

    @Test
    void startRunsMainThenClientThenAppliesTheMixinAndReadsOnPastABadCommand() throws Exception {
        String out = run("fly Steve", JOIN);
        int main = out.indexOf("main entrypoint cydenix.SuperSonicSpiralHunter\n");
        int client = out.indexOf("client entrypoint cydenix.SuperSonicSpiralHunterClient");
        // The chained comparisons also prove all three texts are present, since a missing one
        // gives -1 and breaks the order; the later spawn shows input is still read after the bad
        // command.
        assertTrue(main >= 0 && main < client && client < out.indexOf("cannot read 'fly Steve'"), out);
        assertTrue(out.contains("spawn " + HUNTER), out);
    }

    @Test
    void registersTypeEggTabAttributesAndSounds() throws Exception {
        // Registration output appears even with no commands at all.
        String out = run();
        assertTrue(out.contains("entity type " + HUNTER + ": field_6294, 0.60 x 1.95, tracked 2048 blocks, attributes {generic.max_health=355.0, "), out);
        assertTrue(out.contains("item " + HUNTER + "_spawn_egg: stacks to 64, spawn egg of " + HUNTER + ", colours 0xFFFF00 0xFF0000"), out);
        assertTrue(out.contains("tab minecraft:spawn_eggs: " + HUNTER + "_spawn_egg"), out);
        assertEquals(4, count(out, "sound event super-sonic-spiral-hunter-fax5lnsq:"), out);
    }

    @Test
    void rendererDrawsTheScaledPlayerModelFromAnyDistance() throws Exception {
        String out = run(JOIN, "move Steve 500 64 0", "render");
        assertTrue(out.contains("render " + HUNTER + ": drawn, texture super-sonic-spiral-hunter-fax5lnsq:textures/entity/cydenix.png (found), "
                + "scale 1.10 1.10 1.10, shadow 0.60"), out);
    }

    @Test
    void spawningPlayerGetsAHunterTenBlocksAbove() throws Exception {
        // The hunter appears at the player's x and z with y 64 + 10 = 74.
        assertTrue(run("join Steve overworld 3 64 -2").contains("spawn " + HUNTER + " in overworld at 3.00 74.00 -2.00"));
    }

    @Test
    void onlyOneHunterAtATimeAndANewOneAfterRemoval() throws Exception {
        // The hunter from the egg at 5 64 5 is the one removed, and after the reload only one
        // hunter status line remains.
        String out = run(JOIN, "tick 1", "egg " + HUNTER + "_spawn_egg overworld 5 64 5", "tick 1", "reload", "tick 1", "status");
        assertTrue(out.contains("removed " + HUNTER + " in overworld at 5.00 64.00 5.00"), out);
        assertEquals(2, count(out, LAUGH), out);
        assertEquals(1, count(out, "status overworld " + HUNTER), out);
    }

    @Test
    void huntsTheNearestPlayerAtAStandOffAndEyeHeight() throws Exception {
        double[] h = hunter(run(JOIN, "move Steve 20 64 0", "tick 100", "status"));
        assertTrue(h[0] >= 17.4 && h[0] <= 18.6, "x " + h[0]);
        // Player eyes sit at 64 + 1.8 × 0.85 = 65.53, and the hunter's eyes are 1.95 × 0.85 =
        // 1.6575 above its feet, so a y of 63.8725 puts the two at the same height.
        assertEquals(64 + 1.8 * 0.85 - 1.95 * 0.85, h[1], 0.02);
        // Yaw -90 makes method_5828 look along +x, toward Steve at x 20, and the x range keeps the
        // hunter about two blocks short of him.
        assertEquals(-90, h[3], 0.01);
    }

    @Test
    void terrorSoundWithinEightBlocksEveryHundredTicks() throws Exception {
        // Two plays in 130 ticks fit a 100-tick period whose first play falls in the first 30
        // ticks.
        assertEquals(2, count(run(JOIN, "tick 130"), SOUND + "fleetwayradiusofterror"));
    }

    @Test
    void breaksTheBlockAheadAndTheBlockInSight() throws Exception {
        // The hunter starts at 0 74 0, so 0 75 1 is just ahead of it and 0 70 0 lies on its line
        // of sight straight down to Steve's eyes at 0 65.53.
        String out = run(JOIN, "setblock overworld 0 75 1 stone", "setblock overworld 0 70 0 stone", "tick 10");
        assertTrue(out.contains("broke STONE in overworld at 0.00 75.00 1.00"), out);
        assertTrue(out.contains("broke STONE in overworld at 0.00 70.00 0.00"), out);
    }

    @Test
    void bedrockStaysAndNothingBreaksWithMobGriefingOff() throws Exception {
        assertFalse(run(JOIN, "setblock overworld 0 70 0 bedrock", "tick 20").contains("broke"));
        // Each assertion is a separate run, so the stone case starts again without the bedrock
        // block.
        assertFalse(run(JOIN, "gamerule mobGriefing false", "setblock overworld 0 70 0 stone", "tick 20").contains("broke"));
    }

    @Test
    void daytimeLaserHurtsAndBurnsTheTarget() throws Exception {
        String out = run(JOIN, "move Steve 10 64 0", "tick 480", "status");
        assertTrue(out.contains(GROAN) && out.contains("particle field_11236 x3"), out);
        // Steve's 20 health minus the laser's 6 leaves 14.
        assertTrue(out.contains("damage Steve 6.00 health 14.00"), out);
        assertTrue(out.contains("status overworld Steve at 10.00 64.00 0.00 yaw 0.0 health 14.00/20.00 invulnerable false fire 160"), out);
    }

    @Test
    void noLaserNorDashAtNight() throws Exception {
        // With the clock at 23600, method_8530 reports night until the clock passes 24000, about
        // 400 ticks in; the rest of the 500 ticks is daytime.
        String out = run(JOIN, "time 23600", "tick 500");
        assertFalse(out.contains(GROAN) || out.contains(DASH), out);
    }

    @Test
    void daytimeDashGrabsHurtsAndHeals() throws Exception {
        String out = run(JOIN, "hit Steve 50", "tick 520", "status");
        assertEquals(2, count(out, DASH), out);
        assertEquals(4, count(out, "damage Steve 2.50"), out);
        // The hit of 50 leaves 355 − 50 = 305, so 313 means 8 was healed over the four 2.5 hits.
        assertEquals(313, hunter(out)[4], 0.001);
        assertEquals(1.2, hunter(run(JOIN, "tick 479", "move Steve 40 64 0", "tick 2", "status"))[0], 0.01);
    }

    @Test
    void laserWaitsWhileAGrabIsHeld() throws Exception {
        String out = run(JOIN, "tick 519", "status", "tick 1");
        // The groan must come after the status taken at tick 519, so no laser fired while the grab
        // was held.
        assertTrue(out.indexOf(GROAN) > out.lastIndexOf("status"), out);
        assertTrue(run(JOIN, "tick 490", "reload", "tick 40").contains(GROAN));
    }

    @Test
    void lethalHitBanishesFarAwayWhereItHealsFleesAndHovers() throws Exception {
        // The banishment spot varies between runs, so the checks repeat ten times.
        for (int i = 0; i < 10; i++) {
            String out = run(JOIN, "hit Steve 400", "status", "tick 100", "status");
            assertFalse(out.contains("damage " + HUNTER), out);
            assertTrue(out.contains("health 1.00/355.00 invulnerable true"), out);
            // before is the last hunter line ahead of the last Steve line, so it comes from the
            // first status command.
            double[] before = hunter(out.substring(0, out.lastIndexOf("status overworld Steve"))), after = hunter(out);
            double distance = Math.hypot(before[0], before[2]);
            assertTrue(distance >= 1499 && distance <= 3001 && before[1] >= 100, out);
            // Over 100 ticks the hunter moves 40 blocks further out, 0.4 blocks a tick, and
            // settles near y 84.
            assertEquals(distance + 40, Math.hypot(after[0], after[2]), 1);
            assertEquals(84, after[1], 1);
            // From 1 health, reaching 21 after 100 ticks is 0.2 a tick.
            assertEquals(21, after[4], 0.001);
        }
        String out = run("join Steve nether 0 64 0", "hit Steve 400", "status");
        // Banished from the nether, the hunter is removed there and shows up in the overworld.
        assertTrue(out.contains("removed " + HUNTER + " in nether") && out.contains("status overworld " + HUNTER), out);
    }

    @Test
    void hitWhileBanishedDoesNothing() throws Exception {
        String out = run(JOIN, "hit Steve 400", "status", "hit Steve 400", "status");
        assertFalse(out.contains("damage " + HUNTER), out);
        String[] lines = out.split("\n");
        // Steve's status line comes before the hunter's and the ignored hit prints nothing, so the
        // hunter lines of the two status commands are third-last and last; equal lines mean the
        // hunter did not change.
        assertEquals(lines[lines.length - 3], lines[lines.length - 1]);
    }

    @Test
    void returnsAboveThePlayerAtFullHealth() throws Exception {
        String out = run(JOIN, "hit Steve 400", "tick 1770", "status");
        assertTrue(out.contains(LAUGH + "_ml1lozectae00aaxudbd4h6gehtu6g in overworld at 0.00 74.00 0.00"), out);
        assertTrue(out.contains("status overworld " + HUNTER + " at 0.00 74.00 0.00 yaw 0.0 health 355.00/355.00 invulnerable false"), out);
        // Only two 2.5 hits land when the banishment falls between the grabs and the 1800 ticks
        // that follow.
        assertEquals(2, count(run(JOIN, "tick 490", "hit Steve 400", "tick 1800"), "damage Steve 2.50"));
    }

    @Test
    void banishmentAndTimersSurviveAReload() throws Exception {
        String out = run(JOIN, "hit Steve 400", "reload", "tick 10", "status");
        assertTrue(out.contains("removed " + HUNTER) && out.contains("invulnerable true"), out);
        // 1 + 10 × 0.2 = 3, the same rate as above, so healing carries on across the reload.
        assertEquals(3, hunter(out)[4], 0.001);
        // 300 + 180 = 480 ticks, when the laser fired in daytimeLaserHurtsAndBurnsTheTarget, so
        // the laser timer survives the reload.
        assertTrue(run(JOIN, "move Steve 10 64 0", "tick 300", "reload", "tick 180").contains(GROAN));
    }

    @Test
    void makesNoSoundWhenHit() throws Exception {
        String out = run(JOIN, "hit Steve 10");
        // class_1309 skips the hurt sound only when method_6011 returns null, so this checks that
        // path.
        assertTrue(out.contains("damage " + HUNTER + " 10.00 health 345.00"), out);
        assertFalse(out.contains("entity.generic.hurt"), out);
    }

    @Test
    void spectatorIsNotHunted() throws Exception {
        double[] h = hunter(run(JOIN, "gamemode Steve spectator", "tick 40", "status"));
        // The hunter stays where it spawned, 0 74 0, because the spectator is not hunted.
        assertArrayEquals(new double[] {0, 74, 0}, new double[] {h[0], h[1], h[2]});
    }

    @Test
    void noSecondHunterForAnotherPlayerHereOrInTheNether() throws Exception {
        // Three joins in two worlds give only one hunter.
        assertEquals(1, count(run(JOIN, "join Alex overworld 5 64 5", "join Bob nether 0 64 0", "tick 1"), "spawn " + HUNTER));
    }
}
