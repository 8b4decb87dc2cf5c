package net.dranemex.skateboardmod.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * One model instance serves every skateboard drawn by a renderer, so method_2819 must set the pose
 * for each entity before it is drawn.
 */
@Environment(EnvType.CLIENT)
public class SkateboardEntityModel extends class_583<SkateboardEntity> {
	/**
	 * How many ticks the board takes to spring up to {@link #MAX_SNAP_PITCH} when an ollie starts.
	 */
	public static final float SNAP_TICKS = 3;
	/**
	 * How many ticks the board takes to level out again after the snap.
	 */
	public static final float LEVEL_OUT_TICKS = 5;
	/**
	 * The steepest the tail is flicked up during an ollie.
	 */
	public static final float MAX_SNAP_PITCH = (float) Math.toRadians(33);

	/**
	 * How far the pivot is lifted during an ollie, in model units (16 per block).
	 */
	private static final float SNAP_PIVOT_LIFT = 1.75F;
	/**
	 * How far the board tilts nose-down when the player lands on it after an ollie.
	 */
	private static final float LANDING_PITCH = (float) Math.toRadians(7);
	/**
	 * How far the board dips while it takes the landing.
	 */
	private static final float LANDING_PIVOT_DROP = 1.25F;

	private final class_630 root;
	private final class_630 board;

	public SkateboardEntityModel(class_630 root) {
		this.root = root;
		this.board = root.method_32086("board");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 root = modelData.method_32111();

		// Every part hangs off "board", so tilting and lifting it in method_2819 moves the deck,
		// axles and wheels together.
		class_5610 board = root.method_32117("board", class_5606.method_32108(), class_5603.field_27701);

		// The deck is 6 by 2 by 16 units, and 16 units is one block.
		board.method_32117("deck", class_5606.method_32108()
						.method_32101(0, 0)
						.method_32097(-3, -5, -8, 6, 2, 16),
				class_5603.method_32092(0, 0, (float) Math.PI));

		board.method_32117("axle_front", class_5606.method_32108()
						.method_32101(16, 20)
						.method_32097(-2.5F, 1, 4.5F, 5, 1, 1),
				class_5603.field_27701);
		board.method_32117("axle_back", class_5606.method_32108()
						.method_32101(16, 20)
						.method_32097(-2.5F, 1, -5.5F, 5, 1, 1),
				class_5603.field_27701);
		// All four wheels share UV 0,20 and both axles share 16,20.
		board.method_32117("wheel_front_left", class_5606.method_32108()
						.method_32101(0, 20)
						.method_32097(1.5F, 0, 4, 2, 2, 2),
				class_5603.field_27701);
		board.method_32117("wheel_front_right", class_5606.method_32108()
						.method_32101(0, 20)
						.method_32097(-3.5F, 0, 4, 2, 2, 2),
				class_5603.field_27701);
		board.method_32117("wheel_back_left", class_5606.method_32108()
						.method_32101(0, 20)
						.method_32097(1.5F, 0, -6, 2, 2, 2),
				class_5603.field_27701);
		board.method_32117("wheel_back_right", class_5606.method_32108()
						.method_32101(0, 20)
						.method_32097(-3.5F, 0, -6, 2, 2, 2),
				class_5603.field_27701);

		// Texture size is 64 by 32, and every UV origin above must fit inside it.
		return class_5607.method_32110(modelData, 64, 32);
	}

	/**
	 * How far the board is snapped up, from 0 to 1: a quadratic ease-out up to full snap,
	 * then a smoothstep back down to level.
	 *
	 * @param ollieTime Ticks since the ollie started.
	 */
	public static float ollieSnapAmount(float ollieTime) {
		// Continuous at SNAP_TICKS: the ease-out nears 1 as t nears 1, and the smoothstep starts
		// at 1. For example, 1.5 ticks gives 0.75, 5.5 gives 0.5, and 8 or more gives 0.
		if (ollieTime < SNAP_TICKS) {
			float t = ollieTime / SNAP_TICKS;
			return 1 - (1 - t) * (1 - t);
		}
		// The clamp holds the result at 0 once LEVEL_OUT_TICKS have passed.
		float t = class_3532.method_15363((ollieTime - SNAP_TICKS) / LEVEL_OUT_TICKS, 0, 1);
		return 1 - t * t * (3 - 2 * t);
	}

	@Override
	public void method_2819(SkateboardEntity entity, float tickDelta, float limbDistance, float animationProgress,
	                        float headYaw, float headPitch) {
		// Both fields are written on every call, so one board's pose does not carry over to the
		// next board drawn with this model.
		float pitch = 0;
		float pivotY = 0;

		if (entity.isOllieing()) {
			float snap = ollieSnapAmount(entity.getOllieTicks() + tickDelta);
			pitch = class_3532.method_16439(snap, 0, MAX_SNAP_PITCH);
			pivotY = class_3532.method_16439(snap, 0, SNAP_PIVOT_LIFT);
		} else if (entity.getLandingTicks() > 0) {
			// The landing dip lasts 3 ticks, rising and falling as a half sine.
			float elapsed = SkateboardEntity.LANDING_TICKS - entity.getLandingTicks() + tickDelta;
			// With 2 landing ticks left and tickDelta 0.5, elapsed is 1.5 and impact is sin(π/2) =
			// 1, the deepest dip. A count above 3 clamps to 0.
			float impact = class_3532.method_15374((float) Math.PI * class_3532.method_15363(elapsed / SkateboardEntity.LANDING_TICKS, 0, 1));
			pitch = -LANDING_PITCH * impact;
			pivotY = -LANDING_PIVOT_DROP * impact;
		}

		this.board.field_3654 = pitch;
		this.board.field_3656 = pivotY;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green,
	                        float blue, float alpha) {
		this.root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
	}
}
