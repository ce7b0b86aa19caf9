/*
 * These tests set up a free flight through the new-flight menu, then press keys for whole ticks or
 * write the canvas's fields between ticks. They check flight physics and the heads-up strings
 * against what the next tick made of them. A field written just after Phone.tick returns is what
 * the game thread's next tick works from. The altitude string is locationz times four, so 500
 * units read 2000фт.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class FlightTest {
	/**
	 * Phone.start hands every test in the JVM the same canvas, so each test starts wherever the
	 * last one left off and reaches its own state through the menus.
	 */
	PaintCanvas game = Phone.start();

	@Test
	void freeFlightControlsSpeedAltitudeAndHud() {
		Phone.fly(1, 3, 0, 0);
		assertEquals("105ф/с", game.speedstr);
		assertEquals("2000фт", game.altitudestr);
		assertEquals("000°", game.headstr);
		assertEquals("Круиз", game.throttlestr);

		// Key 7 steps the throttle down from cruise (1) to idle (0), and a second press stays at 0
		// instead of wrapping.
		Phone.press(Canvas.KEY_NUM7);
		assertEquals("Мин", game.throttlestr);
		Phone.press(Canvas.KEY_NUM7);
		assertEquals(0, game.throttle, "no setting below idle");
		float speed = game.currentspeed, z = game.locationz;
		Phone.ticks(10);
		// Ten idle ticks must lose more than 4 but stay above 70, so speed eases toward a target
		// rather than jumping to it.
		assertTrue(game.currentspeed < speed - 4 && game.currentspeed > 70, "slows toward idle speed");
		assertTrue(game.locationz < z - 2, "sinks at idle");

		// Three presses from 0 reach the top setting, 3; Fire there wraps back to 0.
		Phone.press(Canvas.KEY_NUM1, 3);
		assertEquals("Макс", game.throttlestr);
		speed = game.currentspeed;
		Phone.ticks(10);
		assertTrue(game.currentspeed > speed + 5, "speeds up toward full throttle's target");
		Phone.press(Phone.FIRE);
		assertEquals("Мин", game.throttlestr, "5 cycles round to idle");
		// The key is held across three ticks, yet the throttle may step only once, from 0 to
		// cruise.
		Phone.tick();
		game.keyPressed(Phone.FIRE);
		Phone.ticks(3);
		game.keyReleased(Phone.FIRE);
		assertEquals("Круиз", game.throttlestr, "a held Fire steps once");

		// Key 8 raises the nose, and positive pitch must gain height.
		Phone.holdUntil(Phone.DOWN, () -> game.pitch >= 10, "the nose up");
		z = game.locationz;
		Phone.ticks(5);
		assertTrue(game.locationz > z + 1, "climbs");
		Phone.holdUntil(Phone.UP, () -> game.pitch <= -10, "the nose down");
		z = game.locationz;
		Phone.ticks(5);
		assertTrue(game.locationz < z - 1, "descends");

		Phone.holdUntil(Phone.RIGHT, () -> game.bank >= 20, "a right bank");
		Phone.ticks(5);
		assertTrue(game.heading > 0 && game.heading < 90, "turns right: " + game.heading);
		// Heading is zero-padded to three digits, and speed and altitude are truncated to whole
		// numbers.
		assertEquals(String.format("%03d°", game.heading), game.headstr);
		assertEquals((int) game.currentspeed + "ф/с", game.speedstr);
		assertEquals((int) (game.locationz * 4) + "фт", game.altitudestr);
	}

	@Test
	void aircraftAltitudeAndAttitudeKeys() {
		Phone.fly(4, 3, 0, 0);
		AtomicInteger magic = Phone.endings(game.play3);
		// Key 3 on plane 4, the last, gives plane 1; magic above 1 shows the change effect has
		// begun.
		Phone.press(Canvas.KEY_NUM3);
		Phone.tick();
		assertEquals(1, game.plane, "the last aircraft is followed by the first");
		assertEquals("Игр. модель", game.aircraftname);
		assertTrue(game.magic > 1, "the effect runs");
		Phone.await(() -> magic.get() == 1, "the aircraft swap sound");

		float z = game.locationz;
		// Star climbs 125 units (500 feet) and pound descends the same, so each check allows one
		// unit for the tick's own drift.
		Phone.press(Canvas.KEY_STAR);
		assertEquals(z + 125, game.locationz, 1);
		Phone.press(Canvas.KEY_POUND);
		assertEquals(z, game.locationz, 1);

		Phone.holdUntil(Phone.DOWN, () -> game.pitch >= 10, "the nose up");
		Phone.holdUntil(Phone.LEFT, () -> game.bank <= -10, "a left bank");
		Phone.press(Canvas.KEY_NUM0);
		assertEquals(0, game.pitch);
		assertEquals(0, game.bank);
	}

	@Test
	void endFlightPrompt() {
		Phone.fly(1, 3, 0, 0);
		// Key 9 opens the end-flight prompt as state 98 with the first answer selected. Ticks then
		// leave the position unchanged.
		Phone.press(Canvas.KEY_NUM9);
		assertEquals(98, game.gamestatus);
		float y = game.locationy;
		Phone.ticks(3);
		assertEquals(y, game.locationy, "the flight is frozen behind the prompt");
		assertEquals(0, game.select, "Да");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(10, game.gamestatus, "Нет resumes the flight");
		Phone.ticks(3);
		assertTrue(game.locationy > y);

		// Up then Fire takes the first answer, which ends the flight.
		Phone.press(Canvas.KEY_NUM9);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.await(() -> game.gamestatus == 1, "the main menu");
	}

	@Test
	void stallAndOverspeed() {
		Phone.fly(1, 3, 0, 0);
		Phone.tick();
		// 40 is below plane 1's stall speed, so the next tick sets stall, and height then falls at
		// least 1 a tick.
		game.currentspeed = 40;
		Phone.tick();
		assertEquals(1, game.stall);
		float z = game.locationz;
		Phone.ticks(5);
		assertTrue(game.locationz <= z - 5, "a stall costs at least a unit a tick");
		Phone.await(() -> game.stall == 0, "the speed back above stall");

		Phone.tick();
		game.currentspeed = 200;
		Phone.tick();
		assertEquals(1, game.overspeed);
		// From 200, above 168.75 (135 × 1.25), one tick takes off 2.5: the 2 of overspeed plus
		// 0.5.
		assertEquals(197.5, game.currentspeed, 0.01, "overspeed bleeds 2 more a tick");
		Phone.await(() -> game.overspeed == 0, "the speed back under 125% of maxspeed");
		assertTrue(game.currentspeed <= 135 * 1.25f);
	}

	@Test
	void windDriftsOnlyInTheAirAndTheWorldWraps() {
		Phone.fly(1, 1, 3, 2);
		float x = game.locationx;
		Phone.ticks(5);
		assertEquals(x, game.locationx, "no drift on the ground");
		// Star lifts the aircraft off the ground. Wind 3 from direction 2 then moves x by −0.45
		// per counter step.
		Phone.press(Canvas.KEY_STAR);
		x = game.locationx;
		int counter = game.counter;
		Phone.ticks(10);
		assertEquals(-0.45, (game.locationx - x) / (game.counter - counter), 0.001, "a storm from the east");

		// At angle 180 the flight moves y downward and the east wind moves x downward, so both
		// cross −3000 and must reappear above 2990.
		Phone.tick();
		game.currentspeed = 105;
		game.locationz = 500;
		game.locationx = -2999.8f;
		game.locationy = -2995;
		game.angle = 180;
		Phone.await(() -> game.locationx > 0 && game.locationy > 0, "both axes wrapped");
		assertTrue(game.locationx > 2990 && game.locationy > 2990, game.locationx + ", " + game.locationy);
	}

	@Test
	void headingAndAltitudeDisplay() {
		Phone.fly(1, 3, 0, 0);
		Phone.tick();
		// Heading is 360 minus angle, rounded: 4.5 shows as 005. 1000.3 × 4 = 4001.2 shows as
		// 4001.
		game.angle = 355.5f;
		game.locationz = 1000.3f;
		Phone.tick();
		assertEquals("005°", game.headstr);
		assertEquals("4001фт", game.altitudestr);
		// Angle 90 reads 270. 2600 units would be 10400 feet, but the display stops at the ceiling
		// of 10000.
		game.angle = 90;
		game.locationz = 2600;
		Phone.tick();
		assertEquals("270°", game.headstr);
		assertEquals("10000фт", game.altitudestr, "the ceiling");
		game.angle = 0;
		game.pitch = 120;
		Phone.tick();
		assertEquals("180°", game.headstr, "past the vertical it flies the other way");
	}

	@Test
	void altitudeStepsStayBetween250And2500() {
		Phone.fly(1, 3, 0, 0);
		Phone.tick();
		// A step that would leave 250 to 2500 is refused: 300 − 125 = 175 and 2400 + 125 = 2525
		// both leave the altitude as it was.
		game.locationz = 300;
		Phone.press(Canvas.KEY_POUND);
		assertEquals(300, game.locationz, 1);
		game.locationz = 2400;
		Phone.press(Canvas.KEY_STAR);
		assertEquals(2400, game.locationz, 1);
	}
}
