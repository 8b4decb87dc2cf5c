// Stand-in for ModelPart.
package net.minecraft;

import java.util.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_630 {
	public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
	private final List<float[]> cuboids;
	private final Map<String, class_630> children;

	public class_630(List<float[]> cuboids, Map<String, class_630> children) {
		this.cuboids = cuboids;
		this.children = children;
	}

	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	/**
	 * Emits each cuboid's eight corners and ignores light, overlay and color here; the real method
	 * draws textured faces with them.
	 */
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		matrices.method_22903();
		matrices.method_22904(field_3657 / 16, field_3656 / 16, field_3655 / 16);
		matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
		for (float[] c : cuboids) {
			for (int corner = 0; corner < 8; corner++) {
				Vector3f point = new Vector3f(c[0] + (corner & 1) * c[3], c[1] + (corner >> 1 & 1) * c[4], c[2] + (corner >> 2) * c[5]);
				vertices.vertex(matrices.peek().transformPosition(point.div(16)));
			}
		}
		children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha));
		matrices.method_22909();
	}
}
