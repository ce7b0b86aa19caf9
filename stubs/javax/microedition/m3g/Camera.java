// Stand-in for the phone's M3G renderer (JSR 184): no registry serves one, so only what the
// game calls is here, and it renders no 3D scene.
package javax.microedition.m3g;

// Nothing is drawn from the camera, so it keeps no transform.
public class Camera {
	public void setTranslation(float tx, float ty, float tz) {
	}

	public void setOrientation(float angle, float ax, float ay, float az) {
	}

	public void postRotate(float angle, float ax, float ay, float az) {
	}

	public void translate(float tx, float ty, float tz) {
	}
}
