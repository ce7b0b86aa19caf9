// Stand-in for the phone's M3G renderer (JSR 184): no registry serves one, so only what the
// game calls is here, and it renders no 3D scene.
package javax.microedition.m3g;

public class World extends Object3D {
	private Camera camera = new Camera();

	/**
	 * Unlike M3G, never null.
	 */
	public Camera getActiveCamera() {
		return camera;
	}
}
