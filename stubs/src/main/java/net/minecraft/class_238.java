// Stand-in for Box.
package net.minecraft;

public class class_238 {
	public final double[] min, max;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		min = new double[] { x1, y1, z1 };
		max = new double[] { x2, y2, z2 };
	}

	public static class_238 of(class_2338 pos) {
		return new class_238(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
	}

	public class_238 offset(int axis, double distance) {
		double[] from = min.clone(), to = max.clone();
		from[axis] += distance;
		to[axis] += distance;
		return new class_238(from[0], from[1], from[2], to[0], to[1], to[2]);
	}

	public boolean overlaps(class_238 other, int axis) {
		// Overlaps of up to 1e-7 count as none here; the real intersects has no such margin.
		return max[axis] > other.min[axis] + 1e-7 && min[axis] < other.max[axis] - 1e-7;
	}

	public boolean intersects(class_238 other) { return overlaps(other, 0) && overlaps(other, 1) && overlaps(other, 2); }
}
