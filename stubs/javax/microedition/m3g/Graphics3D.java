// Stand-in for the phone's M3G renderer (JSR 184): no registry serves one, so only what the
// game calls is here, and it renders no 3D scene.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {
	private static Graphics3D instance = new Graphics3D();
	private Graphics target;

	public static Graphics3D getInstance() {
		return instance;
	}

	public void bindTarget(Object target) {
		this.target = (Graphics) target;
	}

	// A world with no Background clears to black.
	public void render(World world) {
		// Unbound, this throws NullPointerException; M3G throws IllegalStateException.
		target.setColor(0, 0, 0);
		target.fillRect(target.getClipX(), target.getClipY(),
				target.getClipWidth(), target.getClipHeight());
	}

	public void releaseTarget() {
		target = null;
	}
}
