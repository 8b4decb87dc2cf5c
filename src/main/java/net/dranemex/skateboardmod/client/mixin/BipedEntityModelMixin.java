/*
 * Hooks the humanoid model's pose setup twice for entities riding a skateboard. At the start it
 * clears field_3449, so the pose is computed as for standing. At the end, while an ollie runs, it
 * adds a forward lean and a leg tuck on top of the finished pose. Both curves come from
 * SkateboardEntityModel, so the rider moves in step with the board.
 */
package net.dranemex.skateboardmod.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.dranemex.skateboardmod.client.render.SkateboardEntityModel;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class BipedEntityModelMixin<T extends class_1309> {
	@Inject(method = "method_2819(Lnet/minecraft/class_1309;FFFFF)V", at = @At("HEAD"))
	private void skateboardmod$standOnSkateboard(T livingEntity, float limbAngle, float limbDistance,
	                                             float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
		if (livingEntity.method_5854() instanceof SkateboardEntity) {
			@SuppressWarnings("unchecked")
			class_572<T> self = (class_572<T>) (Object) this;
			// This is set at HEAD so the rest of the method sees the cleared value when it builds
			// the pose.
			self.field_3449 = false;
		}
	}

	@Inject(method = "method_2819(Lnet/minecraft/class_1309;FFFFF)V", at = @At("TAIL"))
	private void skateboardmod$ollieLean(T livingEntity, float limbAngle, float limbDistance,
	                                     float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
		if (!(livingEntity.method_5854() instanceof SkateboardEntity skateboard) || !skateboard.isOllieing()) {
			return;
		}
		@SuppressWarnings("unchecked")
		class_572<T> self = (class_572<T>) (Object) this;
		// Adding the partial tick makes the lean move smoothly between ticks and keeps it on the
		// same timeline as the board's snap.
		float ollieTime = skateboard.getOllieTicks() + class_310.method_1551().method_1488();
		float snap = SkateboardEntityModel.ollieSnapAmount(ollieTime);

		// Body and arms follow the snap; the legs tuck once the board levels out.
		self.field_3391.field_3654 -= 0.2f * snap;
		self.field_27433.field_3654 -= 0.5f * snap;
		self.field_3401.field_3654 -= 0.5f * snap;
		// Tuck stays 0 until SNAP_TICKS have passed, then grows to 1 over LEVEL_OUT_TICKS; for
		// example, at 5.5 ticks it is (5.5 - 3) / 5 = 0.5.
		float tuck = class_3532.method_15363((ollieTime - SkateboardEntityModel.SNAP_TICKS) / SkateboardEntityModel.LEVEL_OUT_TICKS, 0f, 1f);
		self.field_3397.field_3654 += 0.2f * tuck;
		self.field_3392.field_3654 += 0.2f * tuck;
	}
}
