// Stand-in for ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count) {
		this.item = (class_1792) item;
		this.count = count;
	}

	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 item) { return this.item == item; }
	public void method_7934(int amount) { count -= amount; }
	public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
	public class_1799 method_7972() { return method_46651(count); }

	public class_1799 method_46651(int count) {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/**
	 * Unlike the real writeNbt, which stores Count as a byte and enchantments as a list inside a
	 * "tag" compound, this writes Count as an int and enchantments as a flat id-to-level compound.
	 */
	public class_2487 method_7953(class_2487 nbt) {
		nbt.putString("id", class_7923.field_41178.method_10221(item).toString());
		nbt.putInt("Count", count);
		class_2487 levels = new class_2487();
		enchantments.forEach((enchantment, level) -> levels.putInt(class_7923.field_41176.method_10221(enchantment).toString(), level));
		nbt.method_10566("Enchantments", levels);
		return nbt;
	}

	public static class_1799 method_7915(class_2487 nbt) {
		class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.getString("id"))), nbt.getInt("Count"));
		class_2487 levels = nbt.method_10562("Enchantments");
		levels.keys().forEach(id -> stack.method_7978(class_7923.field_41176.method_10223(new class_2960(id)), levels.getInt(id)));
		return stack;
	}

	public String toString() { return count + " " + class_7923.field_41178.method_10221(item); }
}
