/*
 * On each run of the hooked player method, while the player rides a skateboard, the current
 * movement input is copied into the board. Any change in the board's ollie state is then reported
 * to the server with the ollie packet.
 */
package net.dranemex.skateboardmod.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.dranemex.skateboardmod.SkateboardMod;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.minecraft.class_2540;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
	@Shadow
	public class_744 field_3913;

	@Unique
	private boolean skateboardmod$lastSentOllie;

	@Inject(method = "method_5842", at = @At("TAIL"))
	private void skateboardmod$tickSkateboardInputs(CallbackInfo ci) {
		@SuppressWarnings("DataFlowIssue")
		class_746 self = (class_746) (Object) this;
		if (!(self.method_5854() instanceof SkateboardEntity skateboard)) {
			return;
		}
		skateboard.setInputs(field_3913.field_3908, field_3913.field_3906, field_3913.field_3910, field_3913.field_3909, field_3913.field_3904);

		// Only tell the server when the ollie state changes.
		boolean ollieing = skateboard.isOllieing();
		// Sending only on a change gives one packet when an ollie starts and one when it ends. The
		// flag is updated before sending so the same state is not sent again on the next tick.
		if (ollieing != skateboardmod$lastSentOllie) {
			skateboardmod$lastSentOllie = ollieing;
			class_2540 buf = PacketByteBufs.create();
			buf.writeBoolean(ollieing);
			ClientPlayNetworking.send(SkateboardMod.OLLIE_PACKET_ID, buf);
		}
	}
}
