/*
 * Registers the mod's skateboard entity type, its item and the step-up enchantment in the game
 * registries, adds the item to a creative item group, and installs the server receiver for the
 * ollie packet. The three static fields stay null until onInitialize runs, so any code that reads
 * them must run after this initializer.
 */
package net.dranemex.skateboardmod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.dranemex.skateboardmod.enchantment.StepUpEnchantment;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.dranemex.skateboardmod.item.SkateboardItem;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class SkateboardMod implements ModInitializer {
	public static final String MOD_ID = "skateboardmod";
	/**
	 * The client sends on this id and the receiver below listens on it, so both sides must use the
	 * same value.
	 */
	public static final class_2960 OLLIE_PACKET_ID = id("ollie");

	public static class_1299<SkateboardEntity> SKATEBOARD_ENTITY_TYPE;
	public static class_1792 SKATEBOARD_ITEM;
	public static class_1887 STEP_UP;

	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		SKATEBOARD_ENTITY_TYPE = class_2378.method_10230(
				class_7923.field_41177,
				id("skateboard"),
				FabricEntityTypeBuilder.create(class_1311.field_17715, SkateboardEntity::new)
						.dimensions(class_4048.method_18385(1.0F, 0.3125F))
						.trackRangeBlocks(10)
						.build()
		);

		SKATEBOARD_ITEM = class_2378.method_10230(
				class_7923.field_41178,
				id("skateboard"),
				new SkateboardItem(new class_1792.class_1793().method_7889(1))
		);

		STEP_UP = class_2378.method_10230(
				class_7923.field_41176,
				id("step_up"),
				new StepUpEnchantment()
		);

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(SKATEBOARD_ITEM));

		ServerPlayNetworking.registerGlobalReceiver(OLLIE_PACKET_ID, (server, player, handler, buf, responseSender) -> {
			// The boolean is read on the network thread, before server.execute hands the work to
			// the server thread.
			boolean ollieing = buf.readBoolean();
			server.execute(() -> {
				// The ollie state changes only when the sender is the controlling passenger of the
				// skateboard they ride; packets from anyone else are ignored.
				if (player.method_5854() instanceof SkateboardEntity skateboard
						&& skateboard.method_5642() == player) {
					skateboard.setOllieing(ollieing);
				}
			});
		});
	}
}
