// Stand-in for GameRules.
package net.minecraft;

import java.util.*;

public class class_1928 {
	public static final class_4313 field_19393 = new class_4313(true);
	private final Map<class_4313, Boolean> values = new HashMap<>();
	public boolean method_8355(class_4313 key) { return values.getOrDefault(key, key.defaultValue); }
	public void set(class_4313 key, boolean value) { values.put(key, value); }

	public static class class_4313 {
		private final boolean defaultValue;

		class_4313(boolean defaultValue) { this.defaultValue = defaultValue; }
	}
}
