// Stand-in for the game's integrated server.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.Executor;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
	public final class_1937 world = new class_1937(false);
	public final class_3222 player = new class_3222(world);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public MinecraftServer() { world.method_8649(player); }
	/**
	 * Unlike the game's server, which runs a task at once when called on its own thread, execute
	 * here always queues it until the next tick.
	 */
	public void execute(Runnable task) { tasks.add(task); }

	public void tick() {
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
		world.tick();
	}
}
