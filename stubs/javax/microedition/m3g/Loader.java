// Stand-in for the phone's M3G renderer (JSR 184): no registry serves one, so only what the
// game calls is here, and it renders no 3D scene.
package javax.microedition.m3g;

import java.io.IOException;
import java.io.InputStream;

public class Loader {
	// The scene file is opened but not read: its objects are one empty World.
	public static Object3D[] load(String name) throws IOException {
		InputStream is = Loader.class.getResourceAsStream(name);
		if (is == null) {
			throw new IOException("no resource " + name);
		}
		is.close();
		return new Object3D[] { new World() };
	}
}
