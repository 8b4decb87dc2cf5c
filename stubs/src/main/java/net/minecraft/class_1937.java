// Stand-in for World.
package net.minecraft;

import java.util.*;

public class class_1937 implements class_4538 {
	public final boolean field_9236;
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final Map<class_2338, Integer> scheduledTicks = new HashMap<>();
	public final List<class_3414> sounds = new ArrayList<>();
	private final class_1928 gameRules = new class_1928();

	public class_1937(boolean isClient) { field_9236 = isClient; }
	public boolean method_8608() { return field_9236; }
	public class_1928 method_8450() { return gameRules; }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	/**
	 * Always returns true here, even for an unchanged state; the real method returns false when
	 * nothing changes.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(new class_2338(pos.x, pos.y, pos.z), state);
		return true;
	}

	public List<class_238> solidBoxes() {
		return blocks.keySet().stream().filter(pos -> blocks.get(pos).method_26204().solid).map(class_238::of).toList();
	}

	public boolean method_8587(class_1297 entity, class_238 box) { return solidBoxes().stream().noneMatch(box::intersects); }

	public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
		return !state.method_26204().solid || entities.stream().noneMatch(e -> e.method_5829().intersects(class_238.of(pos)));
	}

	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	/**
	 * Game events are dropped here; the real method notifies listeners.
	 */
	public void method_43275(class_1297 entity, class_5712 event, class_243 pos) {}
	public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduledTicks.put(pos, delay); }

	public void tick() {
		entities.removeIf(class_1297::method_31481);
		List.copyOf(entities).stream().filter(e -> e.method_5854() == null && !e.method_31481()).forEach(class_1297::method_5773);
		List.copyOf(entities).stream().filter(e -> e.method_5854() != null && !e.method_31481()).forEach(class_1297::method_5842);
	}
}
