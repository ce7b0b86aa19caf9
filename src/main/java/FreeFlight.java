import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's own thread stops only through canvas.destroy().
 */
public class FreeFlight extends MIDlet {
	private PaintCanvas canvas;

	// The canvas is made once and runs its own game thread from then on.
	public void startApp() {
		if (canvas == null) {
			canvas = new PaintCanvas(this);
		}
		// Runs on every start, including a resume after pauseApp, so the canvas is shown again.
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void pauseApp() {
	}

	// Called by the phone, and by the main menu's Exit entry.
	public void destroyApp(boolean unconditional) {
		canvas.destroy();
		notifyDestroyed();
	}
}
