// The start: loads the mod as Fabric would and prints what it registered.
package standin;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Example {
	public static void main(String[] args) throws Exception {
		Loader.start();
		System.out.println("entity types: " + ids(class_7923.field_41177));
		System.out.println("items: " + ids(class_7923.field_41178));
		System.out.println("enchantments: " + ids(class_7923.field_41176));
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		System.out.println("tools group: " + tools.entries.stream().map(item -> class_7923.field_41178.method_10221((class_1792) item)).toList());
		System.out.println("packet receivers: " + ServerPlayNetworking.RECEIVERS.keySet());
	}

	private static <T> java.util.List<Object> ids(net.minecraft.class_2378<T> registry) {
		java.util.List<Object> ids = new java.util.ArrayList<>();
		registry.forEach(entry -> ids.add(registry.method_10221(entry)));
		return ids;
	}
}
