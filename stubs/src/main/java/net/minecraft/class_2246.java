// Stand-in for Blocks.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248(0.6f, false);
	public static final class_2248 field_10340 = new class_2248(0.6f, true);
	public static final class_2248 field_10382 = new class_2248(0.6f, false);
	public static final class_2248 field_10295 = new class_2386();
	public static final class_2248 field_10110 = new class_2360();
}
