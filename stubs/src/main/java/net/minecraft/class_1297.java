// Stand-in for Entity.
package net.minecraft;

import java.util.*;

public abstract class class_1297 {
	protected final class_5819 field_5974 = new class_5819();
	protected final class_2945 field_6011 = new class_2945();
	public final class_1299<?> type;
	private final class_1937 world;
	private class_243 pos, velocity = class_243.field_1353;
	private class_238 box;
	public float field_5982, bodyYaw;
	private float yaw, pitch, headYaw, stepHeight;
	private final List<class_1297> passengers = new ArrayList<>();
	private class_1297 vehicle;
	private boolean onGround, removed, invulnerable;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		method_5693();
		method_5814(0, 0, 0);
	}

	protected abstract void method_5693();
	protected abstract void method_5749(class_2487 nbt);
	protected abstract void method_5652(class_2487 nbt);

	public class_2487 method_5647(class_2487 nbt) {
		method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) { method_5749(nbt); }
	public void method_5773() {}

	public void method_5842() {
		method_18799(class_243.field_1353);
		method_5773();
		if (vehicle != null) {
			vehicle.method_5865(this, class_1297::method_5814);
		}
	}

	public class_1937 method_37908() { return world; }

	public void method_5814(double x, double y, double z) {
		pos = new class_243(x, y, z);
		float half = type.dimensions.width() / 2;
		box = new class_238(x - half, y, z - half, x + half, y + type.dimensions.height(), z + half);
	}

	public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public double getEyeY() { return pos.field_1351 + type.dimensions.height() * 0.85; }
	public class_238 method_5829() { return box; }
	public class_2338 method_24515() { return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }
	public class_2338 method_23314() { return class_2338.method_49637(pos.field_1352, box.min[1] - 0.5000001, pos.field_1350); }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public float method_36454() { return yaw; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public float method_36455() { return pitch; }
	public void method_36457(float pitch) { this.pitch = pitch; }

	public void method_5710(float yaw, float pitch) {
		method_36456(yaw % 360);
		method_36457(pitch % 360);
	}

	public float method_5791() { return headYaw; }
	public void method_5847(float headYaw) { this.headYaw = headYaw; }
	public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }

	public void method_5759(double x, double y, double z, float yaw, float pitch, int steps, boolean interpolate) {
		method_5814(x, y, z);
		method_5710(yaw, pitch);
	}

	public void method_43391(double x, double y, double z) {}
	public void method_49477(float stepHeight) { this.stepHeight = stepHeight; }
	public boolean method_24828() { return onGround; }
	public boolean method_5740() { return false; }

	/**
	 * Clips only against the world's solid boxes, in the fixed order y, x, z, and zeroes each
	 * clipped velocity axis. Unlike Minecraft's Entity, it applies no block speed factor and no
	 * landing or fall effects.
	 */
	public void method_5784(class_1313 type, class_243 movement) {
		double x = movement.field_1352, y = movement.field_1351, z = movement.field_1350;
		List<class_238> solid = world.solidBoxes();
		class_238 moved = box;
		double dy = clip(solid, moved, 1, y);
		double dx = clip(solid, moved = moved.offset(1, dy), 0, x);
		double dz = clip(solid, moved.offset(0, dx), 2, z);
		boolean ground = y < 0 && dy != y;
		if (stepHeight > 0 && (ground || onGround) && (dx != x || dz != z)) {
			double up = clip(solid, box, 1, stepHeight);
			double sx = clip(solid, moved = box.offset(1, up), 0, x);
			double sz = clip(solid, moved = moved.offset(0, sx), 2, z);
			double down = clip(solid, moved.offset(2, sz), 1, -up);
			if (sx * sx + sz * sz > dx * dx + dz * dz) {
				dx = sx;
				dy = up + down;
				dz = sz;
				ground = true;
			}
		}
		method_5814(pos.field_1352 + dx, pos.field_1351 + dy, pos.field_1350 + dz);
		onGround = ground;
		velocity = new class_243(dx != x ? 0 : x, dy != y ? 0 : y, dz != z ? 0 : z);
	}

	private double clip(List<class_238> solid, class_238 box, int axis, double distance) {
		for (class_238 block : solid) {
			if (!box.overlaps(block, (axis + 1) % 3) || !box.overlaps(block, (axis + 2) % 3)) {
				continue;
			}
			if (distance > 0 && block.min[axis] >= box.max[axis] - 1e-7) {
				distance = Math.min(distance, block.min[axis] - box.max[axis]);
			} else if (distance < 0 && block.max[axis] <= box.min[axis] + 1e-7) {
				distance = Math.max(distance, block.max[axis] - box.min[axis]);
			}
		}
		return distance;
	}

	public void method_5852() {}

	public boolean method_5869() {
		return world.method_8320(class_2338.method_49637(pos.field_1352, getEyeY(), pos.field_1350)).method_26204() == class_2246.field_10382;
	}

	public boolean method_5787() {
		return method_5642() instanceof class_1657 player ? player instanceof class_746 : !world.field_9236;
	}

	public class_1309 method_5642() { return null; }

	public boolean method_5804(class_1297 vehicle) {
		// Refuses an entity that already has a vehicle, unlike Minecraft's Entity, which first
		// dismounts it from the old one.
		if (this.vehicle != null || !vehicle.method_5818(this)) {
			return false;
		}
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void method_5848() {
		class_1297 old = vehicle;
		if (old != null) {
			vehicle = null;
			old.method_5793(this);
		}
	}

	protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }
	protected void method_5793(class_1297 passenger) { passengers.remove(passenger); }
	public void method_5772() { List.copyOf(passengers).forEach(class_1297::method_5848); }
	public class_1297 method_5854() { return vehicle; }
	public List<class_1297> method_5685() { return passengers; }
	public boolean method_5782() { return !passengers.isEmpty(); }
	public boolean method_5626(class_1297 passenger) { return passengers.contains(passenger); }
	public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }

	protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
		if (method_5626(passenger)) {
			// Places the passenger exactly at the vehicle's position, unlike Minecraft's Entity,
			// which raises it by the vehicle's mounted height offset.
			positionUpdater.accept(passenger, pos.field_1352, pos.field_1351, pos.field_1350);
		}
	}

	public void method_5644(class_1297 passenger) {}
	public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
	public boolean method_5643(class_1282 source, float amount) { return false; }
	/**
	 * Ignores the source, unlike Minecraft's Entity, which also counts removed entities as
	 * invulnerable and lets creative-player damage through.
	 */
	public boolean method_5679(class_1282 source) { return invulnerable; }
	public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
	public boolean method_5863() { return false; }
	public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }
	protected class_5799 method_33570() { return class_5799.field_28632; }

	public class_1542 method_5775(class_1799 stack) {
		// Spawns an item entity even for an empty stack or in a client world, where Minecraft's
		// Entity returns null.
		class_1542 item = new class_1542(class_1542.TYPE, world);
		item.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
		item.field_6011.method_12778(class_1542.STACK, stack);
		world.method_8649(item);
		return item;
	}

	public void method_5783(class_3414 sound, float volume, float pitch) { world.sounds.add(sound); }
	public void method_31472() { removed = true; }
	public boolean method_31481() { return removed; }

	public interface class_4738 {
		void accept(class_1297 entity, double x, double y, double z);
	}

	public enum class_5799 { field_28632 }

	public String toString() {
		return String.format("%s %s yaw %.0f speed %.3f%s %s", getClass().getSimpleName(), pos, yaw, velocity.method_37267(), removed ? " removed" : "", field_6011);
	}
}
