// Stand-in for VertexConsumer.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
	void vertex(Vector3f point);
}
