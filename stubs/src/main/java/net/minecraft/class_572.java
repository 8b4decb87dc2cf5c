// Stand-in for BipedEntityModel.
package net.minecraft;

import java.util.*;

public class class_572<T extends class_1309> extends class_583<T> {
	public final class_630 field_3391 = part(), field_27433 = part(), field_3401 = part(), field_3397 = part(), field_3392 = part();

	private static class_630 part() { return new class_630(List.of(), Map.of()); }
	private List<class_630> parts() { return List.of(field_3391, field_27433, field_3401, field_3397, field_3392); }

	/**
	 * Limb swing and head angles are ignored here; only pitch is reset and the riding pose set.
	 */
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		parts().forEach(part -> part.field_3654 = 0);
		if (field_3449) {
			field_27433.field_3654 = field_3401.field_3654 = (float) -Math.PI / 5;
			field_3397.field_3654 = field_3392.field_3654 = -1.4137167f;
		}
	}

	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		parts().forEach(part -> part.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha));
	}
}
