// Stand-in for Enchantments.
package net.minecraft;

public class class_1893 {
	public static final class_1887 field_9122 = class_2378.method_10230(class_7923.field_41176, new class_2960("minecraft", "frost_walker"),
			new class_1887(class_1887.class_1888.field_9088, class_1886.ARMOR_FEET, new class_1304[0]) {
				public boolean isTreasure() { return true; }

				public int method_8183() { return 2; }
			});
}
