// Stand-in for ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
	static final class_2940<class_1799> STACK = class_2945.method_12791(class_1542.class, class_2943.field_13322);
	static final class_1299<class_1542> TYPE = new class_1299<>(class_1542::new, class_4048.method_18385(0.25f, 0.25f));

	public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
	public class_1799 method_6983() { return field_6011.method_12789(STACK); }
	protected void method_5693() { field_6011.method_12784(STACK, class_1799.field_8037); }
	/**
	 * Empty here; ItemEntity saves and loads its stack and other state.
	 */
	protected void method_5749(class_2487 nbt) {}
	protected void method_5652(class_2487 nbt) {}
}
