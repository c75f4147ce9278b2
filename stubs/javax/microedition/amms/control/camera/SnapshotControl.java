/*
 * Stand-in for the JSR-234 (AMMS) camera snapshot control, which no registry serves:
 * only the members that CameraFlash calls. The stand-in camera (javax.microedition.media.CameraPlayer) implements it.
 */
package javax.microedition.amms.control.camera;

import javax.microedition.media.Control;

public interface SnapshotControl extends Control {
	void setFileSuffix(String suffix);

	void setFilePrefix(String prefix);

	void start(int maxShots);
}
