// Stand-in for MinecraftClient, with the integrated server it plays against.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	public final MinecraftServer server = new MinecraftServer();
	public final class_1937 world = new class_1937(true);
	public final class_746 player = new class_746(world);
	public float tickDelta;
	private final Map<class_1297, class_1297> twins = new LinkedHashMap<>();

	public class_310() {
		instance = this;
		world.method_8649(player);
		twins.put(server.player, player);
	}

	/**
	 * Creates a client on first call; the real getInstance only returns the running one.
	 */
	public static class_310 method_1551() { return instance == null ? new class_310() : instance; }
	public float method_1488() { return tickDelta; }
	public class_1297 twin(class_1297 serverEntity) { return twins.get(serverEntity); }

	/**
	 * Runs the server tick in-process, then mirrors server entities onto client twins; the real
	 * client gets these over the network.
	 */
	public void tick() {
		server.tick();
		world.tick();
		for (class_1297 entity : server.world.entities) {
			twins.computeIfAbsent(entity, e -> {
				class_1297 twin = e.type.method_5883(world);
				twin.method_5814(e.method_23317(), e.method_23318(), e.method_23321());
				twin.method_5710(e.method_36454(), e.method_36455());
				world.method_8649(twin);
				return twin;
			});
		}
		twins.forEach((entity, twin) -> {
			if (entity.method_31481()) {
				twin.method_31472();
				return;
			}
			entity.field_6011.copyChangesTo(twin.field_6011);
			class_1297 vehicle = twins.get(entity.method_5854());
			if (twin.method_5854() != vehicle) {
				twin.method_5848();
				if (vehicle != null) {
					twin.method_5804(vehicle);
				}
			}
			if (twin == player || twin.method_5642() == player) {
				entity.method_5814(twin.method_23317(), twin.method_23318(), twin.method_23321());
				entity.method_5710(twin.method_36454(), twin.method_36455());
				entity.method_18799(twin.method_18798());
			} else {
				twin.method_5759(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455(), 3, false);
			}
		});
		twins.keySet().removeIf(class_1297::method_31481);
	}
}
