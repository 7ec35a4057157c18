package cydenix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import cydenix.entity.renderer.SuperSonicSpiralHunterEntityRenderer;

/**
 * This class is part of the client-side entrypoint of your mod.
 * It is responsible for registering client-specific features such as entity renderers.
 */
@Environment(EnvType.CLIENT)
public class SuperSonicSpiralHunterClient implements ClientModInitializer {
    /**
     * Reads SuperSonicSpiralHunter_ENTITY, which is only assigned in the common onInitialize. If
     * that hasn't run yet, the renderer is registered against null.
     */
    @Override
    public void onInitializeClient() {
        // Register the entity renderer for SuperSonicSpiralHunter
        EntityRendererRegistry.register(
                SuperSonicSpiralHunter.SuperSonicSpiralHunter_ENTITY,
                SuperSonicSpiralHunterEntityRenderer::new);
    }
}
