// Stand-in for IceBlock.
package net.minecraft;

public class class_2386 extends class_2248 {
	public class_2386() { super(0.98f, true); }
	public static class_2680 method_51170() { return class_2246.field_10382.method_9564(); }
}
