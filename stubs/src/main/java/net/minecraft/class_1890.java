// Stand-in for EnchantmentHelper.
package net.minecraft;

import java.util.*;

public class class_1890 {
	public static int method_8225(class_1887 enchantment, class_1799 stack) { return stack.enchantments.getOrDefault(enchantment, 0); }

	public static List<class_1889> method_8229(int power, class_1799 stack, boolean treasureAllowed) {
		List<class_1889> entries = new ArrayList<>();
		boolean book = stack.method_31574(class_1802.field_8529);
		for (class_1887 enchantment : class_7923.field_41176) {
			// Unlike the real method, this skips no enchantment for being unavailable for random
			// selection.
			if (enchantment.isTreasure() && !treasureAllowed || !enchantment.target.accepts.test(stack.method_7909()) && !book) {
				continue;
			}
			for (int level = enchantment.method_8183(); level > 0; level--) {
				if (power >= enchantment.method_8182(level) && power <= enchantment.method_20742(level)) {
					entries.add(new class_1889(enchantment, level));
					break;
				}
			}
		}
		return entries;
	}
}
