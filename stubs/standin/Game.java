// Stand-in for the Minecraft client with its integrated server, not the real game. It runs the mods' `main`
// entrypoints, then their `client` ones, prints what they registered, then reads typed commands from standard
// input until it ends (see the README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;

public class Game {
    private static final String USAGE = "commands: join NAME overworld|nether X Y Z, move NAME X Y Z, gamemode NAME survival|spectator, "
            + "hit NAME AMOUNT, egg ITEM_ID WORLD X Y Z, setblock WORLD X Y Z air|stone|bedrock, gamerule mobGriefing true|false, "
            + "time T, tick N, status, reload, render";
    private static final MinecraftServer server = new MinecraftServer();

    public static void main(String[] args) throws Exception {
        List<JsonObject> mods = Loader.mods();
        for (String entrypoint : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(entrypoint)) continue;
                // Each entry is read as a bare class name and created through its no-argument
                // constructor; Fabric also accepts objects with an adapter and a value, and
                // Class::member references, which this code cannot start.
                for (JsonElement name : entrypoints.getAsJsonArray(entrypoint)) {
                    System.out.println(entrypoint + " entrypoint " + name.getAsString());
                    Object instance = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (entrypoint.equals("main")) ((ModInitializer) instance).onInitialize();
                    else ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
        class_7923.field_41177.entries.forEach((id, type) -> System.out.printf("entity type %s: %s, %.2f x %.2f, tracked %d blocks, attributes %s%n",
                id, type.group, type.dimensions.width(), type.dimensions.height(), type.trackRange, type.attributes));
        class_7923.field_41178.entries.forEach((id, item) -> System.out.println("item " + id + ": stacks to " + item.maxCount
                + (item instanceof class_1826 egg ? String.format(", spawn egg of %s, colours 0x%06X 0x%06X",
                        class_7923.field_41177.getId(egg.type), egg.primaryColor, egg.secondaryColor) : "")));
        class_7923.field_41172.entries.keySet().forEach(id -> System.out.println("sound event " + id));
        ItemGroupEvents.Entries tab = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).invoker().modifyEntries(tab);
        tab.items.forEach(item -> System.out.println("tab " + class_7706.field_40205.id() + ": " + class_7923.field_41178.getId(item)));
        EntityRendererRegistry.FACTORIES.keySet().forEach(type -> System.out.println("renderer for " + class_7923.field_41177.getId(type)));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(line.trim().split("\\s+"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("cannot read '" + line + "'; " + USAGE);
            }
        }
    }

    private static void run(String[] w) {
        switch (w[0]) {
            case "join" -> {
                class_3222 player = new class_3222(world(w[2]), w[1]);
                player.method_5814(num(w[3]), num(w[4]), num(w[5]));
                player.method_51469().method_8649(player);
                player.method_14235();
            }
            case "move" -> player(w[1]).method_5814(num(w[2]), num(w[3]), num(w[4]));
            case "gamemode" -> player(w[1]).spectator = choice(w[2], "survival", "spectator");
            case "hit" -> {
                class_1657 player = player(w[1]);
                class_1309 target = null;
                // The target is the nearest other living entity in the player's world at any
                // range; in Minecraft a player hits only the entity under the crosshair and within
                // reach.
                for (class_1297 entity : player.method_37908().entities) {
                    if (entity != player && entity instanceof class_1309 living && (target == null || player.method_5858(living) < player.method_5858(target))) target = living;
                }
                if (target == null) System.out.println(w[1] + " has nothing to hit");
                else target.method_5643(new class_1282("player", player), (float) num(w[2]));
            }
            case "egg" -> {
                String[] id = w[1].split(":", 2);
                if (!(class_7923.field_41178.entries.get(new class_2960(id[0], id[1])) instanceof class_1826 egg)) throw new IllegalArgumentException();
                egg.use(world(w[2]), num(w[3]), num(w[4]), num(w[5]));
            }
            case "setblock" -> world(w[1]).setBlock(new class_2338(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])), class_2680.valueOf(w[5].toUpperCase()));
            case "gamerule" -> {
                // Only the one rule named by class_1928.field_19388 is accepted here; Minecraft's
                // gamerule command takes any rule the game defines.
                if (!w[1].equals(class_1928.field_19388)) throw new IllegalArgumentException();
                server.gameRules.values.put(w[1], choice(w[2], "false", "true"));
            }
            case "time" -> server.method_3738().forEach(world -> world.time = Long.parseLong(w[1]));
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.method_3738().forEach(class_3218::tick);
            }
            case "status" -> server.method_3738().forEach(world -> world.entities.forEach(e -> {
                class_1309 living = (class_1309) e;
                System.out.printf("status %s %s at %.2f %.2f %.2f yaw %.1f health %.2f/%.2f invulnerable %s fire %d%n", world.name, e.describe(),
                        e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), living.method_6032(), living.method_6063(), e.isInvulnerable(), e.fireTicks);
            }));
            case "reload" -> server.method_3738().forEach(world -> new ArrayList<>(world.entities).forEach(e -> {
                if (!(e instanceof class_1657)) e.method_5731(world);
            }));
            case "render" -> render();
            default -> throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void render() {
        // The camera is the first player found, overworld before nether; in Minecraft it is the
        // client's own player or the entity it spectates.
        class_1657 camera = null;
        for (class_3218 world : server.method_3738()) {
            List<class_1657> players = world.method_18456();
            if (camera == null && !players.isEmpty()) camera = players.get(0);
        }
        if (camera == null) throw new IllegalArgumentException();
        for (Map.Entry<class_1299<?>, class_5617<?>> entry : EntityRendererRegistry.FACTORIES.entrySet()) {
            // A fresh renderer is built for each render command; Minecraft builds renderers from
            // their factories when resources load and reuses them.
            class_927 renderer = entry.getValue().create(new class_5617.class_5618());
            for (class_1297 entity : camera.method_37908().entities) {
                if (entity.type == entry.getKey()) System.out.println("render " + entity.describe() + ": " + renderer.render((class_1308) entity, camera.method_33571()));
            }
        }
    }

    private static class_3218 world(String name) {
        for (class_3218 world : server.method_3738()) {
            if (world.name.equals(name)) return world;
        }
        throw new IllegalArgumentException(name);
    }

    private static class_1657 player(String name) {
        for (class_3218 world : server.method_3738()) {
            for (class_1657 player : world.method_18456()) {
                if (player.name.equals(name)) return player;
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static double num(String text) {
        return Double.parseDouble(text);
    }

    /** False for the first word, true for the second. */
    private static boolean choice(String word, String no, String yes) {
        if (!word.equals(no) && !word.equals(yes)) throw new IllegalArgumentException(word);
        return word.equals(yes);
    }
}
