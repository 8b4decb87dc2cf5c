/*
 * Draws the skateboard entity. It turns the pose stack to match the entity's yaw, lets
 * SkateboardEntityModel set the board's pitch and lift from the ollie and landing state, and
 * renders the model with the board texture before passing control to the base renderer.
 */
package net.dranemex.skateboardmod.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.dranemex.skateboardmod.SkateboardMod;
import net.dranemex.skateboardmod.client.SkateboardModClient;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class SkateboardEntityRenderer extends class_897<SkateboardEntity> {
	private static final class_2960 TEXTURE = SkateboardMod.id("textures/entity/skateboard.png");

	private final SkateboardEntityModel model;

	public SkateboardEntityRenderer(class_5617.class_5618 context) {
		super(context);
		this.model = new SkateboardEntityModel(context.method_32167(SkateboardModClient.SKATEBOARD_LAYER));
		this.field_4673 = 0.5f;
	}

	@Override
	public void method_3936(SkateboardEntity entity, float yaw, float tickDelta, class_4587 matrices,
	                        class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		// The rotation sits inside the push and pop pair, so it does not carry into the base
		// renderer call at the end.
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180 - yaw));

		// The model's pose uses only tickDelta, so zeros are passed for the other arguments.
		this.model.method_2819(entity, tickDelta, 0, 0, 0, 0);
		class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
		// A full white tint with alpha 1 keeps the texture colours unchanged.
		this.model.method_2828(matrices, vertexConsumer, light, class_4608.field_21444, 1f, 1f, 1f, 1f);

		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}

	@Override
	public class_2960 method_3931(SkateboardEntity entity) {
		return TEXTURE;
	}
}
