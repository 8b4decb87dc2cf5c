// Stand-in for Block.
package net.minecraft;

public class class_2248 {
	private final float slipperiness;
	public final boolean solid;
	private final class_2680 state = new class_2680(this);

	public class_2248(float slipperiness, boolean solid) {
		this.slipperiness = slipperiness;
		this.solid = solid;
	}

	public float method_9499() { return slipperiness; }
	public class_2680 method_9564() { return state; }
}
