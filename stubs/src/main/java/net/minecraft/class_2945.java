// Stand-in for DataTracker.
package net.minecraft;

import java.util.*;

public class class_2945 {
	private static int nextId;
	private final Map<class_2940<?>, Object> values = new HashMap<>();
	private final Set<class_2940<?>> changed = new HashSet<>();

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		// Ids come from one counter shared by every class here; the real method numbers them per
		// entity class.
		return new class_2940<>(nextId++, handler);
	}

	public <T> void method_12784(class_2940<T> data, T value) { values.put(data, value); }

	public <T> T method_12789(class_2940<T> data) { return (T) values.get(data); }

	public <T> void method_12778(class_2940<T> data, T value) {
		if (!Objects.equals(values.put(data, value), value)) {
			changed.add(data);
		}
	}

	public String toString() { return values.values().toString(); }

	void copyChangesTo(class_2945 twin) {
		changed.forEach(data -> copy(data, twin));
		changed.clear();
	}

	private <T> void copy(class_2940<T> data, class_2945 twin) { twin.method_12778(data, data.handler().copy(method_12789(data))); }
}
