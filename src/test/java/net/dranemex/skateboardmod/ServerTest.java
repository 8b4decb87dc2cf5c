/*
 * Exercises the server half of the mod on one world. The constructor paves a 7 by 7 stone floor at
 * y 0, spawns a player at (0.5, 1, 0.5) and puts a two-item skateboard stack in its main hand.
 * board() spawns a board on the same spot holding one item, use() uses the held item, and hit()
 * damages a board as the player. Tests then read back the world's entities, stack counts, stats,
 * blocks, scheduled ticks and sounds.
 */
package net.dranemex.skateboardmod;

import static net.dranemex.skateboardmod.SkateboardMod.*;
import static net.minecraft.class_1268.field_5808;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ServerTest {
	static final class_2680 STONE = class_2246.field_10340.method_9564(), WATER = class_2246.field_10382.method_9564();
	final class_1937 world = new class_1937(false);
	final class_3222 player = new class_3222(world);
	final class_1799 stack = new class_1799(SKATEBOARD_ITEM, 2);

	@BeforeAll
	static void start() throws Exception {
		standin.Loader.start();
	}

	ServerTest() {
		class_2338.method_10097(new class_2338(-3, 0, -3), new class_2338(3, 0, 3)).forEach(pos -> world.method_8501(pos, STONE));
		// The player is spawned first, so it is entry 0 of world.entities and the next board or
		// drop lands at index 1, which later tests rely on.
		world.method_8649(player);
		player.method_5814(0.5, 1, 0.5);
		// The hand holds this very object, so the count checks on stack see what use() takes from
		// the hand.
		player.setStackInHand(field_5808, stack);
	}

	SkateboardEntity board() {
		SkateboardEntity board = new SkateboardEntity(SKATEBOARD_ENTITY_TYPE, world);
		board.method_5814(0.5, 1, 0.5);
		board.setItemStack(stack.method_46651(1));
		world.method_8649(board);
		return board;
	}

	class_1269 use() {
		return SKATEBOARD_ITEM.method_7836(world, player, field_5808).result();
	}

	boolean hit(SkateboardEntity board) {
		// Deals 1 damage from a source whose attacker is the player, and returns whatever the
		// board's damage call returns.
		return board.method_5643(new class_1282(player), 1);
	}

	@Test
	void mainEntrypointRegistersTheBoardItemEnchantmentGroupEntryAndReceiver() {
		class_2960 id = new class_2960("skateboardmod:skateboard");
		assertSame(SKATEBOARD_ENTITY_TYPE, class_7923.field_41177.method_10223(id));
		assertSame(SKATEBOARD_ITEM, class_7923.field_41178.method_10223(id));
		assertSame(STEP_UP, class_7923.field_41176.method_10223(new class_2960("skateboardmod:step_up")));
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		// Fires the tools group's entry event into a fresh collector, which must end up holding
		// only the skateboard item.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		assertEquals(List.of(SKATEBOARD_ITEM), tools.entries);
		assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(new class_2960("skateboardmod:ollie")));
	}

	@Test
	void enchantingTableOffersStepUpOnlyForSkateboardsAndBooks() {
		class Sword extends class_1792 implements class_5150 {
			Sword() {
				super(new class_1792.class_1793());
			}
		}
		for (int power : new int[] { 10, 61 }) {
			assertTrue(offersStepUp(new class_1799(SKATEBOARD_ITEM), power));
			assertTrue(offersStepUp(new class_1799(class_1802.field_8529), power));
			assertFalse(offersStepUp(new class_1799(new Sword()), power));
		}
	}

	static boolean offersStepUp(class_1799 stack, int power) {
		// True when any candidate entry at that power for the stack is STEP_UP; each case is
		// checked at both a low and a high power.
		return class_1890.method_8229(power, stack, false).stream().anyMatch(entry -> entry.field_9093 == STEP_UP);
	}

	@Test
	void usingTheItemOnTheFloorPlacesABoardFacingThePlayer() {
		player.method_5710(30, 60);
		assertEquals(class_1269.field_21466, use());
		SkateboardEntity board = (SkateboardEntity) world.entities.get(1);
		// The eye is at y 1 + 1.8 × 0.85 = 2.53, and at yaw 30 and pitch 60 the look vector is
		// about (-0.25, -0.866, 0.433). The ray therefore meets the floor top at y 1 after t ≈
		// 1.767, when x has moved by -0.25 × 1.767 ≈ -0.44.
		assertEquals(-0.44, board.method_23317() - 0.5, 0.01);
		assertEquals(1, board.method_23318(), 1e-9);
		assertEquals(30, board.method_36454());
		// The board gets one item, the held stack drops from 2 to 1, and one use stat is recorded.
		assertEquals(1, board.getItemStack().method_7947());
		assertEquals(1, stack.method_7947());
		assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(SKATEBOARD_ITEM)));
		player.method_31549().field_7477 = true;
		// In creative mode, a second use leaves the held count at 1.
		use();
		assertEquals(1, stack.method_7947());
	}

	@Test
	void aUseThatHitsNoBlockPassesAndABlockedSpotFails() {
		// Looking straight up, the ray meets nothing within 5 blocks, so the use passes.
		player.method_5710(0, -90);
		assertEquals(class_1269.field_5811, use());
		// At pitch 20, the ray reaches the face z = 2 at t = 1.5 / cos 20° ≈ 1.6 and y ≈ 1.98,
		// which lies inside the stone placed below. The use fails, no entity is added and both
		// items stay in the hand.
		player.method_5710(0, 20);
		world.method_8501(new class_2338(0, 1, 2), STONE);
		assertEquals(class_1269.field_5814, use());
		assertEquals(1, world.entities.size());
		assertEquals(2, stack.method_7947());
	}

	@Test
	void interactingMountsOnePlayerUnlessSneakingAndDismountingEndsTheOllie() {
		SkateboardEntity board = board();
		class_3222 other = new class_3222(world);
		assertEquals(class_1269.field_21466, board.method_5688(player, field_5808));
		assertSame(board, player.method_5854());
		// A second player is turned away while the first one rides.
		assertEquals(class_1269.field_5811, board.method_5688(other, field_5808));
		board.setOllieing(true);
		player.method_5848();
		// Dismounting clears the ollie flag that the test set directly.
		assertFalse(board.isOllieing());
		other.method_5660(true);
		// Even on an empty board, a sneaking player does not mount.
		assertEquals(class_1269.field_5811, board.method_5688(other, field_5808));
		assertNull(other.method_5854());
	}

	@Test
	void aHitDropsACopyOfTheStackUnlessCreativeOrDropsOffOrInvulnerable() {
		SkateboardEntity board = board();
		assertTrue(hit(board));
		assertTrue(board.method_31481());
		// Index 2 holds the drop, after the player and the board.
		class_1799 dropped = ((class_1542) world.entities.get(2)).method_6983();
		assertNotSame(board.getItemStack(), dropped);
		assertEquals(1, dropped.method_7947());
		player.method_31549().field_7477 = true;
		hit(board());
		player.method_31549().field_7477 = false;
		world.method_8450().set(class_1928.field_19393, false);
		hit(board());
		// The creative hit and the hit with that game rule off spawn no item, so the five entities
		// are the player, three boards and the one drop.
		assertEquals(5, world.entities.size());
		board = board();
		board.method_5684(true);
		// An invulnerable board rejects the hit and stays in the world.
		assertFalse(hit(board));
		assertFalse(board.method_31481());
	}

	@Test
	void aBoardUnderWaterBreaksApartDroppingItsStackAndRider() {
		world.method_8501(new class_2338(0, 1, 0), WATER);
		SkateboardEntity board = board();
		player.method_5804(board);
		// The board sits in water at (0, 1, 0). One world tick removes it, dismounts the rider,
		// adds an item entity last and records the sound.
		world.tick();
		assertTrue(board.method_31481());
		assertNull(player.method_5854());
		assertInstanceOf(class_1542.class, world.entities.get(world.entities.size() - 1));
		assertTrue(world.sounds.contains(class_3417.field_15075));
	}

	@Test
	void frostWalkerFreezesUncoveredWaterOneLayerBelow() {
		class_2338 open = new class_2338(2, 0, 0), covered = new class_2338(-2, 0, 0);
		world.method_8501(open, WATER);
		world.method_8501(covered, WATER);
		world.method_8501(covered.method_10069(0, 1, 0), STONE);
		board().getItemStack().method_7978(class_1893.field_9122, 1);
		// The board's stack gets that enchantment at level 1. Only open, which has air above it,
		// changes; covered has stone above and stays water.
		world.tick();
		assertSame(class_2246.field_10110, world.method_8320(open).method_26204());
		assertTrue(world.scheduledTicks.get(open) >= 60 && world.scheduledTicks.get(open) <= 120);
		assertSame(WATER, world.method_8320(covered));
	}

	@Test
	void stepUpClimbsAFullBlockThatStopsAPlainBoard() {
		world.method_8501(new class_2338(0, 1, 1), STONE);
		SkateboardEntity plain = board(), enchanted = board();
		enchanted.getItemStack().method_7978(STEP_UP, 1);
		plain.method_18800(0, 0, 0.4);
		enchanted.method_18800(0, 0, 0.4);
		// Both boards push at 0.4 per tick into a full block one step ahead in z. Only the board
		// whose stack carries STEP_UP ends on top of it at y 2.
		world.tick();
		assertEquals(1, plain.method_23318());
		assertEquals(2, enchanted.method_23318());
	}

	@Test
	void stepUpFitsOnlySkateboardsWhichAreEnchantableOnlyAsOneItem() {
		assertTrue(STEP_UP.method_8192(stack));
		assertFalse(STEP_UP.method_8192(new class_1799(class_1802.field_8529)));
		assertFalse(SKATEBOARD_ITEM.method_7870(stack));
		// A two-item stack is not enchantable, but a one-item stack of the same item is.
		assertTrue(SKATEBOARD_ITEM.method_7870(stack.method_46651(1)));
	}

	@Test
	void aSavedBoardLoadsItsEnchantedStackAndAnEmptyOneWritesNoItem() {
		SkateboardEntity board = board(), loaded = new SkateboardEntity(SKATEBOARD_ENTITY_TYPE, world);
		board.getItemStack().method_7978(class_1893.field_9122, 2);
		// Round-trips the board through NBT, and the loaded stack keeps its item, a count of 1 and
		// enchantment level 2.
		loaded.method_5651(board.method_5647(new class_2487()));
		assertSame(SKATEBOARD_ITEM, loaded.getItemStack().method_7909());
		assertEquals(1, loaded.getItemStack().method_7947());
		assertEquals(2, class_1890.method_8225(class_1893.field_9122, loaded.getItemStack()));
		// NBT type 10 is a compound, so an empty board writes no Item compound.
		assertFalse(new SkateboardEntity(SKATEBOARD_ENTITY_TYPE, world).method_5647(new class_2487()).method_10573("Item", 10));
	}

	@Test
	void aBoardNotMovingItselfReachesASentPositionInTenEvenSteps() {
		class_1937 client = new class_1937(true);
		SkateboardEntity remote = new SkateboardEntity(SKATEBOARD_ENTITY_TYPE, client), local = board();
		client.method_8649(remote);
		// Both boards get a target 5 blocks further along x with a steps argument of 3.
		remote.method_5759(5, 0, 0, 0, 0, 3, false);
		local.method_5759(5.5, 1, 0.5, 0, 0, 3, false);
		for (int tick = 1; tick <= 10; tick++) {
			client.tick();
			world.tick();
			// The remote board moves 0.5 per tick and reaches x 5 on the tenth tick, whatever the
			// steps argument says.
			assertEquals(0.5 * tick, remote.method_23317(), 1e-9);
		}
		// The server board moves itself, ignores the sent position and stays at x 0.5.
		assertEquals(0.5, local.method_23317());
	}
}
