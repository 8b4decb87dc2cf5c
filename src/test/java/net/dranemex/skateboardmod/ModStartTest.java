package net.dranemex.skateboardmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.dranemex.skateboardmod.client.SkateboardModClient;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_5150;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ModStartTest {
	@BeforeAll
	static void start() throws Exception {
		Loader.start();
	}

	@Test
	void mainEntrypointRegistersTheBoardItemEnchantmentGroupEntryAndReceiver() {
		class_2960 board = new class_2960("skateboardmod", "skateboard");
		assertEquals(SkateboardMod.SKATEBOARD_ENTITY_TYPE, class_7923.field_41177.method_10223(board));
		assertEquals(SkateboardMod.SKATEBOARD_ITEM, class_7923.field_41178.method_10223(board));
		assertEquals(SkateboardMod.STEP_UP, class_7923.field_41176.method_10223(new class_2960("skateboardmod", "step_up")));
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		assertEquals(List.of(SkateboardMod.SKATEBOARD_ITEM), tools.entries);
		assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(new class_2960("skateboardmod", "ollie")));
	}

	@Test
	void clientEntrypointRegistersTheModelLayerAndRenderer() {
		assertTrue(EntityModelLayerRegistry.PROVIDERS.containsKey(SkateboardModClient.SKATEBOARD_LAYER));
		assertTrue(EntityRendererRegistry.FACTORIES.containsKey(SkateboardMod.SKATEBOARD_ENTITY_TYPE));
	}

	@Test
	void enchantingTableOffersStepUpOnlyForSkateboardsAndBooks() {
		class Sword extends class_1792 implements class_5150 {
			Sword() { super(new class_1792.class_1793()); }
		}
		for (int power : new int[] { 10, 61 }) {
			assertTrue(offersStepUp(new class_1799(SkateboardMod.SKATEBOARD_ITEM), power));
			assertTrue(offersStepUp(new class_1799(class_1802.field_8529), power));
			assertFalse(offersStepUp(new class_1799(new Sword()), power));
		}
	}

	private static boolean offersStepUp(class_1799 stack, int power) {
		return class_1890.method_8229(power, stack, false).stream().anyMatch(entry -> entry.field_9093 == SkateboardMod.STEP_UP);
	}
}
