// Stand-in for Minecraft's VertexConsumer.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
	void vertex(Vector3f point);
}
