import static org.junit.jupiter.api.Assertions.fail;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The game as MicroEmulator starts it, one per test JVM, and the keys of its phone. */
final class Phone {
	/**
	 * The game reads digit keys, so its directions and Fire are 2, 8, 4, 6 and 5.
	 */
	static final int FIRE = Canvas.KEY_NUM5, UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8;
	static final int LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6;
	static PaintCanvas game;

	static PaintCanvas start(String... options) {
		if (game == null) {
			String[] args = new String[options.length + 2];
			// One class loader makes the test's PaintCanvas the MIDlet's class; otherwise the
			// instanceof check and the cast would fail.
			args[0] = "--usesystemclassloader";
			System.arraycopy(options, 0, args, 1, options.length);
			// The MIDlet class name must come after all the options.
			args[args.length - 1] = "FreeFlight";
			Headless.main(args);
			await(() -> current() instanceof PaintCanvas, "the game on the phone's screen");
			game = (PaintCanvas) current();
		}
		return game;
	}

	private static Displayable current() {
		return MIDletBridge.getCurrentMIDlet() == null ? null
				: Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static void await(BooleanSupplier done, String what) {
		// Sixty seconds before any wait fails.
		long end = System.nanoTime() + 60_000_000_000L;
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Returns as the game thread ends a tick; it then sleeps for 70 ms. */
	static void tick() {
		// A tick has ended once either value has changed, so a state where one of them stands
		// still is still seen.
		int counter = game.counter, blink = game.colorblink;
		await(() -> game.counter != counter || game.colorblink != blink, "a tick");
	}

	static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			tick();
		}
	}

	/** A press that the game sees for exactly one tick. */
	static void press(int key) {
		// Pressing just after a tick ends lets the press land in the 70 ms sleep, so the next tick
		// sees it.
		tick();
		pressNow(key);
	}

	/** The same, right after a tick has ended. */
	private static void pressNow(int key) {
		game.keyPressed(key);
		tick();
		game.keyReleased(key);
	}

	static void press(int key, int times) {
		for (int i = 0; i < times; i++) {
			press(key);
		}
	}

	static void holdUntil(int key, BooleanSupplier done, String what) {
		tick();
		game.keyPressed(key);
		await(done, what);
		game.keyReleased(key);
	}

	/** From wherever the game is, the way a player would go back to the main menu. */
	static void toMainMenu() {
		start();
		long end = System.nanoTime() + 60_000_000_000L;
		while (true) {
			if (System.nanoTime() > end) {
				fail("no way back to the main menu from state " + game.gamestatus);
			}
			tick();
			// 1 is the main menu. In 2 and 3, go to entry 4. In 98, answer Да. In flight, 9 when
			// control is 1, otherwise Fire.
			int key = switch (game.gamestatus) {
			case 1 -> 0;
			case 2, 3 -> game.select == 4 ? FIRE : DOWN;
			case 98 -> game.select == 0 ? FIRE : UP;
			case 10, 11, 12, 13, 14 -> game.control == 1 ? Canvas.KEY_NUM9 : FIRE;
			default -> FIRE;
			};
			if (key == 0) {
				return;
			}
			pressNow(key);
		}
	}

	/** Chooses a main menu entry and waits for the panel to slide out. */
	static void choose(int entry) {
		toMainMenu();
		while (game.select != entry) {
			press(DOWN);
		}
		press(FIRE);
		await(() -> game.gamestatus != 1, "main menu entry " + entry);
	}

	/** A free flight set up in the new-flight menu. */
	static void fly(int plane, int pos, int wind, int winddir) {
		choose(0);
		int[] want = { plane, pos, wind, winddir };
		for (int line = 0; line < 4; line++) {
			press(DOWN);
			while (true) {
				tick();
				// Each option wraps, so stepping Right always reaches the wanted value.
				int now = line == 0 ? game.plane : line == 1 ? game.pos : line == 2 ? game.wind : game.winddir;
				if (now == want[line]) {
					break;
				}
				press(RIGHT);
			}
		}
		// The line after winddir starts the flight.
		press(DOWN);
		press(FIRE);
		await(() -> game.gamestatus == 10, "free flight");
		tick();
	}

	/** Counts the times a sound plays to its end. */
	static AtomicInteger endings(Player sound) {
		AtomicInteger ended = new AtomicInteger();
		// Every call adds another listener to the game's shared player.
		sound.addPlayerListener((player, event, data) -> {
			if (PlayerListener.END_OF_MEDIA.equals(event)) {
				ended.incrementAndGet();
			}
		});
		return ended;
	}
}
