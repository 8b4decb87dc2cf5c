// Stand-in for MathHelper.
package net.minecraft;

public class class_3532 {
	/**
	 * Exact here; the real sin and cos read a lookup table, so results differ slightly.
	 */
	public static float method_15374(float value) { return (float) Math.sin(value); }
	public static float method_15362(float value) { return (float) Math.cos(value); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
	public static float method_15393(float degrees) { return (float) method_15338(degrees); }

	public static double method_15338(double degrees) {
		double wrapped = degrees % 360;
		return wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped;
	}

	public static int method_15395(class_5819 random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
}
