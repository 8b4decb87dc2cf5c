// Stand-in for EnchantmentTarget.
package net.minecraft;

import java.util.function.Predicate;

public enum class_1886 {
	/**
	 * ARMOR_FEET accepts no item in this stub; the real target accepts boots.
	 */
	field_23747(class_5150.class::isInstance), ARMOR_FEET(item -> false);
	final Predicate<class_1792> accepts;

	class_1886(Predicate<class_1792> accepts) { this.accepts = accepts; }
}
