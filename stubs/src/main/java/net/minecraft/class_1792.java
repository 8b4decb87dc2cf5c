// Stand-in for Item.
package net.minecraft;

public class class_1792 implements class_1935 {
	public class_1792(class_1793 settings) {}

	/**
	 * Always false here, unlike Minecraft's Item, which allows it for a damageable item with a max
	 * count of 1.
	 */
	public boolean method_7870(class_1799 stack) { return false; }

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}

	/**
	 * Ignores fluidHandling, which Minecraft's Item passes on to the world raycast.
	 */
	protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
		double yaw = Math.toRadians(player.method_36454()), pitch = Math.toRadians(player.method_36455());
		double[] eye = { player.method_23317(), player.getEyeY(), player.method_23321() };
		double[] look = { -Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch) };
		for (double t = 0; t <= 5; t += 0.01) {
			class_2338 pos = class_2338.method_49637(eye[0] + look[0] * t, eye[1] + look[1] * t, eye[2] + look[2] * t);
			if (world.method_8320(pos).method_26204().solid) {
				double enter = t - 0.01;
				int[] corner = { pos.x, pos.y, pos.z };
				for (int axis = 0; axis < 3; axis++) {
					if (look[axis] != 0) {
						enter = Math.max(enter, (corner[axis] + (look[axis] > 0 ? 0 : 1) - eye[axis]) / look[axis]);
					}
				}
				return new class_3965(class_239.class_240.field_1332, along(eye, look, enter));
			}
		}
		return new class_3965(class_239.class_240.field_1333, along(eye, look, 5));
	}

	private static class_243 along(double[] from, double[] look, double t) {
		return new class_243(from[0] + look[0] * t, from[1] + look[1] * t, from[2] + look[2] * t);
	}

	public static class class_1793 {
		public class_1793 method_7889(int maxCount) { return this; }
	}
}
