/*
 * These tests drive the main menu, the new-flight options and the page screens by key presses.
 * Main-menu entries run from 0 to 4, and the cursor wraps at both ends. Fire opens an entry only
 * once its panel has slid out. On the new-flight menu each option changes with Left, Right or Fire
 * and wraps at both ends.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MenusTest {
	PaintCanvas game = Phone.start();

	@Test
	void mainMenuCursorWrapsAndFireOpensTheEntryOnceSlidOut() {
		Phone.toMainMenu();
		Phone.press(Phone.UP);
		assertEquals(4, game.select);
		Phone.press(Phone.DOWN);
		assertEquals(0, game.select);
		Phone.press(Phone.DOWN, 2);
		assertEquals(2, game.select);
		Phone.press(Phone.FIRE);
		// State stays 1 while intro counts the panel out, and only then do the controls pages
		// (state 8) appear.
		assertEquals(1, game.gamestatus, "the panel slides out first");
		Phone.tick();
		assertTrue(game.intro > 0);
		Phone.await(() -> game.gamestatus == 8, "the controls pages");
	}

	@Test
	void newFlightOptionsChangeWrapAndStartTheFlight() {
		Phone.choose(0);
		assertEquals(2, game.gamestatus);
		// The first Down puts the cursor on the aircraft line, and each later Down moves it to the
		// next option.
		Phone.press(Phone.DOWN);
		assertOption(Phone.LEFT, () -> game.plane, 4, () -> game.aircraftname, "Хуйня с крыльями");
		// Fire steps forward like Right, so plane 4 wraps to 1.
		assertOption(Phone.FIRE, () -> game.plane, 1, () -> game.aircraftname, "Игр. модель");
		assertOption(Phone.RIGHT, () -> game.plane, 2, () -> game.aircraftname, "PITTS S2 SPECIAL");
		Phone.press(Phone.DOWN);
		assertOption(Phone.LEFT, () -> game.pos, 4, () -> game.positionstring, "Высота 4000футов");
		assertOption(Phone.FIRE, () -> game.pos, 1, () -> game.positionstring, "В воздухе");
		assertOption(Phone.LEFT, () -> game.pos, 4, () -> game.positionstring, "Высота 4000футов");
		Phone.press(Phone.DOWN);
		// Wind runs from 0 to 3. The Right after 3 wraps to 0, and Left from 0 wraps to 3.
		Phone.press(Phone.RIGHT, 2);
		assertOption(Phone.RIGHT, () -> game.wind, 0, () -> game.windstring, "NONE");
		assertOption(Phone.LEFT, () -> game.wind, 3, () -> game.windstring, "Шторм (25ф/с)");
		Phone.press(Phone.DOWN);
		// Wind direction has eight settings, 0 to 7.
		assertOption(Phone.LEFT, () -> game.winddir, 7, () -> game.winddirstring, "Северозападный");
		assertOption(Phone.FIRE, () -> game.winddir, 0, () -> game.winddirstring, "NORTH");
		assertOption(Phone.RIGHT, () -> game.winddir, 1, () -> game.winddirstring, "Северовосточный");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.await(() -> game.gamestatus == 10, "free flight");
		Phone.tick();
		assertEquals(2, game.plane);
		// Position 4 starts at 1000 units, the 4000 feet its label gives, at the plane's cruise
		// speed.
		assertEquals(1000, game.locationz, 5);
		assertEquals(0, game.locationx, 10);
		assertEquals(0, game.locationy, 20);
		assertEquals(154, game.currentspeed, 1, "the Pitts's cruise speed");
		assertEquals("Круиз", game.throttlestr);
	}

	private void assertOption(int key, java.util.function.IntSupplier value, int expected,
			java.util.function.Supplier<String> label, String expectedLabel) {
		Phone.press(key);
		// The value and its label are read one tick after the key is released.
		Phone.tick();
		assertEquals(expected, value.getAsInt());
		assertEquals(expectedLabel, label.get());
	}

	@Test
	void controlsPagesThenBackToTheMainMenu() {
		assertPagesThenMainMenu(2, 8, 4);
	}

	@Test
	void creditsPagesThenBackToTheMainMenu() {
		assertPagesThenMainMenu(3, 9, 3);
	}

	private void assertPagesThenMainMenu(int entry, int state, int pages) {
		Phone.choose(entry);
		assertEquals(state, game.gamestatus);
		for (int page = 0; page < pages; page++) {
			// Twelve ticks per page let the panel finish sliding before Fire is pressed.
			Phone.ticks(12); // longer than the panel takes to slide out
			assertEquals(page, game.slideshow);
			assertEquals(state, game.gamestatus);
			Phone.press(Phone.FIRE);
		}
		// Fire on the last page goes back to the main menu with the first entry selected.
		Phone.await(() -> game.gamestatus == 1, "the main menu");
		assertEquals(0, game.select);
	}
}
