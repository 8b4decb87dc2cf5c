// Stand-in for ModelTransform.
package net.minecraft;

/**
 * Holds no pivot, unlike the real transform.
 */
public record class_5603(float pitch, float yaw, float roll) {
	public static final class_5603 field_27701 = new class_5603(0, 0, 0);
	public static class_5603 method_32092(float pitch, float yaw, float roll) { return new class_5603(pitch, yaw, roll); }
}
