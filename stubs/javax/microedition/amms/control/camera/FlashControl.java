/*
 * Stand-in for the JSR-234 (AMMS) camera flash control, which no registry serves:
 * only the member that CameraFlash calls. The stand-in camera (javax.microedition.media.CameraPlayer) implements it.
 */
package javax.microedition.amms.control.camera;

import javax.microedition.media.Control;

/**
 * No mode constants here, unlike JSR-234.
 */
public interface FlashControl extends Control {
	/** Sets the flash mode: 1 OFF, 2 AUTO, 3 AUTO_WITH_REDEYEREDUCE, 4 FORCE, 5 FORCE_WITH_REDEYEREDUCE, 6 FILLIN. */
	void setMode(int mode);
}
