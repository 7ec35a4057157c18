/*
 * Appends code to the tail of class_3222's method_14235 that spawns one
 * SuperSonicSpiralHunterEntity ten blocks above the player. It first searches every server world
 * for an existing one near the player. A per-player flag, set only when a spawn happens, stops
 * later calls on the same player object from spawning again. When an existing entity is found, the
 * flag stays false, so the search repeats on the next call.
 */
package cydenix.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cydenix.SuperSonicSpiralHunter;
import cydenix.entity.SuperSonicSpiralHunterEntity;

@Mixin(class_3222.class)
public class PlayerSpawnMixin {
    @Unique
    private boolean superSonicSpawned = false;

    @Inject(method = "method_14235", at = @At("TAIL"))
    private void super_sonic_spiral_hunter$onPlayerSpawn(CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        class_3218 world = player.method_51469();

        if (!superSonicSpawned && world != null) {
            // Check if already spawned anywhere
            boolean exists = false;
            if (player.method_5682() != null) {
                for (class_3218 serverWorld : player.method_5682().method_3738()) {
                    // The player's box is grown by 64000 on every side, and the same coordinates
                    // are queried in each world. The filter accepts every match, and one hit ends
                    // the loop.
                    if (!serverWorld.method_8390(SuperSonicSpiralHunterEntity.class, player.method_5829().method_1014(64000D), e -> true).isEmpty()) {
                        exists = true;
                        break;
                    }
                }
            }

            if (!exists) {
                superSonicSpawned = true;
                SuperSonicSpiralHunterEntity superSonic = new SuperSonicSpiralHunterEntity(SuperSonicSpiralHunter.SuperSonicSpiralHunter_ENTITY, world);
                double spawnX = player.method_23317();
                // A player at y 64 gives a spawn height of 74, with x and z equal to the player's.
                double spawnY = player.method_23318() + 10; // Spawn 10 blocks above player
                double spawnZ = player.method_23321();

                superSonic.method_5814(spawnX, spawnY, spawnZ);
                // The entity joins the player's own world, whichever world the search matched.
                world.method_8649(superSonic);
            }
        }
    }
}
