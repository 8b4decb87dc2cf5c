// Stand-in for PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	private static final class_1299<class_1657> TYPE = new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f));
	private final class_1656 abilities = new class_1656();
	public final Map<class_3445<?>, Integer> stats = new HashMap<>();
	private boolean sneaking;

	public class_1657(class_1937 world) { super(TYPE, world); }
	public class_1656 method_31549() { return abilities; }
	/**
	 * Counts in a public map; PlayerEntity itself leaves counting to ServerPlayerEntity.
	 */
	public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
	public boolean method_21823() { return sneaking; }
	protected void method_5693() {}
	protected void method_5749(class_2487 nbt) {}
	protected void method_5652(class_2487 nbt) {}
}
