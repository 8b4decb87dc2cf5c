/*
 * On the client, registers the skateboard's model layer with its geometry and binds the renderer
 * to the entity type. The renderer's constructor bakes its model from SKATEBOARD_LAYER, so the
 * layer must be registered first.
 */
package net.dranemex.skateboardmod.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.dranemex.skateboardmod.SkateboardMod;
import net.dranemex.skateboardmod.client.render.SkateboardEntityModel;
import net.dranemex.skateboardmod.client.render.SkateboardEntityRenderer;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class SkateboardModClient implements ClientModInitializer {
	public static final class_5601 SKATEBOARD_LAYER = new class_5601(SkateboardMod.id("skateboard"), "main");

	@Override
	public void onInitializeClient() {
		EntityModelLayerRegistry.registerModelLayer(SKATEBOARD_LAYER, SkateboardEntityModel::getTexturedModelData);
		// This needs SkateboardMod.onInitialize to have filled SKATEBOARD_ENTITY_TYPE already.
		EntityRendererRegistry.register(SkateboardMod.SKATEBOARD_ENTITY_TYPE, SkateboardEntityRenderer::new);
	}
}
