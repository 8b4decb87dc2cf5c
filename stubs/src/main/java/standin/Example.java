// The start: loads the mod as Fabric would, prints what it registered, then plays a short ride.
package standin;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public class Example {
	public static void main(String[] args) throws Exception {
		Loader.start();
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		System.out.println("entity types " + class_7923.field_41177 + ", items " + class_7923.field_41178 + ", enchantments "
				+ class_7923.field_41176 + ", tools group " + tools.entries.size() + " entry, receivers " + ServerPlayNetworking.RECEIVERS.keySet());
		class_310 client = new class_310();
		for (class_1937 world : List.of(client.world, client.server.world)) {
			class_2338.method_10097(new class_2338(-3, 0, -3), new class_2338(3, 0, 12)).forEach(pos -> world.method_8501(pos,
					(pos.method_10260() < 6 ? class_2246.field_10340 : pos.method_10260() < 10 ? class_2246.field_10295 : class_2246.field_10382).method_9564()));
		}
		class_1792 item = class_7923.field_41178.method_10223(new class_2960("skateboardmod:skateboard"));
		class_3222 player = client.server.player;
		player.setStackInHand(class_1268.field_5808, new class_1799(item));
		client.player.method_5814(0.5, 1, -2.5);
		client.player.method_5710(0, 60);
		client.tick();
		item.method_7836(client.server.world, player, class_1268.field_5808);
		class_1297 board = client.server.world.entities.get(1);
		class_744 keys = client.player.field_3913;
		ride(client, board, "placed", 1);
		board.method_5688(player, class_1268.field_5808);
		ride(client, board, "mounted", 1);
		keys.field_3910 = true;
		ride(client, board, "pushed", 8);
		keys.field_3908 = true;
		ride(client, board, "turned", 4);
		keys.field_3908 = keys.field_3910 = false;
		keys.field_3904 = true;
		ride(client, board, "ollie", 4);
		ride(client, board, "landed", 16);
		player.method_5848();
		ride(client, board, "dismounted", 1);
		board.method_5643(new class_1282(player), 1);
		ride(client, board, "broken", 1);
		System.out.println("server world " + client.server.world.entities);
	}

	private static void ride(class_310 client, class_1297 board, String step, int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			client.tick();
		}
		System.out.println(step + ": server " + board + " | client " + client.twin(board) + " | rider " + client.player + (client.player.method_5854() == null ? "" : " riding"));
	}
}
