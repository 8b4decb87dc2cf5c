/*
 * Runs the skateboard through a client and a server that tick together. The constructor floors
 * both worlds, spawns a board on the server world, mounts the server player and ticks once before
 * fetching the client copy `ridden` and building the registered renderer. Tests set flags on the
 * client player's input, tick, and compare the client copy's velocity, yaw and ollie counters, or
 * the server board's ollie flag, with expected values. deck() renders the client copy, and tilt()
 * and height() turn the kept vertices into an angle and a height.
 */
package net.dranemex.skateboardmod;

import static net.dranemex.skateboardmod.SkateboardMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

class ClientTest {
	final class_310 client = new class_310();
	/**
	 * The test code never clears these flags on its own, so a key stays held for every later tick
	 * unless a test resets it, as the ollie test does for jump.
	 */
	final class_744 keys = client.player.field_3913;
	final SkateboardEntity board = new SkateboardEntity(SKATEBOARD_ENTITY_TYPE, client.server.world);
	final SkateboardEntity ridden;
	final class_897<SkateboardEntity> renderer;
	class_2960 texture;

	@BeforeAll
	static void start() throws Exception {
		standin.Loader.start();
	}

	ClientTest() {
		for (class_1937 world : List.of(client.world, client.server.world)) {
			// The strip spans x -2..2 and z -2..20 at y 0. Blocks with z below 12 get the first
			// type and the rest get the second, so the board starts on the first type at z 0.5,
			// and a board moved to z 15.5 rides on the second.
			class_2338.method_10097(new class_2338(-2, 0, -2), new class_2338(2, 0, 20))
					.forEach(pos -> world.method_8501(pos, (pos.method_10260() < 12 ? class_2246.field_10340 : class_2246.field_10295).method_9564()));
		}
		board.method_5814(0.5, 1, 0.5);
		client.server.world.method_8649(board);
		board.method_5688(client.server.player, class_1268.field_5808);
		client.tick();
		ridden = (SkateboardEntity) client.twin(board);
		// Builds the renderer from the factory registered for the mod's entity type; the cast is
		// unchecked.
		renderer = (class_897<SkateboardEntity>) EntityRendererRegistry.FACTORIES.get(SKATEBOARD_ENTITY_TYPE).create(new class_5617.class_5618());
	}

	void tickUntil(BooleanSupplier done) {
		// Ticks at most 40 times and stops as soon as done holds, then asserts done, so a
		// condition that is never reached fails the test instead of passing silently.
		for (int tick = 0; tick < 40 && !done.getAsBoolean(); tick++) {
			client.tick();
		}
		assertTrue(done.getAsBoolean());
	}

	void ollieFor(int ticks) {
		keys.field_3904 = true;
		// Jump stays held afterwards; ollieFor(0) returns on the first tick the ollie is on.
		tickUntil(() -> ridden.isOllieing() && ridden.getOllieTicks() >= ticks);
	}

	List<Vector3f> deck() {
		List<Vector3f> points = new ArrayList<>();
		// Renders at tick delta 0 with a fresh matrix stack. The layer callback records each
		// layer's texture and sends every emitted vertex into points, so texture ends as the last
		// layer requested; subList throws if fewer than eight vertices come out.
		renderer.method_3936(ridden, ridden.method_36454(), 0, new class_4587(), layer -> {
			texture = layer.texture();
			return points::add;
		}, 0);
		return points.subList(0, 8);
	}

	static double tilt(List<Vector3f> deck) {
		// This is the angle of the edge from vertex 0 to vertex 4 above the horizontal: an edge of
		// (1, 0, 0) gives 0 degrees and (1, 1, 0) gives 45.
		Vector3f edge = new Vector3f(deck.get(4)).sub(deck.get(0));
		return Math.toDegrees(Math.atan2(edge.y, Math.hypot(edge.x, edge.z)));
	}

	static double height(List<Vector3f> deck) {
		// The mean y times 16: points averaging y 0.25 give 4.
		return deck.stream().mapToDouble(point -> point.y).average().orElseThrow() * 16;
	}

	@Test
	void forwardPushesTheBoardUpToTopSpeedLeftTurnsItAndTheRiderStandsInStance() {
		keys.field_3910 = true;
		client.tick();
		double speed = 0;
		for (int tick = 0; tick < 15; tick++) {
			client.tick();
			// Expected speeds are 0.055, then 0.055 × 0.93 + 0.055 ≈ 0.1062, and so on toward
			// 0.055 / 0.07 ≈ 0.786. The 0.5 cap is therefore first reached on the fourteenth loop
			// tick and is still held on the fifteenth.
			speed = Math.min(speed * 0.93f + 0.055f, 0.5);
			assertEquals(speed, ridden.method_18798().field_1350, 1e-6);
		}
		assertEquals(ridden.method_23321(), board.method_23321());
		assertEquals(ridden.method_23318() + 0.32, client.player.method_23318(), 1e-9);
		keys.field_3908 = true;
		client.tick();
		client.tick();
		// Two ticks with left held leave the board at yaw -4.
		assertEquals(-4, ridden.method_36454());
		// A rider looking 130 degrees off the board's yaw is pulled back to 105 by the
		// passenger-look call, and its body yaw is set to 90 off the board.
		client.player.method_36456(ridden.method_36454() + 130);
		ridden.method_5644(client.player);
		assertEquals(ridden.method_36454() + 105, client.player.method_36454(), 1e-4);
		assertEquals(ridden.method_36454() + 90, client.player.bodyYaw, 1e-4);
	}

	@Test
	void withNoKeyTheBoardSlowsMoreOnTheFloorThanOnIce() {
		client.tick();
		// The first pass runs on the first floor type, where 0.2 becomes 0.186. The reset at the
		// end of that pass moves the board onto the second type, where 0.2 becomes 0.197.
		for (float decay : new float[] { 0.93f, 0.985f }) {
			ridden.method_18800(0, 0, 0.2);
			client.tick();
			assertEquals(0.2 * decay, ridden.method_18798().field_1350, 1e-9);
			ridden.method_5814(0.5, 1, 15.5);
		}
	}

	@Test
	void jumpOlliesOnceTheServerFollowsAndTheLandingCountsDown() {
		class_2540 buf = PacketByteBufs.create();
		buf.writeBoolean(true);
		// Feeds the server receiver a packet from a fresh player who rides nothing, and the server
		// board must stay out of an ollie.
		ServerPlayNetworking.RECEIVERS.get(OLLIE_PACKET_ID).receive(client.server, new class_3222(client.server.world), null, buf, null);
		client.tick();
		assertFalse(board.isOllieing());
		ollieFor(0);
		// The client copy rises at once, and the server board follows only one tick later.
		assertEquals(1.33625, ridden.method_23318(), 1e-6);
		assertFalse(board.isOllieing());
		client.tick();
		assertTrue(board.isOllieing());
		tickUntil(() -> !ridden.isOllieing());
		assertTrue(ridden.getOllieTicks() >= 3);
		// The landing counter reads 3, 2, 1, 0 over four ticks, and the still-held jump starts no
		// new ollie in that time.
		for (int left = 3; left >= 0; left--) {
			client.tick();
			assertEquals(left, ridden.getLandingTicks());
			assertFalse(board.isOllieing() || ridden.isOllieing());
		}
		// Releasing jump for one tick lets the next ollie start.
		keys.field_3904 = false;
		client.tick();
		ollieFor(0);
	}

	@Test
	void theRegisteredRendererDrawsAFlatBoardAlongItsYawWithItsTexture() {
		ridden.method_36456(90);
		List<Vector3f> deck = deck();
		assertEquals(0, tilt(deck), 1e-3);
		assertEquals(4, height(deck), 1e-3);
		// At yaw 90, the edge from vertex 0 to vertex 4 runs along x and is one block long.
		assertEquals(1, Math.abs(deck.get(4).x - deck.get(0).x), 1e-5);
		assertEquals(new class_2960("skateboardmod:textures/entity/skateboard.png"), texture);
		assertNotNull(getClass().getResource("/assets/skateboardmod/textures/entity/skateboard.png"));
	}

	@Test
	void theBoardSnapsUpDuringAnOllieDipsOnLandingAndLevelsOut() {
		ollieFor(3);
		// Three ticks into an ollie, the deck is tipped 33 degrees and sits above its resting
		// height of 4.
		assertEquals(33, Math.abs(tilt(deck())), 1e-3);
		assertTrue(height(deck()) > 4);
		double snap = tilt(deck());
		tickUntil(() -> !ridden.isOllieing() && ridden.getLandingTicks() == 2);
		// Two ticks into the landing, the tilt has the opposite sign to the snap and the deck sits
		// below 4.
		assertTrue(tilt(deck()) * snap < 0);
		assertTrue(height(deck()) < 4);
		client.tick();
		client.tick();
		assertEquals(0, tilt(deck()), 1e-3);
	}

	@Test
	void aRiderStandsOnABoardAndLeansWithTheOllieButSitsOnAnythingElse() {
		class_572<class_1657> model = new class_572<>();
		ollieFor(3);
		model.field_3449 = true;
		model.method_2819(client.player, 0, 0, 0, 0, 0);
		assertEquals(0, model.field_3397.field_3654);
		assertEquals(-0.2f, model.field_3391.field_3654, 1e-6);
		assertEquals(-0.5f, model.field_27433.field_3654, 1e-6);
		assertEquals(-0.5f, model.field_3401.field_3654, 1e-6);
		class_3222 seat = new class_3222(client.world);
		// method_5804 refuses an entity that already has a vehicle, so the player leaves the board
		// before taking the seat.
		client.player.method_5848();
		client.player.method_5804(seat);
		model.field_3449 = true;
		model.method_2819(client.player, 0, 0, 0, 0, 0);
		assertEquals(-1.4137167f, model.field_3397.field_3654);
	}
}
