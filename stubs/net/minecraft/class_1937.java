// Stand-in for Minecraft's World (class_1937), not the real game: flat (stone below y 64, air above, with the
// blocks set since), its entities, time of day, sounds, ray casts. What happens is printed, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> NETHER = new class_5321<>(new class_2960("minecraft", "the_nether"));
    public final boolean field_9236 = false;
    public final String name;
    public final List<class_1297> entities = new ArrayList<>();
    public long time;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_1937(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String at(double x, double y, double z) {
        return String.format("in %s at %.2f %.2f %.2f", name, x, y, z);
    }

    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.tick();
        }
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_1928 method_8450() {
        return server.gameRules;
    }

    public boolean method_8530() {
        // Day is the first half of each 24000-tick cycle in every world here, whereas the game
        // judges it by sky darkness and never in fixed-time dimensions.
        return time % 24000 < 12000;
    }

    public class_2338 method_43126() {
        // Fixed here, whereas the game reads the world's saved spawn point.
        return new class_2338(0, 64, 0);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        System.out.println("spawn " + entity.describe() + " " + at(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        return true;
    }

    public void remove(class_1297 entity) {
        if (!entities.remove(entity)) return;
        entity.removed = true;
        System.out.println("removed " + entity.describe() + " " + at(entity.method_23317(), entity.method_23318(), entity.method_23321()));
        entity.method_36209();
    }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.intersects(entity.method_5829()) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound.id + " " + at(x, y, z));
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, pos.y() < 64 ? class_2680.STONE : class_2680.AIR);
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        setBlock(pos, class_2680.AIR);
        System.out.println("broke " + state + " " + at(pos.x(), pos.y(), pos.z()));
        return true;
    }

    /** The y just above the highest block that is not air. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored here; every non-air block counts.
        for (int y = 319; y >= -64; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return -64;
    }

    /** The first block that is not air along the segment, in steps of 0.05. */
    public class_3965 method_17742(class_3959 context) {
        // Sampling every 0.05 blocks and testing only for air differs from the game, which walks
        // each block crossed and tests its collision or outline shape.
        double length = context.end.method_1022(context.start);
        class_243 step = context.end.method_1020(context.start).method_1029().method_1021(0.05);
        for (int i = 0; i * 0.05 <= length; i++) {
            class_2338 pos = class_2338.method_49638(context.start.method_1019(step.method_1021(i)));
            if (!method_8320(pos).method_26215()) return new class_3965(class_239.class_240.field_1332, pos);
        }
        return new class_3965(class_239.class_240.MISS, class_2338.method_49638(context.end));
    }
}
