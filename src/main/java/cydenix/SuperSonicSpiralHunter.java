package cydenix;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import cydenix.entity.SuperSonicSpiralHunterEntity;

/**
 * Common entrypoint. It registers the entity type first, then the spawn egg and the attributes.
 * Both of those take the type assigned here, so the order matters.
 */
public class SuperSonicSpiralHunter implements ModInitializer {
    public static final String MOD_ID = "super-sonic-spiral-hunter-fax5lnsq";
    /**
     * Both fields stay null until onInitialize runs. The client entrypoint reads the entity field.
     */
    public static class_1299<SuperSonicSpiralHunterEntity> SuperSonicSpiralHunter_ENTITY;
    public static class_1792 SuperSonicSpiralHunter_ENTITY_SPAWN_EGG;

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // SuperSonicSpiralHunter entity type registration
        class_2960 entityID = new class_2960(MOD_ID, MOD_ID.replace('-', '_'));
        // The path is MOD_ID with hyphens turned into underscores,
        // "super_sonic_spiral_hunter_fax5lnsq". The egg below uses the same path plus
        // "_spawn_egg". The hitbox is 0.6 wide by 1.95 tall and is tracked up to 2048 blocks.
        SuperSonicSpiralHunter_ENTITY =
                class_2378.method_10230(
                        class_7923.field_41177,
                        entityID,
                        FabricEntityTypeBuilder.create(class_1311.field_6294, SuperSonicSpiralHunterEntity::new)
                                .dimensions(class_4048.method_18385(0.6f, 1.95f)).trackRangeBlocks(2048).build());

        // SuperSonicSpiralHunter spawn egg registration
        class_2960 spawnEggID = new class_2960(MOD_ID, MOD_ID.replace('-', '_') + "_spawn_egg");
        // The egg is built from SuperSonicSpiralHunter_ENTITY, so this must run after that field
        // is set. Colours are 0xFFFF00 then 0xFF0000, and it stacks to 64.
        SuperSonicSpiralHunter_ENTITY_SPAWN_EGG =
                class_2378.method_10230(
                        class_7923.field_41178,
                        spawnEggID,
                        new class_1826(SuperSonicSpiralHunter_ENTITY, 0xFFFF00, 0xFF0000,
                                new class_1792.class_1793().method_7889(64)));

        // Register attributes for SuperSonicSpiralHunter entity
        FabricDefaultAttributeRegistry.register(SuperSonicSpiralHunter_ENTITY, SuperSonicSpiralHunterEntity.createSuperSonicSpiralHunterAttributes());

        // Add Spawn Egg to Spawn Eggs Item Group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
                .register(entries ->
                        entries.method_45421(SuperSonicSpiralHunter_ENTITY_SPAWN_EGG));
    }
}
