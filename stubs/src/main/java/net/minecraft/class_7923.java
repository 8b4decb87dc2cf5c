// Stand-in for Registries.
package net.minecraft;

import java.util.*;

public class class_7923 {
	public static final class_2378<class_1887> field_41176 = new Simple<>();
	public static final class_7922<class_1299<?>> field_41177 = new Simple<>();
	public static final class_7922<class_1792> field_41178 = new Simple<>();

	private static class Simple<T> implements class_7922<T> {
		private final Map<class_2960, T> entries = new LinkedHashMap<>();

		public void add(class_2960 id, T entry) { entries.put(id, entry); }

		/**
		 * A missing id gives null here, while the real defaulted registries return their default
		 * entry.
		 */
		public T method_10223(class_2960 id) { return entries.get(id); }

		public class_2960 method_10221(T entry) {
			return entries.keySet().stream().filter(id -> entries.get(id) == entry).findFirst().orElse(null);
		}

		public Iterator<T> iterator() { return entries.values().iterator(); }
		public String toString() { return entries.keySet().toString(); }
	}
}
