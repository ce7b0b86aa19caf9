/*
 * These tests check the splash screen at start-up and that Exit on the main menu ends the whole
 * JVM. The exit test runs this class's main in a JVM of its own. That main starts the phone with
 * --quit, chooses Exit, prints a marker and then sleeps.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StartAndExitTest {
	@Test
	void startsOnTheSplashAndFireBringsTheMainMenu() {
		PaintCanvas game = Phone.start();
		// Twenty ticks give the splash panels time to slide in, after which intro is 0.
		Phone.ticks(20);
		assertEquals(0, game.gamestatus);
		assertEquals(0, game.intro, "the splash panels have slid in");
		Phone.press(Phone.FIRE);
		Phone.await(() -> game.gamestatus == 1, "the main menu");
		assertEquals(0, game.select);
	}

	/** Exit ends the MIDlet, and the phone with it, so it runs in a JVM of its own. */
	@Test
	void exitEndsTheMidlet() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process phone = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				StartAndExitTest.class.getName()).redirectErrorStream(true).start();
		// Exit value 0 within 120 seconds shows the phone ended the JVM itself; if main's sleep
		// had run out first, the exit value would be 3.
		assertTrue(phone.waitFor(120, TimeUnit.SECONDS), "the phone is still running");
		String output = new String(phone.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(output.contains("exit chosen"), output);
		assertEquals(0, phone.exitValue(), output);
	}

	public static void main(String[] args) throws Exception {
		PaintCanvas game = Phone.start("--quit");
		Phone.toMainMenu();
		// Up from the first entry wraps to Exit, entry 4.
		Phone.press(Phone.UP);
		assertEquals(4, game.select);
		Phone.press(Phone.FIRE);
		System.out.println("exit chosen");
		// The sleep gives the MIDlet's exit time to end the JVM before System.exit(3) can run.
		Thread.sleep(60_000);
		System.exit(3);
	}
}
