// Stand-in for NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public class_2520 method_10566(String key, class_2520 value) {
		return values.put(key, value) instanceof class_2520 old ? old : null;
	}

	public void putString(String key, String value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
	public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 value ? value : new class_2487(); }

	public boolean method_10573(String key, int type) {
		Object value = values.get(key);
		// All non-compound, non-string values report type 3 here; the real check tells number
		// types apart and lets 99 match any number.
		return value != null && (value instanceof class_2487 ? 10 : value instanceof String ? 8 : 3) == type;
	}

	public Set<String> keys() { return values.keySet(); }
}
