/*
 * These tests set the aircraft down on chosen points and check which contacts go on as a landing
 * (state 10) and which crash (state 99). They also check the sound each one plays. The position
 * and attitude are written just after a tick, so the next tick works from them.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.media.Player;

import org.junit.jupiter.api.Test;

class GroundContactTest {
	PaintCanvas game = Phone.start();

	/** Puts the aircraft 3 units above a point and waits for it to meet the ground. */
	private void descendOnto(float x, float y) {
		Phone.tick();
		game.locationx = x;
		game.locationy = y;
		game.locationz = 3;
		// A landing leaves locationz at 0 and a crash switches to state 99; either one ends the
		// wait.
		Phone.await(() -> game.locationz == 0 || game.gamestatus == 99, "the ground");
		Phone.tick();
	}

	@Test
	void aRunwayLandingRollsOnAndAnyOtherContactCrashes() {
		Phone.fly(1, 2, 0, 0);
		AtomicInteger touchdown = Phone.endings(game.play2);
		AtomicInteger crash = Phone.endings(game.play1);
		// x −338.5, y 0 lies on a runway.
		descendOnto(-338.5f, 0);
		assertEquals(10, game.gamestatus);
		float y = game.locationy;
		Phone.ticks(10);
		assertEquals(0, game.locationz);
		assertTrue(game.locationy > y, "rolls on");
		Phone.await(() -> touchdown.get() == 1, "the touchdown sound");
		Phone.ticks(5);
		// Five more ticks with no second ending show the touchdown sound plays once per landing,
		// not on every tick on the ground.
		assertEquals(1, touchdown.get(), "once a landing");

		Phone.tick();
		// x 0 is off the runway, so rolling there counts as a crash.
		game.locationx = 0;
		Phone.tick();
		assertEquals(99, game.gamestatus, "off the runway");
		Phone.await(() -> crash.get() == 1, "the crash sound");
		Phone.press(Phone.FIRE);
		assertEquals(0, game.gamestatus, "the splash");
	}

	@Test
	void landingAndCrashRules() {
		Phone.fly(1, 2, 0, 0);
		Player touchdown = game.play2, crash = game.play1;
		// With both players null, landings and crashes must still play out without sound.
		game.play2 = null; // a phone that could not make the players
		game.play1 = null;
		descendOnto(820, 0);
		assertEquals(10, game.gamestatus, "the second runway");

		Phone.tick();
		// Bank and pitch both at 180 amount to upright flight the other way round. It lands, is
		// levelled, and the angle turns to 180.
		game.bank = 180;
		game.pitch = 180;
		game.angle = 0;
		descendOnto(-338.5f, 0);
		assertEquals(10, game.gamestatus, "inverted past the vertical is upright");
		assertEquals(0, game.pitch);
		assertEquals(0, game.bank);
		assertEquals(180, game.angle, 1, "rolls on the way it was moving");

		Phone.tick();
		game.bank = 70;
		descendOnto(-338.5f, 0);
		assertEquals(99, game.gamestatus, "banked on the runway");
		game.play2 = touchdown;
		game.play1 = crash;

		Phone.fly(1, 2, 0, 0);
		Phone.tick();
		// 150 is too fast for plane 1 to land, even with the nose down.
		game.currentspeed = 150;
		game.pitch = -5;
		descendOnto(-338.5f, 0);
		assertEquals(99, game.gamestatus, "at cruise speed on the runway");

		// The crash screen goes back to the splash on its own once 100 ticks have passed.
		Phone.ticks(95);
		assertEquals(99, game.gamestatus);
		Phone.ticks(7);
		assertEquals(0, game.gamestatus, "back to the splash after 100 ticks");
	}
}
