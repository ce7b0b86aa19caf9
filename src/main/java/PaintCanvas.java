/*
 * Runs a flight game on an MIDP Canvas over an M3G scene: a thread started by the constructor
 * executes run() about every 70 ms, updating a state machine and a simple flight model, and
 * paint() draws the result on the UI thread. gamestatus selects the state: values below 10 are the
 * splash, menus and text pages, 10 is free flight, 11 to 14 are scripted lessons, 98 is the
 * end-flight prompt and 99 is the crash screen. The key callbacks only store a command string in
 * the volatile field gameAction. run() polls it once per tick and resets it to "NULL" where a
 * command must act only once. All other fields are written by run() and read by paint() without
 * locking, and every flight state runs its own handler first and then one shared physics pass.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Fog;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Implements Runnable so the constructor can start the tick thread on this same object, while the
 * Canvas side (paint and the key callbacks) runs on the platform's UI thread. Fields are shared
 * between both threads without locking; only gameAction is volatile.
 */
class PaintCanvas extends Canvas implements Runnable {
	InputStream is1;
	InputStream is2;
	InputStream is3;
	/**
	 * Players for the crash, touchdown and sparkle sounds, in that order. Each stays null when its
	 * resource or format fails to load, and every start() call site checks for null first.
	 */
	Player play1;
	Player play2;
	Player play3;
	Manager manager;
	/**
	 * Canvas size, read once in the constructor; widthh and heighth are its halves and serve as
	 * the screen centre for sprites and overlays.
	 */
	int width;
	int height;
	int widthh;
	int heighth;
	/**
	 * Extra height for the flight camera, one unit for every 8 pixels of width beyond 176;
	 * computed once in the constructor.
	 */
	float distance = 0;
	/**
	 * Screen row of the aircraft sprite's reference point, three quarters of the way down;
	 * aircraft, shadow and sparkle sprites are all placed relative to it.
	 */
	int planeposY;
	/**
	 * Compass heading in whole degrees, 0 to 359, rebuilt from angle and pitch at the end of every
	 * flight tick; lesson steps compare it against windows such as 266 to 274.
	 */
	int heading;
	Font font;
	int fontw, fonth;
	int view = 0;
	/**
	 * 1 when currentspeed is not above stallspeed during flight; it costs one extra unit of height
	 * per tick and shows the stall warning.
	 */
	int stall = 0;
	/**
	 * 1 on a tick where currentspeed exceeded 1.25 times maxspeed; reset at the start of each
	 * physics pass.
	 */
	int overspeed = 0;
	/**
	 * 1 when the attitude is close to upright: it draws the ground shadow and is one of the
	 * conditions for surviving ground contact.
	 */
	int shadow = 0;
	int landing = 0;
	/**
	 * Horizontal slide offset in pixels of the menu artwork, kept between 0 (fully shown) and 150;
	 * going above 150 is the signal to leave a menu state.
	 */
	int intro = 150;
	/**
	 * Subtracted from intro each tick: 16 slides the artwork in, -16 slides it out, and the crash
	 * reset uses 8 for a slower entry.
	 */
	int introspeed = 16;
	/**
	 * Page index inside the controls and credits pages and step index inside the lessons; each
	 * lesson step advances it by one.
	 */
	int slideshow = 0;
	/**
	 * Reset to 1 at the top of each tick; a lesson step sets it to 0 to ignore the flight keys
	 * while the physics keeps running.
	 */
	int control = 0;
	/**
	 * Colour of the lesson messages, set to the same pale yellow at the top of every tick.
	 */
	int msgcolorred = 0;
	int msgcolorgreen = 0;
	int msgcolorblue = 0;
	/**
	 * Phase 0 to 6 of the highlight pulse, advanced once per tick; paint() maps it to a red,
	 * yellow, red colour for the selected row.
	 */
	int colorblink = 0;
	/**
	 * Highlighted row of the current menu, wrapped to that menu's range; the end-flight prompt
	 * reuses it with the range 0 to 1.
	 */
	int select = 0;
	/**
	 * Row confirmed with Fire; it is acted on only once the slide-out pushes intro past 150, so
	 * the choice must outlive the animation ticks.
	 */
	int selection = 0;
	int maxselect = 5;
	int keyCode;
	/**
	 * Last command from the key callbacks, always one of the string literals they assign. "NULL"
	 * means no command, and run() writes "NULL" back where a command must act only once. Volatile
	 * because the UI thread writes it and the tick thread reads it.
	 */
	volatile String gameAction;
	/**
	 * World position of the aircraft. x and y wrap at ±3000; z is height, clamped to 0 and 2500,
	 * and the HUD shows it times four as feet. The initial values only place the menu camera until
	 * a start position overwrites them.
	 */
	float locationx = -327.0f;
	float locationy = -690.0f;
	float locationz = 0.0f;
	/**
	 * Yaw in degrees about world z; at 0 the aircraft moves along +y. Flight ticks keep it within
	 * 0 to 360 and derive heading as 360 minus it.
	 */
	float angle = 0.0f;
	float actualspeed = 250.0f;
	/**
	 * Distance moved per tick: 3 in menu states, 0.025 times currentspeed in flight.
	 */
	float speed = 0.0f;
	/**
	 * Nose angle in degrees, positive nose up since vspeed follows its sine; flight ticks wrap it
	 * into ±180.
	 */
	float pitch = 0.0f;
	/**
	 * Roll in degrees; positive bank lowers angle and so turns the heading up. Flight ticks wrap
	 * it into ±180.
	 */
	float bank = 0.0f;
	float angolobirillo = 0.0f;
	String aircraftname = "n/a";
	/**
	 * Aircraft profile values, overwritten from plane at the top of every tick, so a change of
	 * plane shows up on the following tick.
	 */
	float cruisespeed = 0.0f;
	float stallspeed = 0.0f;
	float idlespeed = 0.0f;
	float maxspeed = 0.0f;
	float turnrate = 2.0f;
	float rollrate = 2.0f;
	float pitchrate = 2.0f;
	float pitchlimit = 30.0f;
	float rolllimit = 60.0f;
	/**
	 * Speed that currentspeed eases toward, recomputed each flight tick from throttle, pitch and
	 * bank.
	 */
	float targetspeed = 100.0f;
	/**
	 * Airspeed shown on the HUD; it moves toward targetspeed by gradiente or resistenza per tick.
	 */
	float currentspeed = 0.0f;
	float sinkfactor = 0.0f;
	/**
	 * Speed gained per tick below the target; maximum throttle multiplies it by 1.4.
	 */
	float gradiente = 1.0f;
	/**
	 * Speed lost per tick above the target; on the ground with idle throttle the brake removes 1.1
	 * times this value per tick.
	 */
	float resistenza = 0.8f;
	/**
	 * Height change for the current tick, before the stall penalty is taken off.
	 */
	float vspeed = 0.0f;
	Display dispcanva;
	/**
	 * Root objects of the scene file; the constructor casts the first one to World.
	 */
	Object3D[] root;
	World world;
	Camera cam;
	Fog fog;
	/**
	 * 1 when upright, -1 when |bank| exceeds 90; it makes the pitch keys act the other way and
	 * flips the effect of pitch on target speed.
	 */
	float inverter = 1.0f;
	/**
	 * Aircraft index 1 to 4; picks both the profile in run() and the sprite set in paint().
	 */
	int plane = 1;
	/**
	 * Integer copies of airspeed and of height times four for the HUD; altitudei also pushes the
	 * shadow sprite down the screen.
	 */
	int speedi = 0;
	int altitudei = 0;
	/**
	 * 0 idle (brakes on the ground), 1 cruise, 2 maximum; picks the base value of targetspeed.
	 */
	int throttle = 0;
	int maxplanes = 4;
	/**
	 * Start position 1 to 4 chosen in the new flight menu; wrapped at the top of each tick.
	 */
	int pos = 1;
	String positionstring = "TAKEOFF";
	/**
	 * Wind strength 0 to 3; each airborne tick drifts the aircraft by 0.15 units per step of
	 * strength.
	 */
	int wind = 1;
	String windstring = "NONE";
	/**
	 * Wind direction 0 to 7 in 45 degree steps, used as winddir * 45 in the drift formula.
	 */
	int winddir = 0;
	String winddirstring = "NORTH";
	String speedstr = "";
	String altitudestr = "";
	String headstr = "0 град";
	String throttlestr = "Круиз";
	String messaggio1 = "";
	String messaggio2 = "";
	/**
	 * Current state: below 10 menus and pages, 10 free flight, 11 to 14 lessons, 98 end-flight
	 * prompt, 99 crash screen. run() writes it and paint() only reads it.
	 */
	int gamestatus = 0;
	/**
	 * Set on every flight tick that ends at height 0 and cleared only when the runway check
	 * accepts the contact; if it is still 1 after that check, the state switches to 99.
	 */
	int crash = 0;
	/**
	 * 1 once ground contact has been announced; cleared while airborne, so the next accepted
	 * landing vibrates and plays the touchdown sound once.
	 */
	int touchdown = 0;
	/**
	 * Ticks since the last reset; lesson steps and the crash screen use it as their timer.
	 */
	int counter = 0;
	/**
	 * A timed step advances once counter exceeds 50, that is after 51 ticks, about 3.6 seconds
	 * with the 70 ms sleep.
	 */
	int standardtimer = 50;
	/**
	 * Which flight key acted this tick: 0 none, 1 right, 2 left, 3 up, 4 down; paint() picks the
	 * overlay sprites from it.
	 */
	int planenow = 0;
	/**
	 * Sparkle counter: 0 off, set to 1 by keys 3, *, # or 0 in free flight, then raised every
	 * tick; paint() draws frames for 2 to 8, about half a second.
	 */
	int magic = 0;
	/**
	 * Sprites loaded once in the constructor; a missing resource leaves only that field null.
	 */
	Image splash;
	Image splashnew;
	Image splashfire;
	Image splashselect;
	Image splashmenu;
	Image splashlessons;
	Image splashchallenges;
	Image glasscrack;
	Image iconairspeed;
	Image iconaltitude;
	Image iconheading;
	Image iconthrottle;
	Image magic1;
	Image magic2;
	Image magic3;
	Image c172;
	Image c1721;
	Image c1722;
	Image c1723;
	Image c1724;
	Image c1725;
	Image c1726;
	Image c172shadow;
	Image pitts;
	Image pitts1;
	Image pitts2;
	Image pitts3;
	Image pitts5;
	Image pitts6;
	Image pitts7;
	Image pittsshadow;
	Image p51;
	Image p511;
	Image p512;
	Image p513;
	Image p515;
	Image p516;
	Image p51shadow;
	Image f16;
	Image f161;
	Image f162;
	Image f163;
	Image f164;
	Image f165;
	Image f166;
	Image f16shadow;
	/**
	 * Owning MIDlet; it supplies the Display used for vibration and receives destroyApp from the
	 * main menu's exit row.
	 */
	private FreeFlight ff;

	/**
	 * Reads the screen size, loads every sprite, the scene and the three sounds, then starts the
	 * tick thread. Each resource has its own try block, so one failure leaves only that field null
	 * and loading goes on. The thread is started last so world and cam are set before the first
	 * tick moves the camera.
	 */
	public PaintCanvas(FreeFlight freeflight) {
		ff = freeflight;
		dispcanva = Display.getDisplay(ff);
		width = getWidth();
		height = getHeight();
		widthh = width / 2;
		heighth = height / 2;
		// Example: a 240 pixel wide canvas gives (240 - 176) / 8 = 8 extra camera units; 176
		// pixels or less gives 0 after the clamp.
		distance = width - 176.0f;
		distance = distance / 8.0f;
		if (distance < 0) {
			distance = 0;
		}
		// Example: with height 320, heighth is 160 and planeposY = 160 + 80 = 240.
		planeposY = heighth + (heighth / 2);
		setFullScreenMode(true);

		try {
			splash = Image.createImage("/splash.png");
		} catch (IOException ie) {
		}

		try {
			splashnew = Image.createImage("/splashnew.png");
		} catch (IOException iee) {
		}

		try {
			splashfire = Image.createImage("/splashfire.png");
		} catch (IOException iee) {
		}

		try {
			splashselect = Image.createImage("/splashselect.png");
		} catch (IOException iee) {
		}

		try {
			splashchallenges = Image.createImage("/splashchallenges.png");
		} catch (IOException iee) {
		}

		try {
			splashlessons = Image.createImage("/splashlessons.png");
		} catch (IOException iee) {
		}

		try {
			splashmenu = Image.createImage("/splashmenu.png");
		} catch (IOException iee) {
		}

		try {
			glasscrack = Image.createImage("/glasscrack.png");
		} catch (IOException iee) {
		}

		try {
			iconairspeed = Image.createImage("/airspeed.png");
		} catch (IOException iee) {
		}

		try {
			iconaltitude = Image.createImage("/altitude.png");
		} catch (IOException iee) {
		}

		try {
			iconheading = Image.createImage("/heading.png");
		} catch (IOException iee) {
		}

		try {
			iconthrottle = Image.createImage("/throttle.png");
		} catch (IOException iee) {
		}

		try {
			magic1 = Image.createImage("/magic1.png");
		} catch (IOException iee) {
		}

		try {
			magic2 = Image.createImage("/magic2.png");
		} catch (IOException iee) {
		}

		try {
			magic3 = Image.createImage("/magic3.png");
		} catch (IOException iee) {
		}

		try {
			c172 = Image.createImage("/c172.png");
		} catch (IOException iee) {
		}

		try {
			c1721 = Image.createImage("/c1721.png");
		} catch (IOException iee) {
		}

		try {
			c1722 = Image.createImage("/c1722.png");
		} catch (IOException iee) {
		}
		try {
			c1723 = Image.createImage("/c1723.png");
		} catch (IOException iee) {
		}

		try {
			c1724 = Image.createImage("/c1724.png");
		} catch (IOException iee) {
		}

		try {
			c1725 = Image.createImage("/c1725.png");
		} catch (IOException iee) {
		}

		try {
			c1726 = Image.createImage("/c1726.png");
		} catch (IOException iee) {
		}

		try {
			c172shadow = Image.createImage("/c172shadow.png");
		} catch (IOException iee) {
		}

		try {
			pitts = Image.createImage("/Pitts.png");
		} catch (IOException iee) {
		}

		try {
			pitts1 = Image.createImage("/Pitts1.png");
		} catch (IOException iee) {
		}

		try {
			pitts2 = Image.createImage("/Pitts2.png");
		} catch (IOException iee) {
		}

		try {
			pitts3 = Image.createImage("/Pitts3.png");
		} catch (IOException iee) {
		}

		try {
			pitts5 = Image.createImage("/Pitts5.png");
		} catch (IOException iee) {
		}

		try {
			pitts6 = Image.createImage("/Pitts6.png");
		} catch (IOException iee) {
		}
		try {
			pitts7 = Image.createImage("/Pitts7.png");
		} catch (IOException iee) {
		}
		try {
			pittsshadow = Image.createImage("/Pittsshadow.png");
		} catch (IOException iee) {
		}

		try {
			p51 = Image.createImage("/p51.png");
		} catch (IOException iee) {
		}

		try {
			p511 = Image.createImage("/p511.png");
		} catch (IOException iee) {
		}

		try {
			p512 = Image.createImage("/p512.png");
		} catch (IOException iee) {
		}

		try {
			p513 = Image.createImage("/p513.png");
		} catch (IOException iee) {
		}

		try {
			p515 = Image.createImage("/p515.png");
		} catch (IOException iee) {
		}

		try {
			p516 = Image.createImage("/p516.png");
		} catch (IOException iee) {
		}
		try {
			p51shadow = Image.createImage("/p51shadow.png");
		} catch (IOException iee) {
		}

		try {
			f16 = Image.createImage("/f16.png");
		} catch (IOException iee) {
		}

		try {
			f161 = Image.createImage("/f161.png");
		} catch (IOException iee) {
		}

		try {
			f162 = Image.createImage("/f162.png");
		} catch (IOException iee) {
		}

		try {
			f163 = Image.createImage("/f163.png");
		} catch (IOException iee) {
		}

		try {
			f164 = Image.createImage("/f164.png");
		} catch (IOException iee) {
		}
		try {
			f165 = Image.createImage("/f165.png");
		} catch (IOException iee) {
		}

		try {
			f166 = Image.createImage("/f166.png");
		} catch (IOException iee) {
		}

		try {
			f16shadow = Image.createImage("/f16shadow.png");
		} catch (IOException iee) {
		}

		try {

			// Loader.load returns the root objects of the file; the cast below needs the first one
			// to be the World whose active camera run() moves every tick.
			root = Loader.load("/scenery.m3g");

		} catch (IOException ioe1) {

		}
		world = (World) root[0];
		cam = world.getActiveCamera();

		try {
			// The crash player is prefetched so its resources are acquired before its first
			// start(); the other two players are only created, and start() goes through realize
			// and prefetch itself on first use.
			is1 = this.getClass().getResourceAsStream("/crash.wav");
			play1 = Manager.createPlayer(is1, "audio/x-wav");
			play1.prefetch();
		} catch (IOException exception) {
		} catch (MediaException m1) {
		}

		try {
			is2 = this.getClass().getResourceAsStream("/touchdown.wav");
			play2 = Manager.createPlayer(is2, "audio/x-wav");
		} catch (IOException exception) {
		} catch (MediaException m2) {
		}

		try {
			is3 = this.getClass().getResourceAsStream("/magic.wav");
			play3 = Manager.createPlayer(is3, "audio/x-wav");
		} catch (IOException exception) {
		} catch (MediaException m3) {
		}

		new Thread(this).start();
	}

	/**
	 * Tick loop: each pass reads gameAction, updates the state machine and simulation fields, then
	 * asks for a repaint and sleeps 70 ms, so a tick lasts 70 ms plus its own work. The order
	 * matters: menu wraps and the aircraft profile come first, then the handler for the current
	 * state, then the shared flight physics, then the counters. Only InterruptedException and
	 * IllegalThreadStateException are caught inside the loop; any other exception thrown in the
	 * body leaves the loop and ends the thread.
	 */
	public void run() {
		while (true) // MAIN LOOP STARTS HERE!!
		{
			try {
				// Messages are cleared every tick and the active lesson step writes its text
				// again, so a message stays only while its step is active.
				messaggio1 = "";
				messaggio2 = "";
				msgcolorred = 240;
				msgcolorgreen = 240;
				msgcolorblue = 144;
				// Menu keys move plane by one in either direction without bounds; this folds 0
				// back to maxplanes and maxplanes + 1 back to 1 before the profile is chosen.
				if (plane == 0) {
					plane = maxplanes;
				}

				if (plane > maxplanes) {
					plane = 1;
				}

				// Same wrap for the start position, range 1 to 4.
				if (pos == 5) {
					pos = 1;
				}

				if (pos == 0) {
					pos = 4;
				}

				if (pos == 1) {
					positionstring = "В воздухе";
				}
				if (pos == 2) {
					positionstring = "На пасадку";
				}
				if (pos == 3) {
					positionstring = "Высота 2000футов";
				}
				if (pos == 4) {
					positionstring = "Высота 4000футов";
				}

				// Wind strength wraps within 0 to 3 and then picks its label.
				if (wind > 3) {
					wind = 0;
				}

				if (wind < 0) {
					wind = 3;
				}

				if (wind == 0) {
					windstring = "NONE";
				}

				if (wind == 1) {
					windstring = "Легкий (8ф/с)";
				}

				if (wind == 2) {
					windstring = "Средний (15ф/с)";
				}

				if (wind == 3) {
					windstring = "Шторм (25ф/с)";
				}

				// Wind direction wraps within 0 to 7 and then picks its label.
				if (winddir < 0) {
					winddir = 7;
				}

				if (winddir > 7) {
					winddir = 0;
				}

				if (winddir == 0) {
					winddirstring = "NORTH";
				}

				if (winddir == 1) {
					winddirstring = "Северовосточный";
				}

				if (winddir == 2) {
					winddirstring = "Восточный";
				}

				if (winddir == 3) {
					winddirstring = "Юговосточный";
				}

				if (winddir == 4) {
					winddirstring = "Южный";
				}

				if (winddir == 5) {
					winddirstring = "Югозападный";
				}

				if (winddir == 6) {
					winddirstring = "Западный";
				}

				if (winddir == 7) {
					winddirstring = "Северозападный";
				}

				// Profile for the current plane. These assignments run every tick, so they
				// override any value a lesson or menu wrote into these fields.
				if (plane == 1) {
					aircraftname = "Игр. модель";
					cruisespeed = 105;
					stallspeed = 50;
					idlespeed = 70;
					maxspeed = 135;
					turnrate = 2;
					rollrate = 2;
					pitchrate = 1.5f;
					sinkfactor = 0;
					gradiente = 0.5f;
					resistenza = 0.5f;
					pitchlimit = 360;
					rolllimit = 360;
				}

				if (plane == 2) {
					aircraftname = "PITTS S2 SPECIAL";
					cruisespeed = 154;
					stallspeed = 58;
					idlespeed = 70;
					maxspeed = 203;
					turnrate = 2;
					rollrate = 6;
					pitchrate = 3;
					sinkfactor = 0;
					gradiente = 1.0f;
					resistenza = 0.5f;
					pitchlimit = 360;
					rolllimit = 360;
				}

				if (plane == 3) {
					aircraftname = "Антиграв Fl-1";
					cruisespeed = 250;
					stallspeed = 88;
					idlespeed = 110;
					maxspeed = 426;
					turnrate = 2;
					rollrate = 3;
					pitchrate = 2;
					sinkfactor = 0;
					gradiente = 0.7f;
					resistenza = 0.8f;
					pitchlimit = 360;
					rolllimit = 360;
				}

				if (plane == 4) {
					aircraftname = "Хуйня с крыльями";
					cruisespeed = 350;
					stallspeed = 115;
					idlespeed = 160;
					maxspeed = 577;
					turnrate = 2;
					rollrate = 5;
					pitchrate = 2;
					sinkfactor = 0;
					gradiente = 0.8f;
					resistenza = 0.8f;
					pitchlimit = 360;
					rolllimit = 360;
				}

				control = 1;

				// Menu background: the camera circles at height 500, moving 3 units per tick while
				// turning 1 degree per tick, so one lap takes 360 ticks over 1080 units, a radius
				// of about 172 units.
				if (gamestatus < 10) {
					speed = 3.0f;
					locationx -= (speed * (float) Math.sin(Math
							.toRadians(angle)));
					locationy += (speed * (float) Math.cos(Math
							.toRadians(angle)));
					locationz = 500.0f;
					bank = 0.0f;
					angle -= 1.0f;

					if (angle < -360.0f) {
						angle += 360.0f;
					}

					touchdown = 1;

				}

				// Splash state: intro falls by 16 per tick from 150 to 0, sliding the artwork in
				// over 10 ticks; Fire turns the slide around.
				if (gamestatus == 0) {
					intro -= introspeed;
					locationz = 500.0f;
					bank = 0.0f;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "Fire") {
						introspeed = -16;
					}

					// Example: after Fire, intro grows from 0 by 16 per tick and reaches 160 on
					// the tenth tick, which passes 150 and opens the main menu with the slide-in
					// set up again.
					if (intro > 150) {
						intro = 150;
						introspeed = 16;
						gamestatus = 1;
						gameAction = "NULL";
						select = 0;
					}
				}

				// Main menu: rows 0 to 4 are new flight, lessons, controls, credits and exit. Fire
				// fixes the row, and the state changes only when the slide-out finishes.
				if (gamestatus == 1) {
					slideshow = 0;
					locationz = 500.0f;
					bank = 0.0f;
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					// UP and DOWN are not cleared here, so a held key moves the highlight one row
					// per tick until it is released.
					if (gameAction == "UP") {
						select -= 1;
					}
					if (gameAction == "DOWN") {
						select += 1;
					}
					if (select > 4) {
						select = 0;
					}
					if (select < 0) {
						select = 4;
					}

					if (select == 0) {
						if (gameAction == "Fire")

						{
							selection = 0;
							introspeed = -16;
						}
					}

					if (select == 1) {
						if (gameAction == "Fire") {
							selection = 1;
							introspeed = -16;
						}
					}

					if (select == 2) {
						if (gameAction == "Fire") {
							selection = 2;
							introspeed = -16;
						}
					}

					if (select == 3) {
						if (gameAction == "Fire") {
							selection = 3;
							introspeed = -16;
						}
					}

					if (select == 4) {
						if (gameAction == "Fire") {
							selection = 4;
							introspeed = -16;
						}
					}

					// Slide-out finished: rows 0 to 3 lead to states 2, 3, 8 and 9 with the
					// artwork reset to slide in; row 4 asks the MIDlet to close.
					if (intro > 150) {
						if (selection == 0) {
							intro = 150;
							introspeed = 16;
							gamestatus = 2;
							gameAction = "NULL";
							select = 4;
						}
						if (selection == 1) {
							intro = 150;
							introspeed = 16;
							gamestatus = 3;
							gameAction = "NULL";
							select = 4;
						}
						if (selection == 2) {
							intro = 150;
							introspeed = 16;
							gamestatus = 8;
							gameAction = "NULL";
							select = 4;
						}
						if (selection == 3) {
							intro = 150;
							introspeed = 16;
							gamestatus = 9;
							gameAction = "NULL";
							select = 4;
						}
						if (selection == 4) {
							ff.destroyApp(true);
						}
					}

				} // status 1 (main menu) ends here

				if (gamestatus == 2) // new flight menu
				{
					// Options for a free flight: rows 0 to 3 change plane, start position, wind
					// strength and wind direction, and row 4 starts the flight.
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "UP") {
						select -= 1;
					}
					if (gameAction == "DOWN") {
						select += 1;
					}
					if (select > 4) {
						select = 0;
					}
					if (select < 0) {
						select = 4;
					}

					// RIGHT and Fire step the highlighted value up and LEFT steps it down; the
					// result may leave its range until the wraps at the top of the next tick fold
					// it back.
					if (select == 0) {
						if (gameAction == "LEFT") {
							plane -= 1;
						}
						if (gameAction == "RIGHT" || gameAction == "Fire") {
							plane += 1;
						}
					}

					if (select == 1) {
						if (gameAction == "LEFT") {
							pos -= 1;
						}
						if (gameAction == "RIGHT" || gameAction == "Fire") {
							pos += 1;
						}
					}

					if (select == 2) {
						if (gameAction == "LEFT") {
							wind -= 1;
						}
						if (gameAction == "RIGHT" || gameAction == "Fire") {
							wind += 1;
						}
					}

					if (select == 3) {
						if (gameAction == "LEFT") {
							winddir -= 1;
						}
						if (gameAction == "RIGHT" || gameAction == "Fire") {
							winddir += 1;
						}
					}

					if (select == 4) {
						if (gameAction == "Fire") {
							introspeed = -16;
						}
					}

					// Clearing the command after use makes each press change a value once;
					// keyRepeated sets it again while a key is held, which gives auto-repeat at
					// the platform's rate.
					if (gameAction == "LEFT") {
						gameAction = "NULL";
					}

					if (gameAction == "RIGHT" || gameAction == "Fire") {
						gameAction = "NULL";
					}

					// Start positions. Position 1 rests on the runway at (-338.5, -500), inside
					// the first runway rectangle of the ground check; 2 is an approach at height
					// 400 (1600 ft), 1910 units short of the runway end at y = -780; 3 and 4 fly
					// at cruise speed at 2000 and 4000 ft.
					if (intro > 150) {
						if (pos == 1) {
							locationx = -338.5f;
							locationy = -500.0f;
							locationz = 0.0f;
							angle = 0.0f;
							currentspeed = 0;
							pitch = 0;
							bank = 0;
							throttle = 0;
						}
						if (pos == 2) {
							locationx = -338.5f;
							locationy = -2690.0f;
							locationz = 400.0f;
							angle = 0.0f;
							// idlespeed was already set for the chosen plane at the top of this
							// tick; for plane 1 this gives 80.
							currentspeed = idlespeed + 10;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 0;
						}
						if (pos == 3) {
							locationx = 0.0f;
							locationy = 0.0f;
							locationz = 500.0f;
							angle = 0.0f;
							currentspeed = cruisespeed;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 1;
						}
						if (pos == 4) {
							locationx = 0.0f;
							locationy = 0.0f;
							locationz = 1000.0f;
							angle = 0.0f;
							currentspeed = cruisespeed;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 1;
						}

						// A start on the ground counts as already landed, so the touchdown effect
						// does not fire on the first tick; any airborne start clears it.
						touchdown = 1;
						if (locationz > 0) {
							touchdown = 0;
						}

						gamestatus = 10;
						gameAction = "NULL";

					}
				}

				if (gamestatus == 8) // controls slideshow
				{
					// Four pages 0 to 3: Fire turns the page while fewer than 3 have been passed,
					// and on the last page starts the slide-out back to the main menu.
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "Fire") {
						if (slideshow < 3) {
							gameAction = "NULL";
							slideshow += 1;
						} else if (slideshow == 3) {
							selection = 0;
							introspeed = -16;
						}
					}

					// selection is set to 0 on the last page, so this exit check returns to the
					// main menu.
					if (intro > 150) {
						if (selection == 0) {
							intro = 150;
							introspeed = 16;
							gamestatus = 1;
							gameAction = "NULL";
							select = 0;
						}

					}

				}

				if (gamestatus == 9) // credits slideshow
				{
					// Three pages 0 to 2, handled like the controls pages.
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "Fire") {
						if (slideshow < 2) {
							gameAction = "NULL";
							slideshow += 1;
						} else if (slideshow == 2) {
							selection = 0;
							introspeed = -16;
						}
					}

					if (intro > 150) {
						if (selection == 0) {
							intro = 150;
							introspeed = 16;
							gamestatus = 1;
							gameAction = "NULL";
							select = 0;
						}

					}

				}

				// Places the camera for menu states: yaw about world z, then bank about local y,
				// then 90 + pitch about local x, which turns the camera's default view along -z
				// into a level view along the direction of travel, with bank as a roll about that
				// view axis. translate adds to the translation in world axes, so its z term raises
				// the camera 20 units; the final rotation tilts the view 15 degrees about local x.
				if (gamestatus < 10) {
					cam.setTranslation(locationx, locationy, locationz);
					cam.setOrientation(angle, 0.0f, 0.0f, 1.0f);
					cam.postRotate(bank, 0, 1, 0);
					cam.postRotate((90.0f + pitch), 1, 0, 0);
					cam.translate(
							(20.0f * (float) Math.sin(Math.toRadians(angle)) * (float) Math
									.cos(Math.toRadians(pitch))),
							(20.0f
									* speed
									* (float) Math.cos(Math.toRadians(angle)) * (float) Math
									.cos(Math.toRadians(pitch))), 20.0f);
					cam.postRotate(-15.0f, 1, 0, 0);
				}

				if (gamestatus == 3) // lessons menu
				{
					// Lesson list: Fire on rows 0 to 3 picks a lesson and row 4 returns to the
					// main menu, each after the slide-out.
					slideshow = 0;
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "UP") {
						select -= 1;
					}
					if (gameAction == "DOWN") {
						select += 1;
					}
					if (select > 4) {
						select = 0;
					}
					if (select < 0) {
						select = 4;
					}

					if (select == 0) {
						if (gameAction == "Fire") {

							selection = 0;
							introspeed = -16;
						}
					}

					if (select == 1) {
						if (gameAction == "Fire") {
							selection = 1;
							introspeed = -16;
						}
					}

					if (select == 2) {
						if (gameAction == "Fire") {
							selection = 2;
							introspeed = -16;
						}
					}

					if (select == 3) {
						if (gameAction == "Fire") {
							selection = 3;
							introspeed = -16;
						}
					}

					if (select == 4) {
						if (gameAction == "Fire") {
							selection = 4;
							introspeed = -16;
						}
					}

					if (intro > 150) {
						// counter is reset so the first timed step of the chosen lesson runs its
						// full length.
						counter = 0;
						// Lesson 1 starts in level flight with plane 1 at height 500 (2000 ft) and
						// 105, plane 1's cruise speed, with no wind.
						if (selection == 0) {
							plane = 1;
							locationx = 0.0f;
							locationy = 0.0f;
							locationz = 500.0f;
							angle = 0.0f;
							currentspeed = 105;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 1;
							slideshow = 0;
							wind = 0;
							gamestatus = 11;
						}
						if (selection == 1) {
							plane = 1;
							locationx = -338.5f;
							locationy = -2690.0f;
							locationz = 400.0f;
							angle = 0.0f;
							// Plane 1's idle speed plus 20. plane takes effect only next tick.
							currentspeed = 90;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 0;
							slideshow = 0;
							wind = 0;
							gamestatus = 12;
						}
						// Lesson 3 starts at rest on the runway at the same spot as start position
						// 1, with the throttle at idle.
						if (selection == 2) {
							plane = 1;
							locationx = -338.5f;
							locationy = -500.0f;
							locationz = 0.0f;
							angle = 0.0f;
							currentspeed = 0;
							pitch = 0;
							bank = 0;
							throttle = 0;
							slideshow = 0;
							wind = 0;
							gamestatus = 13;
						}
						// Lesson 4 switches to plane 2 and starts at 2000 ft and 120 ft/s with
						// cruise throttle.
						if (selection == 3) {
							plane = 2;
							locationx = 0.0f;
							locationy = 0.0f;
							locationz = 500.0f;
							angle = 0.0f;
							currentspeed = 120;
							speed = 0;
							pitch = 0;
							bank = 0;
							throttle = 1;
							slideshow = 0;
							wind = 0;
							gamestatus = 14;
						}
						if (selection == 4) {
							intro = 150;
							introspeed = 16;
							gamestatus = 1;
							gameAction = "NULL";
							select = 4;
						}
						// As for a free flight, only a start at height 0 counts as already landed.
						touchdown = 1;
						if (locationz > 0) {
							touchdown = 0;
						}
					}

				} // stat 3 ends here

				if (gamestatus == 4) // challenges menu
				{
					// Challenge list: UP and DOWN move the highlight, but only Fire on row 4 acts,
					// sliding out and returning to the main menu; the branches for the other rows
					// are empty.
					slideshow = 0;
					intro -= introspeed;

					if (intro < 0) {
						intro = 0;
					}

					if (gameAction == "UP") {
						select -= 1;
					}
					if (gameAction == "DOWN") {
						select += 1;
					}
					if (select > 4) {
						select = 0;
					}
					if (select < 0) {
						select = 4;
					}

					if (select == 0) {
						if (gameAction == "Fire") {
						}
					}
					if (select == 3) {
						if (gameAction == "Fire") {
						}
					}
					if (select == 4) {
						if (gameAction == "Fire") {
							selection = 4;
							introspeed = -16;
						}
					}
					if (intro > 150) {

						if (selection == 0) {
						}

						if (selection == 3) {
						}

						if (selection == 4) {
							intro = 150;
							introspeed = 16;
							gamestatus = 1;
							gameAction = "NULL";
							select = 4;
						}

					}

				} // status 4 ends here (challenges menu)

				if (gamestatus == 11) // lesson 1
				{
					// Each lesson is a list of steps indexed by slideshow. Timed steps advance
					// when counter passes standardtimer, some also on Fire; task steps wait for a
					// condition on the flight state. Every advance resets counter, and a step is
					// re-entered each tick until it advances.
					if (slideshow == 0) {
						// control 0 keeps the flight keys from acting while the greeting shows and
						// lets Fire skip the text instead; the physics still runs, so the aircraft
						// keeps flying.
						control = 0;
						messaggio1 = "Добро пожаловать";
						messaggio2 = "в Свободный полет!";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 1) {
						control = 0;
						messaggio1 = "Урок 1:";
						messaggio2 = "Базовое управление";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 2) {
						control = 0;
						messaggio1 = "Обратите внимание";
						messaggio2 = "на индикаторы:";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 3) {
						control = 0;
						messaggio1 = "В левом верхнем";
						messaggio2 = "углу:скорость";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 4) {
						control = 0;
						messaggio1 = "В правом верхнем";
						messaggio2 = "углу:высота полета";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					// From here control is 1, so Fire no longer skips: the throttle cycle consumes
					// it, and timed steps wait only for the counter.
					if (slideshow == 5) {
						control = 1;
						messaggio1 = "Нажимайте 2 и 8";
						messaggio2 = "Для наклона носа...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 6) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						// A practice gap with no message, 81 ticks long.
						if (counter > 80) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 7) {
						control = 1;
						messaggio1 = "...самолета.";
						messaggio2 = "Нажимайте 4 и 6 ";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 8) {
						control = 1;
						messaggio1 = "для поворота на ";
						messaggio2 = "лево и право.";

						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 9) {
						control = 1;
						messaggio1 = "Итак,спуститесь";
						messaggio2 = "на высоту 1000фт.";
						// Height 250 is 1000 ft on the HUD; the next step asks for a climb back
						// above 500, that is 2000 ft.
						if (locationz < 250) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 10) {
						control = 1;
						messaggio1 = "Теперь,поднимитесь";
						messaggio2 = "на высоту 2000фт.";
						if (locationz > 500) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 11) {
						control = 1;
						messaggio1 = "Разверните самолет";
						messaggio2 = "на 270°,на запад...";
						// heading is an integer, so this window accepts 266 to 274.
						if (heading > 265 && heading < 275) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 12) {
						control = 1;
						messaggio1 = "Хорошо!На 135°";
						messaggio2 = "поверните на ю-в.";
						if (heading > 130 && heading < 140) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 13) {
						control = 1;
						messaggio1 = "Очень хорошо.";
						messaggio2 = "Нажимайте 1 и 7 ";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 14) {
						control = 1;
						messaggio1 = "Для контроля тяги";
						messaggio2 = "и спуска вниз...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 15) {
						control = 1;
						messaggio1 = "Это пригодится";
						messaggio2 = "при посадке.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 16) {
						control = 1;
						messaggio1 = "Убавьте тягу до Мин";
						messaggio2 = "и сбросьте до 80ф/с.";
						// Speed thresholds compare currentspeed directly, the value the HUD shows
						// in ft/s.
						if (currentspeed < 80) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 17) {
						control = 1;
						messaggio1 = "Врубите \"Макс\" и ";
						messaggio2 = "наберите скор.130ф/с.";
						if (currentspeed > 130) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 18) {
						control = 1;
						messaggio1 = "Очень хорошо!";
						messaggio2 = "теперь о тревоге.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 19) {
						control = 1;
						messaggio1 = "Тревога \"нет тяги\"";
						messaggio2 = "появляется во";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 20) {
						control = 1;
						messaggio1 = "время предельно";
						messaggio2 = "низкой скорости.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 21) {
						control = 1;
						messaggio1 = "А теперь ск.на50ф/с";
						messaggio2 = "это критическая ск.";
						// For plane 1 stallspeed is 50, the figure given in the message.
						if (currentspeed < stallspeed) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 22) {
						control = 1;
						messaggio1 = "Дисплей:\"нет тяги\"";
						messaggio2 = "Скорость на \"Макс\"";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 23) {
						control = 1;
						messaggio1 = "поднимите нос ";
						messaggio2 = "наберите скорость.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 24) {
						control = 1;
						messaggio1 = "Очень хорошо!";
						messaggio2 = "Если у вас еще не ";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 25) {
						control = 1;
						messaggio1 = "хватает практики в";
						messaggio2 = "управл. самолетом";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 26) {
						control = 1;
						messaggio1 = "То нажмите 0.";
						messaggio2 = "Юзер,ты молодец!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 27) {
						control = 1;
						messaggio1 = "Поздравляю!:";
						messaggio2 = "Урок 1 Закончен!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}
				} // gamstatus 11 (lesson 1) ends here

				if (gamestatus == 12) // lesson 2
				{
					// Lesson 2 starts on approach with idle throttle; all its text steps are timed
					// and the flight keys stay live throughout.
					if (slideshow == 0) {
						control = 1;
						messaggio1 = "Урок 2:";
						messaggio2 = "Посадка самолета";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 1) {
						control = 1;
						messaggio1 = "При посадке...";
						messaggio2 = "очень важно...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 2) {
						control = 1;
						messaggio1 = "...сохранять скор.,";
						messaggio2 = "и учитывать скор...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 3) {
						control = 1;
						messaggio1 = "...ветра.Минимальная";
						messaggio2 = "скор.Игр. модели.. ";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 4) {
						control = 1;
						messaggio1 = "...75ф/с.";
						messaggio2 = "сохраняйте скорость.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 5) {
						control = 1;
						messaggio1 = "Не допускайте падения!";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 6) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 7) {
						control = 1;
						messaggio1 = "Снижайте самолет";
						messaggio2 = "чуть опустив нос...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 8) {
						control = 1;
						messaggio1 = "...на несколько";
						messaggio2 = "градусов.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 9) {
						control = 1;
						messaggio1 = "Цельтесь на начало";
						messaggio2 = "посадочной полосы и";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 10) {
						control = 1;
						messaggio1 = "вам хватит ее длины ";
						messaggio2 = "чтобы остановится.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 11) {
						control = 1;
						messaggio1 = "Одна полоска с края";
						messaggio2 = "озн. начало полосы.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 12) {
						control = 1;
						messaggio1 = "Ты должен преземл.";
						messaggio2 = "между двух полос.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 13) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 14) {
						control = 1;
						messaggio1 = "Заканчивай снижение";
						messaggio2 = "подними нос....";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 15) {
						control = 1;
						messaggio1 = "...горизонтально и";
						messaggio2 = "не забывай о скор.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 16) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 17) {
						control = 1;
						messaggio1 = "Ну что ж,посади";
						messaggio2 = "игрушку на полосу!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 18) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						// Ground contact clamps locationz to exactly 0, so equality works here. A
						// contact that counts as a crash moves the state to 99 later in the same
						// tick, so this step only advances after an accepted landing.
						if (locationz == 0) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 19) {
						control = 1;
						messaggio1 = "Молодчик!Теперь,";
						messaggio2 = "скорость на \"Мин\".";
						// On the ground the idle throttle brakes by 1.1 times resistenza per tick;
						// plane 1 loses 0.55 per tick, so stopping from 80 takes about 146 ticks.
						if (currentspeed < 2) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 20) {
						control = 1;
						messaggio1 = "Поздравляю!:";
						messaggio2 = "Ты закочил 2 урок!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

				}

				if (gamestatus == 13) // lesson 3
				{
					// The text steps of lesson 3 advance on the timer or on any command at all,
					// because they test gameAction against "NULL"; each advance clears it again.
					if (slideshow == 0) {
						control = 0;
						// Holding the throttle at idle keeps the parked aircraft braking in place
						// while the introduction runs.
						throttle = 0;
						messaggio1 = "Урок 3:";
						messaggio2 = "Взлет-посадка";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 1) {
						control = 1;
						throttle = 0;
						messaggio1 = "Это стандартная";
						messaggio2 = "операция...";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 2) {
						control = 0;
						messaggio1 = "...когда нужно ";
						messaggio2 = "проверить...";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 3) {
						control = 0;
						messaggio1 = "...системы гидравлики";
						messaggio2 = "и другую ...";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 4) {
						control = 0;
						messaggio1 = "...аппаратуру.";
						messaggio2 = "";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 5) {
						control = 0;
						messaggio1 = "Точно соблюдайте";
						messaggio2 = "инструкции...";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 6) {
						control = 0;
						messaggio1 = "...чтобы не сбиться";
						messaggio2 = "с курса.Начнем!";
						if ((counter > standardtimer) || gameAction != "NULL") {
							slideshow += 1;
							gameAction = "NULL";
							counter = 0;
						}
					}

					if (slideshow == 7) {
						control = 1;
						messaggio1 = "Движок на \"Макс\"";
						messaggio2 = "наберите скорость.";
						// For plane 1 at maximum throttle on the runway, currentspeed grows by 1.4
						// × 0.5 = 0.7 per tick, so 60 is passed after 86 ticks.
						if (currentspeed > 60) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 8) {
						control = 1;
						messaggio1 = "Поднимите нос вверх";
						messaggio2 = "и начинайте взлет.";
						// Heights 50 and 125 are 200 and 500 ft on the HUD.
						if (locationz > 50) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 9) {
						control = 1;
						messaggio1 = "Наберите высоту 500ф.";
						messaggio2 = "";
						if (locationz > 125) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 10) {
						control = 1;
						messaggio1 = "Поворот влево на 270";
						messaggio2 = "и подьем на 1000ф.";
						// Heading and height must hold together: heading 266 to 274 and height
						// above 250, which is 1000 ft.
						if (heading > 265 && heading < 275 && locationz > 250) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 11) {
						control = 1;
						messaggio1 = "А теперь кросс!";
						messaggio2 = "Придржв.инструкций.";
						// Route checkpoints are raw world coordinates: west of x = -1200 here,
						// later south of y = -2000 and then back east of x = -900.
						if (locationx < -1200) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 12) {
						control = 1;
						messaggio1 = "Теперь,влево на 180";
						messaggio2 = "Высота та же:1000ф.";
						if (heading > 175 && heading < 185) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 13) {
						control = 1;
						messaggio1 = "Снижайтесь...";
						messaggio2 = "Придржв.инструкций.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 14) {
						control = 1;
						messaggio1 = "Если вы соблюдали  ";
						messaggio2 = "инстр.то все ок!";
						if (locationy < -2000) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 15) {
						control = 1;
						messaggio1 = "Влево на 90 градусов";
						messaggio2 = "Высота та же:1000ф.";
						if (heading > 85 && heading < 95) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 16) {
						control = 1;
						messaggio1 = "Заход на посадку";
						messaggio2 = "после поворота.";
						if (locationx > -900) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 17) {
						control = 1;
						messaggio1 = "Поворот на 360 гр.";
						messaggio2 = "начинайте снижение.";
						// North lies across the 0/360 seam, so this window has two parts: above
						// 340 or below 20.
						if (heading > 340 || heading < 20) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 18) {
						control = 1;
						messaggio1 = "Повторите посадку";
						messaggio2 = "как в уроке 2.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 19) {
						control = 1;
						messaggio1 = "Аккуратно садитесь";
						messaggio2 = "на полосу.";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 20) {
						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (locationz == 0) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 21) {
						control = 1;
						messaggio1 = "Отлично!Тормозите";
						messaggio2 = "для окочания.";
						if (currentspeed < 2) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 22) {
						control = 1;
						messaggio1 = "Поздравляю!:";
						messaggio2 = "Урок 3 закончен!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

				}

				if (gamestatus == 14) // lesson 4
				{
					// Lesson 4 flies plane 2 and sets cruise throttle at the start; its text steps
					// take Fire or the timer, as in lesson 1.
					if (slideshow == 0) {
						control = 0;
						throttle = 1;
						messaggio1 = "Урок 4:";
						messaggio2 = "Базовая аэробатика";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 1) {
						control = 0;
						messaggio1 = "в этом уроке мы";
						messaggio2 = "научимся выполнять";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 2) {
						control = 0;
						messaggio1 = "воздушные маневры.";
						messaggio2 = "Чтобы закончить...";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 3) {
						control = 0;
						messaggio1 = "...будьте осторожны!";
						messaggio2 = "Приготовьтесь!";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 4) {
						control = 0;
						messaggio1 = "Первый маневр:";
						messaggio2 = "Полет вниз головой...";
						if ((counter > standardtimer) || gameAction == "Fire") {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 5) {
						control = 1;
						messaggio1 = "Опрокиньте самолет";
						messaggio2 = "вниз головой...";
						// While waiting for a half roll the lesson pulls pitch toward level by 1
						// degree per tick, stopping within 1 degree of 0, so only bank needs
						// attention.
						if (pitch > 1) {
							pitch -= 1;
						}
						if (pitch < -1) {
							pitch += 1;
						}
						if (bank > 165 && bank < 195) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 6) {
						control = 1;
						messaggio1 = "Хорошо!Продолжите";
						messaggio2 = "вращать самолет...";
						if (pitch > 1) {
							pitch -= 1;
						}
						if (pitch < -1) {
							pitch += 1;
						}
						// Holds the inverted attitude: bank is moved 1 degree per tick toward the
						// band from 179 to 181 while the timer runs.
						if (bank < 179) {
							bank += 1;
						}
						if (bank > 181) {
							bank -= 1;
						}
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 7) {
						control = 1;
						messaggio1 = "Гг,Отлично Юзер! ";
						messaggio2 = "продолжим...";
						// Rolling back within 15 degrees of level on both axes ends the manoeuvre.
						if ((bank > -15 && bank < 15) && (pitch < 15)
								&& (pitch > -15)) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 8) {
						control = 0;
						messaggio1 = "Отлично.А теперь,";
						messaggio2 = "\"Бочка\"...";
						if (pitch > 1) {
							pitch -= 1;
						}
						if (pitch < -1) {
							pitch += 1;
						}
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						// A key skips only once counter * 2 exceeds 50, that is from counter 26,
						// so a press takes effect after 26 ticks at the earliest.
						if ((counter > standardtimer)
								|| ((gameAction != "NULL") && ((counter * 2) > standardtimer))) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 9) {
						control = 1;
						messaggio1 = "Сделайте полный";
						messaggio2 = "разворот по оси!";
						// Half of the roll: bank within 15 degrees of 180.
						if (bank > 165 && bank < 195) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 10) {
						control = 1;
						messaggio1 = "Продолжайте ";
						messaggio2 = "вращение...";
						if ((bank > -15 && bank < 15) && (pitch < 15)
								&& (pitch > -15)) {
							slideshow += 1;
							counter = 0;
							gameAction = "NULL";
						}
					}

					if (slideshow == 11) {
						control = 0;
						messaggio1 = "Хорошо!А теперь";
						messaggio2 = "\"Мертвая петля\"...";
						if (pitch > 1) {
							pitch -= 1;
						}
						if (pitch < -1) {
							pitch += 1;
						}
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 12) {
						control = 1;
						messaggio1 = "Здесь все просто";
						messaggio2 = "штурвал на себя!";
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						// The loop is tracked through pitch: above 80, above 170, then past the
						// ±180 wrap into the range -90 to 0, then back within 15 degrees of level.
						// On every loop step bank is pulled toward 0 by 1 degree per tick.
						if (pitch > 80) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 13) {
						control = 1;
						messaggio1 = "Хорошо,продолжайте";
						messaggio2 = "маневр!";
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						if (pitch > 170) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 14) {
						control = 1;
						messaggio1 = "Молодец!";
						messaggio2 = "Тяни штурвал!";
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						if (pitch > -90 && pitch < 0) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 15) {
						control = 1;
						messaggio1 = "Очень хорошо!";
						messaggio2 = "Ты справился...";
						if (bank < -1) {
							bank += 1;
						}
						if (bank > 1) {
							bank -= 1;
						}
						if (pitch > -15 && pitch < 15) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 16) {
						control = 1;
						messaggio1 = "Отлично!Теперь ты";
						messaggio2 = "у тебя есть...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 17) {
						control = 1;
						// Throttle is set back to cruise as the practice stretch begins.
						throttle = 1;
						messaggio1 = "немного времени для";
						messaggio2 = "тренировки ...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 18) {
						control = 1;
						messaggio1 = "...выполнения ";
						messaggio2 = "маневров...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 19) {
						control = 1;
						messaggio1 = "...в обычном";
						messaggio2 = "режиме придумывай,...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 20) {
						control = 1;
						messaggio1 = "...новые фигуры";
						messaggio2 = "для того чтобы...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 21) {
						control = 1;
						messaggio1 = "...показать себя!";
						messaggio2 = "Ты готов начать?";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 22) {
						control = 1;
						messaggio1 = "Потренируйся ";
						messaggio2 = "немного...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 23) {

						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 24) {

						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 25) {

						control = 1;
						messaggio1 = "";
						messaggio2 = "";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 26) {
						control = 1;
						messaggio1 = "Молоток!Подрастешь";
						messaggio2 = "кувалдой станешь...";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

					if (slideshow == 27) {
						control = 1;
						messaggio1 = "Поздравляю!:";
						messaggio2 = "Урок 4 закончен!";
						if (counter > standardtimer) {
							slideshow += 1;
							counter = 0;
						}
					}

				}
				// Flight physics for states 10 to 89. States 98 and 99 skip it, so the aircraft
				// stays frozen under the prompt and the crash screen.
				if (gamestatus >= 10 && gamestatus < 90) {

					// Any height above 0 re-arms the touchdown effect for the next contact.
					if (locationz > 0) {
						touchdown = 0;
					}

					inverter = 1.0f;

					// bank and pitch are folded into ±180 once per tick, before the keys and
					// clamps act on them.
					if (bank < -180.0) {
						bank += 360.0f;
					}

					if (bank > 180.0) {
						bank -= 360.0f;
					}

					// Past 90 degrees of bank the aircraft is inverted, and inverter is -1 for the
					// rest of the tick.
					if (bank > 90.0f) {
						inverter = -1.0f;
					}

					if (bank < -90.0f) {
						inverter = -1.0f;
					}

					if (pitch < -180.0) {
						pitch += 360.0f;
					}

					if (pitch > 180.0) {
						pitch -= 360.0f;
					}

					// Idle throttle: on the ground currentspeed only brakes, by 1.1 times
					// resistenza per tick down to 0; in the air it eases toward a target built
					// from idlespeed.
					if (throttle == 0) {
						if (locationz < 1) {
							currentspeed -= (1.1f * resistenza);
						}
						if (currentspeed < 0) {
							currentspeed = 0;
						}
						if (locationz >= 1) {
							targetspeed = idlespeed;
							// The target falls as the nose rises and as bank grows: minus
							// cruisespeed × inverter × sin(pitch), then minus 0.2 × cruisespeed ×
							// (1 - cos(bank)). Example for plane 1 at idle, nose down 10 degrees,
							// wings level: 70 + 105 × 0.174 = 88.2.
							targetspeed -= (cruisespeed
									* inverter
									* (float) Math.sin(Math.toRadians(pitch)));
							targetspeed -= (0.2f
									* cruisespeed * (1.0f - (float) Math
									.cos(Math.toRadians(bank))));
							// A band of 1 on each side of the target leaves currentspeed unchanged
							// once it is close, so the steps do not overshoot back and forth.
							if ((currentspeed) > ((targetspeed) + 1.0)) {
								currentspeed -= (resistenza);
							}
							if ((currentspeed) < ((targetspeed) - 1.0)) {
								currentspeed += (gradiente);
							}
						}
					}

					if (throttle == 1) {
						// Example for plane 1 with pitch 10 and bank 30: 105 - 18.2 - 2.8 = 84.0,
						// so a speed of 105 drops by resistenza 0.5 per tick until it is within 1
						// of 84.
						targetspeed = cruisespeed;
						targetspeed -= (cruisespeed
								* inverter
								* (float) Math.sin(Math.toRadians(pitch)));
						targetspeed -= (0.2f
								* cruisespeed * (1.0f - (float) Math
								.cos(Math.toRadians(bank))));
						if ((currentspeed) > ((targetspeed) + 1.0)) {
							currentspeed -= (resistenza);
						}
						if ((currentspeed) < ((targetspeed) - 1.0)) {
							currentspeed += (gradiente);
						}
					}

					if (throttle == 2) {
						targetspeed = maxspeed;
						targetspeed -= (cruisespeed
								* inverter
								* (float) Math.sin(Math.toRadians(pitch)));
						targetspeed -= (0.2f
								* cruisespeed * (1.0f - (float) Math
								.cos(Math.toRadians(bank))));
						if ((currentspeed) > ((targetspeed) + 1.0)) {
							currentspeed -= (resistenza);
						}
						if ((currentspeed) < ((targetspeed) - 1.0)) {
							// At maximum throttle the rise toward the target is 1.4 times faster;
							// for plane 1 that is 0.7 per tick.
							currentspeed += (1.4f * gradiente);
						}
					}

					overspeed = 0;

					// Example for plane 1: above 1.25 × 135 = 168.75 the speed is cut by 2 per
					// tick and the free-flight warning shows.
					if (currentspeed > (maxspeed * 1.25f)) {
						currentspeed = currentspeed - 2.0f;
						overspeed = 1;
					}
					// Example: 105 ft/s moves the aircraft 2.625 world units per tick.
					speed = 0.025f * currentspeed;

					// With no command held, the overlay sprites return to their neutral images.
					if (gameAction == "NULL") {
						planenow = 0;
					}

					// Flight keys act only while control is 1; they run before the clamps and the
					// movement below, so their effect lands in this tick's movement.
					if (control == 1) {
						if (gameAction == "DOWN") {
							// On the ground DOWN raises the nose only above stallspeed, which is
							// how a takeoff rotation starts.
							if (locationz < 1.0) {
								if (currentspeed > stallspeed) {
									pitch += pitchrate;
								}
							}
							// In the air the pitch change is scaled by cos(bank), so at 90 degrees
							// of bank it becomes a heading change through the sin(bank) term
							// alone; inverter makes the key pitch the other way when inverted.
							if (locationz >= 1.0) {
								pitch += (pitchrate * inverter * (float) Math
										.cos(Math.toRadians(bank)));
								angle -= (turnrate
										* 0.25f * (float) Math.sin(Math
										.toRadians(bank)));
							}
							planenow = 4;

						}

						// UP mirrors DOWN with the signs reversed and has no ground check.
						if (gameAction == "UP") {

							pitch -= (pitchrate * inverter * (float) Math
									.cos(Math.toRadians(bank)));
							angle += (turnrate
									* 0.25f * (float) Math.sin(Math
									.toRadians(bank)));
							planenow = 3;

						}
						// Airborne, roll is scaled by cos(pitch) and pitch turns part of it into
						// yaw; on the ground RIGHT steers 1 degree per tick while the aircraft
						// moves.
						if (gameAction == "RIGHT") // right
						{
							if (locationz > 0) {
								bank += (rollrate * (float) Math.cos(Math
										.toRadians(pitch)));
								angle += (turnrate * (float) Math.sin(Math
										.toRadians(pitch)));
							}
							if (locationz <= 0) {
								if (currentspeed > 0) {
									angle -= 1.0f;
								}
							}

							planenow = 1;
						}

						if (gameAction == "LEFT") // left
						{
							if (locationz > 0) {
								bank -= (rollrate * (float) Math.cos(Math
										.toRadians(pitch)));
								angle -= (turnrate * (float) Math.sin(Math
										.toRadians(pitch)));
							}
							if (locationz <= 0) {
								if (currentspeed > 0) {
									angle += 1.0f;
								}
							}
							planenow = 2;
						}

						// Throttle keys are not cleared, so a held key steps once per tick and
						// reaches the end of the range within two ticks.
						if (gameAction == "1") // throttle up
						{
							if (throttle < 2) {
								throttle += 1;
							}

						}
						if (gameAction == "7") // throttle down
						{
							if (throttle > 0) {
								throttle -= 1;
							}
						}
						// Fire steps the throttle through 0, 1, 2, and the check below wraps 3
						// back to 0. The command is cleared, so each press steps once.
						if (gameAction == "Fire") // throttle cycle
						{
							throttle += 1;
							gameAction = "NULL";
						}

						if (throttle > 2) {
							throttle = 0;
						}

						// "9" comes from KEY_NUM9 or GAME_C and opens the end-flight prompt.
						if (gameAction == "9") {
							gamestatus = 98;
						}

					} // flight commands, ignored while control is 0

					// Free flight only: aircraft change, height jumps and attitude reset, each of
					// which starts the sparkle effect.
					if (gamestatus == 10) {
						if (gameAction == "3") // aircraft cycle
						{
							plane += 1;
							magic = 1;
						}
						// 125 units are the 500 ft of the controls text; the checks stop a raise
						// from reaching 2500 and a drop from reaching 250 or below.
						if (gameAction == "*") {
							if (locationz < 2375) {
								locationz += 125;
								magic = 1;
							}
						}
						if (gameAction == "#") {
							if (locationz > 375) {
								locationz -= 125;
								magic = 1;
							}
						}
						// "0" comes from KEY_NUM0 or GAME_D. It levels the aircraft and clears a
						// pending crash flag. An inverted nose is turned 180 degrees first so the
						// direction of travel is kept.
						if (gameAction == "0") {
							if (pitch > 90) {
								angle += 180.0f;
							}
							if (pitch < -90) {
								angle += 180.0f;
							}
							pitch = 0;
							bank = 0;
							crash = 0;
							magic = 1;
						}

					}

					// Key 3 may have pushed plane past maxplanes this tick; it wraps here so
					// paint() gets a value from 1 to 4.
					if (plane > maxplanes) {
						plane = 1;
					}

					// Attitude clamps from the profile; every profile set in run() uses 360, so
					// after the ±180 folds these clamps do not bind.
					if (bank > rolllimit) {
						bank = rolllimit;
					}
					if (bank < -rolllimit) {
						bank = -rolllimit;
					}

					if (pitch > pitchlimit) {
						pitch = pitchlimit;
					}
					if (pitch < -pitchlimit) {
						pitch = -pitchlimit;
					}

					// Banked turn: yaw changes by turnrate × sin(bank) each tick. Example: bank 30
					// with turnrate 2 lowers angle by 1 per tick, so heading rises 1 degree per
					// tick, about 14 degrees per second.
					angle -= (turnrate * (float) Math.sin(Math.toRadians(bank)));
					// stall stays 1 unless currentspeed is strictly above stallspeed, so equality
					// counts as a stall.
					stall = 1;
					// Vibration warns in the 5 ft/s band just above stall while airborne and below
					// maximum throttle; for plane 1 that band is 50 to 55.
					if (currentspeed > stallspeed
							&& currentspeed < (stallspeed + 5.0f)
							&& locationz > 1 && throttle < 2) {
						dispcanva.vibrate(200);
					}
					if (currentspeed > stallspeed) {
						stall = 0;
					}
					// Below stall in the air a short tone is played on every tick.
					if (currentspeed < stallspeed) {
						if (locationz > 0) {
							try {
								Manager.playTone(100, 100, 50);
							} catch (MediaException m) {
							}
						}
					}
					// Horizontal motion follows angle and is scaled by cos(pitch), so a vertical
					// climb changes only height, and past vertical the motion reverses.
					locationx -= (speed * (float) Math.sin(Math
							.toRadians(angle)) * (float) Math.cos(Math
							.toRadians(pitch)));
					locationy += (speed * (float) Math.cos(Math
							.toRadians(angle)) * (float) Math.cos(Math
							.toRadians(pitch)));
					// Example: at 2.625 units per tick with pitch 10 and wings level, height rises
					// by about 0.46 units per tick.
					vspeed = (speed * (float) Math.sin(Math.toRadians(pitch)) * (float) Math
							.cos(Math.toRadians(bank)));

					// Idle below cruise adds a sink of 0.005 × (cruisespeed - stallspeed); for
					// plane 1 that is 0.275 units, 1.1 ft, per tick.
					if (throttle == 0 && currentspeed < cruisespeed) {
						vspeed -= (0.005f * (cruisespeed - stallspeed));
					}
					// Maximum throttle above cruise adds lift in proportion to the excess; for
					// plane 1 at 135 that is 0.15 units per tick.
					if (throttle == 2 && currentspeed > cruisespeed) {
						vspeed += (0.005f * (currentspeed - cruisespeed));
					}

					// A stall drops one extra unit (4 ft) per tick on top of vspeed.
					locationz = locationz + vspeed - (stall * 1.0f);

					// The world is a square 6000 units wide: leaving at one edge re-enters at the
					// opposite one.
					if (locationx > 3000.0f) {
						locationx = -3000.0f;
					}
					if (locationx < -3000.0f) {
						locationx = 3000.0f;
					}
					if (locationy > 3000.0f) {
						locationy = -3000.0f;
					}
					if (locationy < -3000.0f) {
						locationy = 3000.0f;
					}

					// shadow is 1 for |bank| below 60 with |pitch| below 90, or for |bank| above
					// 120 with |pitch| above 90.
					shadow = 0;
					landing = 0;

					if (bank < 60.0f && bank > -60.0f) {
						if (pitch > -90.0f && pitch < 90.0f) {
							shadow = 1;
						}
					}
					if (bank < -120.0f) {
						if (pitch > 90.0f) {
							shadow = 1;
						}
					}
					if (bank > 120.0f) {
						if (pitch > 90.0f) {
							shadow = 1;
						}
					}
					if (bank < -120.0f) {
						if (pitch < -90.0f) {
							shadow = 1;
						}
					}
					if (bank > 120.0f) {
						if (pitch < -90.0f) {
							shadow = 1;
						}
					}

					if (bank < 45.0f && bank > -45.0f) {
						if (pitch > -45.0f && pitch < 45.0f) {
							landing = 1;
						}
					}
					if (bank > 135.0f) {
						if (pitch > 135.0f) {
							landing = 1;
						}
					}
					if (bank < -135.0f) {
						if (pitch < -135.0f) {
							landing = 1;
						}
					}
					if (bank > 135.0f) {
						if (pitch > 135.0f) {
							landing = 1;
						}
					}
					if (bank < -135.0f) {
						if (pitch < -135.0f) {
							landing = 1;
						}
					}

					// Ground contact: height is clamped to 0 and the tick counts as a crash unless
					// the position is inside one of the two runway rectangles, shadow is 1 and
					// currentspeed is below cruisespeed. This runs on every tick at height 0, so
					// rolling or standing outside a rectangle also ends in a crash.
					if (locationz <= 0.0f) {
						locationz = 0.0f;
						crash = 1;

						// First runway: x from -370 to -298 and y from -780 to 780, all bounds
						// exclusive. An accepted contact levels the aircraft, turning it by 180
						// degrees first if the nose was past vertical.
						if (locationx > -370 && locationx < -298) {
							if (locationy > -780 && locationy < 780) {
								if (shadow == 1) {
									if (currentspeed < cruisespeed) {
										if (pitch > 90.0f) {
											angle += 180.0f;
										}
										if (pitch < -90.0f) {
											angle += 180.0f;
										}
										pitch = 0;
										bank = 0;
										crash = 0;
									}
								}
							}
						}

						// Second runway: x from 790 to 850 and y from -700 to 740, with the same
						// checks.
						if (locationx > 790 && locationx < 850) {
							if (locationy > -700 && locationy < 740) {
								if (shadow == 1) {
									if (currentspeed < cruisespeed) {
										if (pitch > 90.0f) {
											angle += 180.0f;
										}
										if (pitch < -90.0f) {
											angle += 180.0f;
										}
										pitch = 0;
										bank = 0;
										crash = 0;
									}
								}
							}
						}

					} // check for crash

					// First tick on the ground after an accepted contact: vibrate, play the
					// touchdown sound and set touchdown so this fires once per landing.
					if (crash == 0 && touchdown == 0 && locationz == 0) {
						dispcanva.vibrate(200);
						try {
							if (play2 != null) {
								play2.start();
							}
						} catch (MediaException m) {
						}
						touchdown = 1;
					}

					// A crash vibrates longer, plays the crash sound and hands over to the crash
					// screen with counter restarted for its timeout.
					if (crash == 1) {
						dispcanva.vibrate(800);
						try {
							if (play1 != null) {
								play1.start();
							}
						} catch (MediaException m) {
						}
						counter = 0;
						gamestatus = 99;
					}

					// Ceiling of 2500 units, 10000 ft on the HUD.
					if (locationz > 2500.0f) {
						locationz = 2500.0f;
					}

					// Wind drifts the aircraft only while airborne, by 0.15 × wind units per tick
					// along winddir × 45 degrees. Example: wind 3 with winddir 2 lowers x by 0.45
					// per tick and leaves y unchanged.
					if (locationz != 0) {
						locationx -= (0.15f * wind * (float) Math.sin(Math
								.toRadians(winddir * 45)));
						locationy -= (0.15f * wind * (float) Math.cos(Math
								.toRadians(winddir * 45)));
					}

					// Same camera set-up as in the menus, except that the world-axis translate
					// raises the camera by 30 + distance instead of 20, so wider screens get a
					// higher view.
					cam.setTranslation(locationx, locationy, locationz);
					cam.setOrientation(angle, 0.0f, 0.0f, 1.0f);
					cam.postRotate(bank, 0, 1, 0);
					cam.postRotate((90.0f + pitch), 1, 0, 0);

					cam.translate(
							(20.0f * (float) Math.sin(Math.toRadians(angle)) * (float) Math
									.cos(Math.toRadians(pitch))),
							(20.0f
									* speed
									* (float) Math.cos(Math.toRadians(angle)) * (float) Math
									.cos(Math.toRadians(pitch))),
							(30.0f + distance));

					cam.postRotate(-15.0f, 1, 0, 0);
					// HUD values: speed cut to whole ft/s, height times four as feet.
					speedi = (int) (currentspeed);
					altitudei = (int) (locationz * 4);
					speedstr = "" + speedi + "ф/с";
					altitudestr = "" + altitudei + "фт";
					// angle is folded into 0 to 360 after all of this tick's changes, so heading
					// is computed from a bounded value.
					if (angle > 360) {
						angle -= 360.0f;
					}
					if (angle < 0) {
						angle += 360.0f;
					}
					// Heading counts the opposite way to angle: angle 90 gives 270, and angle 0
					// gives 360, which is mapped to 0 below.
					heading = 360 - (int) (angle);

					// With the nose past vertical the horizontal motion runs opposite to angle, so
					// 180 is added.
					if (pitch > 90) {
						heading += 180;
					}

					if (pitch < -90) {
						heading += 180;
					}

					if (heading > 360) {
						heading -= 360;
					}

					if (heading < 0) {
						heading += 360;
					}

					if (heading == 360) {
						heading = 0;
					}

					// Padded to three digits: 45 becomes "045°" and 7 becomes "007°".
					headstr = "" + heading + "°";

					if (heading < 100) {
						headstr = "0" + heading + "°";
					}

					if (heading < 10) {
						headstr = "00" + heading + "°";
					}

					if (throttle == 0) {
						throttlestr = "Мин";
					}
					if (throttle == 1) {
						throttlestr = "Круиз";
					}
					if (throttle == 2) {
						throttlestr = "Макс";
					}

				}
				if (gamestatus == 98) // end flight confirmation
				{

					// Two rows: 0 (yes) goes to state 0 and 1 (no) resumes in state 10.
					if (gameAction == "UP") {
						select -= 1;
					}
					if (gameAction == "DOWN") {
						select += 1;
					}
					if (select > 1) {
						select = 0;
					}
					if (select < 0) {
						select = 1;
					}

					if (select == 0) {
						if (gameAction == "Fire") {
							// introspeed is still -16 from the menu slide-out that started the
							// flight, so on the next tick state 0 pushes intro past 150 at once
							// and the main menu opens without the splash.
							gamestatus = 0;
						}
					}
					if (select == 1) {
						if (gameAction == "Fire") {
							gamestatus = 10;
						}
					}

				} // status 98 ends here (end flight confirmation)

				// Crash screen: Fire, or a timeout of 100 ticks (about 7 seconds), resets
				// attitude, flags and counters and returns to the splash, which slides in at 8
				// pixels per tick.
				if (gamestatus == 99) {
					if (gameAction == "Fire") {
						stall = 0;
						overspeed = 0;
						intro = 150;
						introspeed = 8;
						colorblink = 0;
						select = 0;
						maxselect = 5;
						crash = 0;
						counter = 0;
						bank = 0;
						pitch = 0;
						gamestatus = 0;
					}
					if (counter > 100) {
						stall = 0;
						overspeed = 0;
						intro = 150;
						introspeed = 8;
						colorblink = 0;
						select = 0;
						maxselect = 5;
						pitch = 0;
						crash = 0;
						counter = 0;
						bank = 0;
						gamestatus = 0;
					}
				}
				// Per-tick counters shared by all states: the timer, the blink phase 0 to 6 and
				// the sparkle frame.
				counter += 1;
				colorblink += 1;
				if (colorblink > 6) {
					colorblink = 0;
				}
				// magic keeps counting once started; paint() only draws it for 2 to 8, and the
				// next trigger sets it back to 1.
				if (magic > 0) {
					magic += 1;
				}
				// repaint() only asks for a paint on the UI thread; the sleep sets the tick
				// length, so every rate above is per 70 ms plus processing time.
				repaint();
				Thread.sleep(70);
			} catch (InterruptedException ie) {
			} catch (IllegalThreadStateException ite) {
			}
		} // end of the main loop
	}

	/**
	 * Draws the 3D world from the current camera, then the 2D layer for the current state: sliding
	 * artwork and menu text below 10, and aircraft sprites, HUD, lesson messages, prompt or crash
	 * glass from 10 up. Apart from font and fonth it only reads state that run() writes.
	 */
	public void paint(Graphics g) {
		font = g.getFont();
		fonth = font.getHeight();
		// Rendering the world first lets every later draw call cover it; bindTarget and
		// releaseTarget must bracket the render call.
		Graphics3D g3d = Graphics3D.getInstance();
		g3d.bindTarget(g);
		g3d.render(world);
		g3d.releaseTarget();

		if (gamestatus == 0) {
			// The artwork slides with intro: at 150 the left image starts 150 pixels past the left
			// edge and the right one 150 pixels past the right edge; at 0 both sit in their
			// resting places.
			g.drawImage(splash, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);
			g.drawImage(splashfire, width + intro, height - 10, Graphics.TOP | Graphics.RIGHT);
		}

		if (gamestatus == 1) // main menu
		{
			g.drawImage(splashmenu, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);
			// Each row is drawn twice, black one pixel down and right, then in colour on top,
			// which gives a drop shadow.
			g.setColor(0, 0, 0);
			g.drawString("Новый полет", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			// The selected row pulses: colorblink 0 to 6 gives green 0, 100, 180, 255, 180, 100, 0
			// over red 255, one step per tick; the other rows stay pale yellow.
			if (select == 0) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Новый полет", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Уроки полета", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 1) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Уроки полета", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Контроль", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 2) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Контроль", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("создатели", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 3) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("создатели", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Выйти", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 4) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Выйти", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);

			// The prompt artwork slides in from the right with the same intro offset.
			g.drawImage(splashselect, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);

		}

		if (gamestatus == 2) // new flight menu
		{
			// Same row layout and pulse as the main menu, with each row showing the value text
			// that run() builds.
			g.drawImage(splashnew, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);
			g.drawString("Самолет: " + aircraftname, 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 0) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Самолет: " + aircraftname, 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Позиция: " + positionstring, 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 1) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Позиция: " + positionstring, 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Ветер: " + windstring, 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 2) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Ветер: " + windstring, 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Направление: " + winddirstring, 6, 39 + (4 * fonth),
					Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 3) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Направление: " + winddirstring, 5, 38 + (4 * fonth),
					Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Начать полет", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 4) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Начать полет", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);

			g.drawImage(splashselect, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);

		}

		if (gamestatus == 3) // lessons menu
		{
			// Lesson list, drawn with the same layout and pulse.
			g.drawImage(splashlessons, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("1.Базовое управление", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 0) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("1.Базовое управление", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("2.Посадка самолета", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 1) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("2.Посадка самолета", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("3.Взлет-посадка", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 2) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("3.Взлет-посадка", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("4.Базовая аэробатика", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 3) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("4.Базовая аэробатика", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Вернуться в Ангар", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 4) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Вернуться в Ангар", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);

			g.drawImage(splashselect, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);

		}

		if (gamestatus == 4) // challenges menu
		{
			// Challenge list, drawn with the same layout and pulse.
			g.drawImage(splashchallenges, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("1.PRECISION LANDING", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 0) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("1.PRECISION LANDING", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("2.PITTS AEROBATICS", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 1) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("2.PITTS AEROBATICS", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("3.MUSTANG RACE", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 2) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("3.MUSTANG RACE", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("4.THUNDERBIRDS SHOW", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 3) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("4.THUNDERBIRDS SHOW", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			g.drawString("Вернуться в Ангар", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			g.setColor(240, 240, 144);

			if (select == 4) {

				if (colorblink == 0) {
					g.setColor(255, 0, 10);
				}
				if (colorblink == 1) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 2) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 3) {
					g.setColor(255, 255, 10);
				}
				if (colorblink == 4) {
					g.setColor(255, 180, 10);
				}
				if (colorblink == 5) {
					g.setColor(255, 100, 10);
				}
				if (colorblink == 6) {
					g.setColor(255, 0, 10);
				}

			}

			g.drawString("Вернуться в Ангар", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);

			g.drawImage(splashselect, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);

		}

		if (gamestatus == 8) // keyboard commands
		{
			// Controls pages: the text for the page in slideshow is drawn with the same drop
			// shadow.
			g.drawImage(splash, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);

			if (slideshow == 0) {
				g.setColor(0, 0, 0);
				g.drawString("Here is the complete list", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Here is the complete list", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("of controls for Freeflight.", 6, 39 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("of controls for Freeflight.", 5, 38 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("Please note that some", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Please note that some", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("keys are disabled during", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("keys are disabled during", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("flight lessons.", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("flight lessons.", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}

			if (slideshow == 1) {
				g.setColor(0, 0, 0);
				g.drawString("BASIC CONTROLS:", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("BASIC CONTROLS:", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("4/6 ailerons left/right", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("4/6 ailerons left/right", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("2/8 stabilizer up/down", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("2/8 stabilizer up/down", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("1/5/7 throttle settings", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("1/5/7 throttle settings", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("9 exits to main menu", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("9 exits to main menu", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}

			if (slideshow == 2) {
				g.setColor(0, 0, 0);
				g.drawString("OTHER CONTROLS:", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("OTHER CONTROLS:", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("3 change aircraft", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("3 change aircraft", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("0 attitude recovery", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("0 attitude recovery", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("* altitude +500 feet", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("* altitude +500 feet", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("# altitude -500 feet", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("# altitude -500 feet", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}

			if (slideshow == 3) {
				g.setColor(0, 0, 0);
				g.drawString("Flaps,gear and rudder", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Flaps,gear and rudder", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("controls are not simulated", 6, 39 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("controls are not simulated", 5, 38 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("in this game.", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("in this game.", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("Set to IDLE while on", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Set to IDLE while on", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("a runway to brake.", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("a runway to brake.", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(splashfire, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);

		}

		if (gamestatus == 9) // credits
		{
			// Credits pages, drawn the same way; run() advances slideshow on Fire.
			g.drawImage(splash, 0 - intro, 5, Graphics.TOP | Graphics.LEFT);

			if (slideshow == 0) {
				g.setColor(0, 0, 0);
				g.drawString("Freeflight is a midlet that", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Freeflight is a midlet that", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("tries to bring the fun and", 6, 39 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("tries to bring the fun and", 5, 38 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("the emotion of a flight", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("the emotion of a flight", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("simulation to a Java 2ME", 6, 39 + (4 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("simulation to a Java 2ME", 5, 38 + (4 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("3D mobile phone.", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("3D mobile phone.", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}

			if (slideshow == 1) {
				g.setColor(0, 0, 0);
				g.drawString("As Freeflight is about the", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("As Freeflight is about the", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("fun of flying, there is no", 6, 39 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("fun of flying, there is no", 5, 38 + (2 * fonth),
						Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("specific target. Take the", 6, 39 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("specific target. Take the", 5, 38 + (3 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("lessons and learn the", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("lessons and learn the", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("basics or just go flying!", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("basics or just go flying!", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}

			if (slideshow == 2) {
				g.setColor(0, 0, 0);
				g.drawString("Design,artwork & coding:", 6, 39 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("Design,artwork & coding:", 5, 38 + fonth, Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("MARK EXAMPLE", 6, 39 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("MARK EXAMPLE", 5, 38 + (2 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("version 1.01", 6, 39 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("version 1.01", 5, 38 + (4 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(0, 0, 0);
				g.drawString("September 4th 2005", 6, 39 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString("September 4th 2005", 5, 38 + (5 * fonth), Graphics.TOP | Graphics.LEFT);
			}
			g.drawImage(splashfire, width + intro, height - 6, Graphics.TOP | Graphics.RIGHT);
		}

		if (gamestatus >= 10) // main game
		{
			// The shadow moves down 3 pixels per HUD foot: at height 10 (40 ft) it sits 120 pixels
			// below its ground position, so it is only on screen close to the ground.
			if (shadow == 1) {
				if (plane == 1) {
					g.drawImage(c172shadow, widthh, planeposY + 15 + (3 * altitudei),
							Graphics.VCENTER | Graphics.HCENTER);
				}
				if (plane == 2) {
					g.drawImage(pittsshadow, widthh, planeposY + 10 + (3 * altitudei),
							Graphics.VCENTER | Graphics.HCENTER);
				}
				if (plane == 3) {
					g.drawImage(p51shadow, widthh, planeposY + 15 + (3 * altitudei),
							Graphics.VCENTER | Graphics.HCENTER);
				}
				if (plane == 4) {
					g.drawImage(f16shadow, widthh, planeposY + 10 + (3 * altitudei),
							Graphics.VCENTER | Graphics.HCENTER);
				}
			}

			// Plane 1 base sprite, then overlay sprites chosen by planenow; a held key swaps one
			// neutral piece for its matching image.
			if (plane == 1) {
				g.drawImage(c172, widthh, planeposY - 5,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			if (plane == 1 && planenow == 0) {
				g.drawImage(c1725, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(c1726, widthh, planeposY - 16,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 1 && planenow == 1) {
				g.drawImage(c1721, widthh, planeposY - 16,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(c1725, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 1 && planenow == 2) {
				g.drawImage(c1722, widthh, planeposY - 16,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(c1725, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 1 && planenow == 3) {
				g.drawImage(c1723, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(c1726, widthh, planeposY - 16,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 1 && planenow == 4) {
				g.drawImage(c1724, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(c1726, widthh, planeposY - 16,
						Graphics.TOP | Graphics.HCENTER);
			}

			// Plane 2 follows the same scheme; for right and left one of the two side pieces is
			// replaced, and for DOWN only the side pieces are drawn.
			if (plane == 2) {
				g.drawImage(pitts, widthh, planeposY,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			if (plane == 2 && planenow == 0) {
				g.drawImage(pitts5, widthh, planeposY + 7,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(pitts6, widthh - 59, planeposY - 28,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(pitts7, widthh + 60, planeposY - 28,
						Graphics.TOP | Graphics.RIGHT);
			}
			if (plane == 2 && planenow == 1) {
				g.drawImage(pitts5, widthh, planeposY + 7,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(pitts1, widthh - 59, planeposY - 28,
						Graphics.TOP | Graphics.LEFT);
			}
			if (plane == 2 && planenow == 2) {
				g.drawImage(pitts5, widthh, planeposY + 7,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(pitts2, widthh + 60, planeposY - 28,
						Graphics.TOP | Graphics.RIGHT);
			}
			if (plane == 2 && planenow == 3) {
				g.drawImage(pitts3, widthh, planeposY + 7,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(pitts6, widthh - 59, planeposY - 28,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(pitts7, widthh + 60, planeposY - 28,
						Graphics.TOP | Graphics.RIGHT);
			}
			if (plane == 2 && planenow == 4) {
				g.drawImage(pitts6, widthh - 59, planeposY - 28,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(pitts7, widthh + 60, planeposY - 28,
						Graphics.TOP | Graphics.RIGHT);
			}

			// Plane 3 follows the same scheme with its own offsets and centred anchors.
			if (plane == 3) {
				g.drawImage(p51, widthh, planeposY - 5,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			if (plane == 3 && planenow == 0) {
				g.drawImage(p515, widthh, planeposY - 2,
						Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(p516, widthh, planeposY + 19,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			if (plane == 3 && planenow == 1) {
				g.drawImage(p516, widthh, planeposY + 19,
						Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(p511, widthh, planeposY - 1,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			if (plane == 3 && planenow == 2) {
				g.drawImage(p516, widthh, planeposY + 19,
						Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(p512, widthh, planeposY - 1,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			if (plane == 3 && planenow == 3) {
				g.drawImage(p515, widthh, planeposY - 2,
						Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage(p513, widthh, planeposY + 19,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			if (plane == 3 && planenow == 4) {
				g.drawImage(p515, widthh, planeposY - 2,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			// Plane 4 follows the same scheme; for right and left a single overlay is drawn.
			if (plane == 4) {
				g.drawImage(f16, widthh, planeposY - 10,
						Graphics.VCENTER | Graphics.HCENTER);
			}

			if (plane == 4 && planenow == 0) {
				g.drawImage(f165, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(f166, widthh, planeposY + 4,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 4 && planenow == 1) {
				g.drawImage(f161, widthh, planeposY + 4,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 4 && planenow == 2) {
				g.drawImage(f162, widthh, planeposY + 4,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 4 && planenow == 3) {
				g.drawImage(f163, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(f166, widthh, planeposY + 4,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (plane == 4 && planenow == 4) {
				g.drawImage(f164, widthh, planeposY + 13,
						Graphics.TOP | Graphics.HCENTER);
				g.drawImage(f166, widthh, planeposY + 4,
						Graphics.TOP | Graphics.HCENTER);
			}

			// The HUD is hidden on the crash screen and drawn in every other flight state, the
			// end-flight prompt included.
			if (gamestatus != 99) {
				g.drawImage(iconaltitude, width - 5, 1, Graphics.TOP
						| Graphics.RIGHT);

				g.setColor(0, 0, 0);
				g.drawString(altitudestr, width - 5, 8, Graphics.TOP
						| Graphics.RIGHT);
				g.setColor(240, 240, 144);
				g.drawString(altitudestr, width - 6, 7, Graphics.TOP
						| Graphics.RIGHT);

				g.drawImage(iconairspeed, 5, 1, Graphics.TOP | Graphics.LEFT);

				g.setColor(0, 0, 0);
				g.drawString(speedstr, 6, 8, Graphics.TOP | Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString(speedstr, 5, 7, Graphics.TOP | Graphics.LEFT);

				g.drawImage(iconheading, 5, height - 6, Graphics.TOP
						| Graphics.LEFT);

				g.setColor(0, 0, 0);
				g.drawString(headstr, 6, height + fontw + 1, Graphics.TOP
						| Graphics.LEFT);
				g.setColor(240, 240, 144);
				g.drawString(headstr, 5, height + fontw, Graphics.TOP
						| Graphics.LEFT);

				g.drawImage(iconthrottle, width - 5, height - 6, Graphics.TOP
						| Graphics.RIGHT);

				g.setColor(0, 0, 0);
				g.drawString(throttlestr, width - 5, height + fontw + 1,
						Graphics.TOP | Graphics.RIGHT);
				g.setColor(240, 240, 144);
				g.drawString(throttlestr, width - 6, height + fontw, Graphics.TOP
						| Graphics.RIGHT);

				// The stall warning shows only above the ground, because stall is also 1 while
				// parked or rolling slowly.
				if (altitudei > 0) {
					if (stall == 1) {

						g.setColor(0, 0, 0);
						g.drawString("нет тяги", widthh, 8,
								Graphics.TOP | Graphics.HCENTER);
						g.setColor(255, 0, 0);
						g.drawString("нет тяги", widthh + 1, 7,
								Graphics.TOP | Graphics.HCENTER);

					}
				}

				// Shown only in free flight; it uses the same line as the first lesson message.
				if (overspeed == 1) {
					if (gamestatus == 10) {

						g.setColor(0, 0, 0);
						g.drawString("Убавь тягу", widthh, 14 + fonth,
								Graphics.TOP | Graphics.HCENTER);
						g.setColor(255, 0, 0);
						g.drawString("Убавь тягу", widthh + 1, 13 + fonth,
								Graphics.TOP | Graphics.HCENTER);

					}
				}

				// Sparkle frames 2 to 8 around the aircraft; the sound starts on frame 2.
				if (magic == 2) {
					g.drawImage(magic1, widthh + 40, planeposY - 25,
							Graphics.TOP | Graphics.RIGHT);
					g.drawImage(magic1, widthh - 10, planeposY - 5,
							Graphics.TOP | Graphics.RIGHT);
					g.drawImage(magic1, widthh + 5, planeposY + 10,
							Graphics.TOP | Graphics.RIGHT);
					try {
						if (play3 != null) {
							play3.start();
						}
					} catch (MediaException m3) {
					}
				}

				if (magic == 3) {
					g.drawImage(magic2, widthh + 40, planeposY - 24,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh + 15, planeposY - 9,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 10, planeposY - 4,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 55, planeposY + 6,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 5, planeposY + 11,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 25, planeposY - 34,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				if (magic == 4) {
					g.drawImage(magic3, widthh + 40, planeposY - 24,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 30, planeposY - 19,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 15, planeposY - 9,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh - 10, planeposY - 4,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh + 60, planeposY + 1,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 55, planeposY + 6,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh + 5, planeposY + 11,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 20, planeposY + 21,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 25, planeposY - 34,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				if (magic == 5) {
					g.drawImage(magic2, widthh + 40, planeposY - 23,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 30, planeposY - 18,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh + 15, planeposY - 8,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 10, planeposY - 3,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 60, planeposY + 2,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh - 55, planeposY + 7,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 5, planeposY + 12,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 20, planeposY + 22,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh - 25, planeposY - 33,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				if (magic == 6) {
					g.drawImage(magic1, widthh + 40, planeposY - 22,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh - 30, planeposY - 17,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 15, planeposY - 7,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 10, planeposY - 3,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh + 60, planeposY + 3,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 55, planeposY + 8,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh + 5, planeposY + 13,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic3, widthh - 20, planeposY + 23,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 25, planeposY - 31,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				if (magic == 7) {
					g.drawImage(magic2, widthh - 30, planeposY - 21,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh + 15, planeposY - 6,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh + 60, planeposY + 4,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 55, planeposY + 9,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic2, widthh - 20, planeposY + 24,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 25, planeposY - 30,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				if (magic == 8) {
					g.drawImage(magic1, widthh - 30, planeposY - 20,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh + 60, planeposY + 5,
							Graphics.VCENTER | Graphics.HCENTER);
					g.drawImage(magic1, widthh - 20, planeposY + 25,
							Graphics.VCENTER | Graphics.HCENTER);
				}

				// Lesson messages on two lines below the top of the HUD; in free flight both
				// strings are empty.
				if (gamestatus < 90) {

					g.setColor(0, 0, 0);
					g.drawString(messaggio1, widthh + 1, 14 + fonth, Graphics.TOP
							| Graphics.HCENTER);
					g.setColor(msgcolorred, msgcolorgreen, msgcolorblue);
					g.drawString(messaggio1, widthh, 13 + fonth, Graphics.TOP
							| Graphics.HCENTER);

					g.setColor(0, 0, 0);
					g.drawString(messaggio2, widthh + 1, 14 + (2 * fonth),
							Graphics.TOP | Graphics.HCENTER);
					g.setColor(msgcolorred, msgcolorgreen, msgcolorblue);
					g.drawString(messaggio2, widthh, 13 + (2 * fonth),
							Graphics.TOP | Graphics.HCENTER);

				}

			}

			// End-flight prompt over the frozen flight view, with the same pulse on the selected
			// answer.
			if (gamestatus == 98) // end flight confirmation
			{
				g.setColor(0, 0, 0);
				g.drawString("Закончить полет?", widthh + 1, 14 + fonth, Graphics.TOP
						| Graphics.HCENTER);
				g.setColor(240, 240, 144);
				g.drawString("Закончить полет?", widthh, 13 + fonth, Graphics.TOP
						| Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Да", widthh + 1, 14 + (2 * fonth), Graphics.TOP
						| Graphics.HCENTER);
				g.setColor(240, 240, 144);

				if (select == 0) {

					if (colorblink == 0) {
						g.setColor(255, 0, 10);
					}
					if (colorblink == 1) {
						g.setColor(255, 100, 10);
					}
					if (colorblink == 2) {
						g.setColor(255, 180, 10);
					}
					if (colorblink == 3) {
						g.setColor(255, 255, 10);
					}
					if (colorblink == 4) {
						g.setColor(255, 180, 10);
					}
					if (colorblink == 5) {
						g.setColor(255, 100, 10);
					}
					if (colorblink == 6) {
						g.setColor(255, 0, 10);
					}

				}

				g.drawString("Да", widthh, 13 + (2 * fonth), Graphics.TOP
						| Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Нет", widthh + 1, 14 + (3 * fonth), Graphics.TOP
						| Graphics.HCENTER);
				g.setColor(240, 240, 144);

				if (select == 1) {

					if (colorblink == 0) {
						g.setColor(255, 0, 10);
					}
					if (colorblink == 1) {
						g.setColor(255, 100, 10);
					}
					if (colorblink == 2) {
						g.setColor(255, 180, 10);
					}
					if (colorblink == 3) {
						g.setColor(255, 255, 10);
					}
					if (colorblink == 4) {
						g.setColor(255, 180, 10);
					}
					if (colorblink == 5) {
						g.setColor(255, 100, 10);
					}
					if (colorblink == 6) {
						g.setColor(255, 0, 10);
					}

				}

				g.drawString("Нет", widthh, 13 + (3 * fonth), Graphics.TOP
						| Graphics.HCENTER);

			} // status 98 ends here (end flight confirmation)

			// Crash screen: the broken-glass image is centred over the last frame of the flight
			// view.
			if (gamestatus == 99) // crash
			{
				g.drawImage(glasscrack, widthh, heighth, Graphics.VCENTER
						| Graphics.HCENTER);
			}
		}

	}

	// maps keys and game actions to the command strings read by run()
	public void keyPressed(int keyCode) {

		this.keyCode = keyCode;
		// The local int gameAction shadows the String field, so the assignments below go through
		// this.gameAction.
		int gameAction = getGameAction(keyCode);

		// Each key or game action becomes one command string that run() reads on its own thread.
		// run() tests these with ==, so only string literals may be assigned to gameAction.
		// KEY_NUM9 and GAME_C give "9", which opens the end-flight prompt. KEY_NUM0 and GAME_D
		// give "0", which resets the attitude.
		if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
			this.gameAction = "Fire";
		} else if ((gameAction == Canvas.LEFT) || (keyCode == Canvas.KEY_NUM4)) {
			this.gameAction = "LEFT";
		} else if ((gameAction == Canvas.RIGHT) || (keyCode == Canvas.KEY_NUM6)) {
			this.gameAction = "RIGHT";
		} else if ((gameAction == Canvas.UP) || (keyCode == Canvas.KEY_NUM2)) {
			this.gameAction = "UP";
		} else if ((gameAction == Canvas.DOWN) || (keyCode == Canvas.KEY_NUM8)) {
			this.gameAction = "DOWN";
		} else if (keyCode == Canvas.KEY_NUM1) {
			this.gameAction = "1";
		} else if (keyCode == Canvas.KEY_NUM3 || gameAction == Canvas.GAME_B) {
			this.gameAction = "3";
		} else if (keyCode == Canvas.KEY_NUM7) {
			this.gameAction = "7";
		} else if (keyCode == Canvas.KEY_NUM9 || gameAction == Canvas.GAME_C) {
			this.gameAction = "9";
		} else if (keyCode == Canvas.KEY_POUND) {
			this.gameAction = "#";
		} else if (keyCode == Canvas.KEY_STAR) {
			this.gameAction = "*";
		} else if (keyCode == Canvas.KEY_NUM0 || gameAction == Canvas.GAME_D) {
			this.gameAction = "0";
		}

	}

	/**
	 * Same mapping as keyPressed, with GAME_A also giving Fire. It restores a command that run()
	 * cleared after one use, so holding a key repeats it at the platform's repeat rate.
	 */
	public void keyRepeated(int keyCode) {

		this.keyCode = keyCode;
		int gameAction = getGameAction(keyCode);

		if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5
				|| gameAction == Canvas.GAME_A) {
			this.gameAction = "Fire";
		} else if ((gameAction == Canvas.LEFT) || (keyCode == Canvas.KEY_NUM4)) {
			this.gameAction = "LEFT";
		} else if ((gameAction == Canvas.RIGHT) || (keyCode == Canvas.KEY_NUM6)) {
			this.gameAction = "RIGHT";
		} else if ((gameAction == Canvas.UP) || (keyCode == Canvas.KEY_NUM2)) {
			this.gameAction = "UP";
		} else if ((gameAction == Canvas.DOWN) || (keyCode == Canvas.KEY_NUM8)) {
			this.gameAction = "DOWN";
		} else if (keyCode == Canvas.KEY_NUM1) {
			this.gameAction = "1";
		} else if (keyCode == Canvas.KEY_NUM3 || gameAction == Canvas.GAME_B) {
			this.gameAction = "3";
		} else if (keyCode == Canvas.KEY_NUM7) {
			this.gameAction = "7";
		} else if (keyCode == Canvas.KEY_NUM9 || gameAction == Canvas.GAME_C) {
			this.gameAction = "9";
		} else if (keyCode == Canvas.KEY_POUND) {
			this.gameAction = "#";
		} else if (keyCode == Canvas.KEY_STAR) {
			this.gameAction = "*";
		} else if (keyCode == Canvas.KEY_NUM0 || gameAction == Canvas.GAME_D) {
			this.gameAction = "0";
		}

	}

	/**
	 * Releasing any mapped key sets the command to "NULL", whichever key set it; run() then stops
	 * held actions and resets the overlay sprites.
	 */
	public void keyReleased(int keyCode) {

		this.keyCode = keyCode;
		int gameAction = getGameAction(keyCode);

		if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
			this.gameAction = "NULL";
		} else if ((gameAction == Canvas.LEFT) || (keyCode == Canvas.KEY_NUM4)) {
			this.gameAction = "NULL";
		} else if ((gameAction == Canvas.RIGHT) || (keyCode == Canvas.KEY_NUM6)) {
			this.gameAction = "NULL";
		} else if ((gameAction == Canvas.UP) || (keyCode == Canvas.KEY_NUM2)) {
			this.gameAction = "NULL";
		} else if ((gameAction == Canvas.DOWN) || (keyCode == Canvas.KEY_NUM8)) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_NUM1) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_NUM3) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_NUM7) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_NUM9) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_POUND) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_STAR) {
			this.gameAction = "NULL";
		} else if (keyCode == Canvas.KEY_NUM0) {
			this.gameAction = "NULL";
		}

	}

	/**
	 * Calls the canvas's own hideNotify callback; no players, images or threads are released here.
	 */
	public void destroy() {

		hideNotify();
	}

}
