// Stand-in for the phone's M3G renderer (JSR 184): no registry serves one, so only what the
// game calls is here, and it renders no 3D scene.
package javax.microedition.m3g;

public abstract class Object3D {
}
