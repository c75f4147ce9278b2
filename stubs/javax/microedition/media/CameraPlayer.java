/*
 * Stand-in camera for MicroEmulator, which has none: the player that Manager gives for a
 * "capture://" locator, with its own flash, focus and snapshot controls. The flash keeps
 * the mode it is set to and prints it on the console; the camera has no auto focus and
 * takes no pictures.
 */
package javax.microedition.media;

import javax.microedition.amms.control.camera.FlashControl;
import javax.microedition.amms.control.camera.FocusControl;
import javax.microedition.amms.control.camera.SnapshotControl;

import org.microemu.midp.media.BasicPlayer;

final class CameraPlayer extends BasicPlayer implements FlashControl, FocusControl, SnapshotControl {
	private int flashMode;

	public Control getControl(String controlType) {
		// Takes bare names, unlike a real Player, which reads them as
		// javax.microedition.media.control classes.
		if (controlType.equals("FlashControl") || controlType.equals("FocusControl") || controlType.equals("SnapshotControl"))
			return this;
		return null;
	}

	public Control[] getControls() {
		return new Control[] { this };
	}

	public String getContentType() {
		return null;
	}

	public void close() {
		setState(CLOSED);
	}

	public void setMode(int mode) {
		flashMode = mode;
		System.out.println("camera flash mode " + flashMode);
	}

	public boolean isAutoFocusSupported() {
		return false;
	}

	public void setFocus(int distance) {
	}

	public void setFileSuffix(String suffix) {
	}

	public void setFilePrefix(String prefix) {
	}

	public void start(int maxShots) {
	}
}
