/*
 * Stand-in for MicroEmulator's Manager, whose createPlayer(String) is unimplemented:
 * only the member that CameraFlash calls. Compiled with the main code, it comes before
 * the emulator on the classpath and takes the place of the emulator's Manager.
 */
package javax.microedition.media;

public final class Manager {
	// The phone's one camera: it gives no second player until the last one is closed
	private static Player camera;

	/** A "capture://" locator gives the stand-in camera; the phone has no other player for a locator. */
	public static Player createPlayer(String locator) throws MediaException {
		// Null gives NullPointerException here; JSR-135 throws IllegalArgumentException.
		if (locator.startsWith("capture://")) {
			if (camera != null && camera.getState() != Player.CLOSED)
				throw new MediaException("Camera in use");
			return camera = new CameraPlayer();
		}
		throw new MediaException("No player for " + locator);
	}
}
