/*
 * These tests start each of the four lessons from the lessons menu (state 3) and check each
 * lesson's start point and the way its slides advance. startLesson leaves the game in state 11
 * plus the entry number, on slide 0. Slides then move on by timer, by Fire, or when the task a
 * slide asks for is flown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LessonsTest {
	PaintCanvas game = Phone.start();

	private void startLesson(int entry) {
		Phone.choose(1);
		while (game.select != entry) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
		// The wait ends once the game has left the lessons menu.
		Phone.await(() -> game.gamestatus != 3, "lesson " + (entry + 1));
		assertEquals(11 + entry, game.gamestatus);
		assertEquals(0, game.slideshow);
	}

	@Test
	void theLessonsMenuStartsEachLessonAndGoesBack() {
		// Each row holds the plane, x, y and z at the lesson's start.
		float[][] starts = { { 1, 0, 0, 500 }, { 1, -338.5f, -2690, 400 }, { 1, -338.5f, -500, 0 }, { 2, 0, 0, 500 } };
		String[] firstSlides = { "Добро пожаловать", "Урок 2:", "Урок 3:", "Урок 4:" };
		for (int lesson = 0; lesson < 4; lesson++) {
			startLesson(lesson);
			Phone.tick();
			assertEquals((int) starts[lesson][0], game.plane);
			assertEquals(starts[lesson][1], game.locationx, 10);
			assertEquals(starts[lesson][2], game.locationy, 10);
			assertEquals(starts[lesson][3], game.locationz, 5);
			assertEquals(0, game.wind);
			assertEquals(firstSlides[lesson], game.messaggio1);
		}
		Phone.choose(1);
		assertEquals(4, game.select, "Вернуться в Ангар");
		Phone.press(Phone.FIRE);
		Phone.await(() -> game.gamestatus == 1, "the main menu");
	}

	@Test
	void slidesAdvanceOnTheirTimerOnFireAndOnTheTask() {
		startLesson(1);
		Phone.ticks(45);
		assertEquals(0, game.slideshow);
		Phone.ticks(8);
		// Timed slides move on after 50 ticks. Counting startLesson's own ticks, the change falls
		// after 45 ticks here but within 53.
		assertEquals(1, game.slideshow, "after 50 ticks");
		// The slide is written directly; the timer then carries slides 9 to 11 on.
		game.slideshow = 9; // the runway sentence, in two halves
		String[][] slides = { { "Цельтесь на начало", "посадочной полосы и" },
				{ "вам хватит ее длины ", "чтобы остановится." }, { "Одна полоска с края", "озн. начало полосы." } };
		for (int slide = 9; slide < 12; slide++) {
			int shown = slide;
			Phone.await(() -> game.slideshow == shown, "slide " + shown);
			Phone.tick();
			assertEquals(slides[slide - 9][0], game.messaggio1);
			assertEquals(slides[slide - 9][1], game.messaggio2);
		}

		startLesson(0);
		Phone.press(Phone.FIRE);
		assertEquals(1, game.slideshow);

		startLesson(3);
		Phone.press(Phone.FIRE, 5);
		assertEquals(5, game.slideshow);
		assertEquals("Опрокиньте самолет", game.messaggio1);
		// Slide 5 waits for the aircraft to be about inverted, with a bank near 180 either way.
		Phone.holdUntil(Phone.RIGHT, () -> game.slideshow == 6, "the aircraft rolled inverted");
		assertEquals(180, Math.abs(game.bank), 15);
		Phone.await(() -> game.slideshow == 7, "the roll back to level");
		Phone.tick();
		// Bank −170 still counts as inverted, so slide 7 holds. Bank 5 counts as level and moves
		// to slide 8.
		game.bank = -170;
		game.pitch = 0;
		Phone.ticks(3);
		assertEquals(7, game.slideshow, "still inverted");
		game.bank = 5;
		Phone.ticks(2);
		assertEquals(8, game.slideshow);
	}

	@Test
	void lessonTwoStartsAtPlaneOnesApproachSpeed() {
		// The lesson puts plane 1 in at about 90, even though the last flight used plane 4.
		Phone.fly(4, 3, 0, 0);
		startLesson(1);
		assertEquals(90, game.currentspeed, 1.5);
	}
}
