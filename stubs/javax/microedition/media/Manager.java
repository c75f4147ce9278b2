/*
 * Stand-in for MicroEmulator's Manager, whose createPlayer(String) is unimplemented:
 * only the member that CameraFlash calls. Compiled with the main code, it comes before
 * the emulator on the classpath and takes the place of the emulator's Manager.
 */
package javax.microedition.media;

public final class Manager {
	/** A "capture://" locator gives the stand-in camera; the phone has no other player for a locator. */
	public static Player createPlayer(String locator) throws MediaException {
		if (locator.startsWith("capture://"))
			return new CameraPlayer();
		throw new MediaException("No player for " + locator);
	}
}
