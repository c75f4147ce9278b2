import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;

/**
 * Test helper: starts cMIDlet in MicroEmulator's headless phone as the phone starts it,
 * presses the phone's keys and reads what the canvas paints.
 */
final class Phone {
	// Key codes as MicroEmulator's default phone sends them
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, SELECT = -5, KEY_5 = 53, KEY_STAR = 42;
	static final int WHITE = 0xffffff, BLUE = 0x0000ff, GREEN = 0x00ff00, RED = 0xff0000, BLACK = 0x000000;
	// What the screen shows where nothing is painted
	private static final int UNPAINTED = 0x123456;

	static MIDlet midlet;

	/** Starts the MIDlet and waits for the lamp screen, white at first. */
	static void start() {
		Headless.main(new String[] {"cMIDlet"});
		midlet = MIDletBridge.getCurrentMIDlet();
		waitFor(() -> centre() == WHITE);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** What the canvas paints now. */
	static Image screen() {
		DeviceDisplay device = DeviceFactory.getDevice().getDeviceDisplay();
		Image image = Image.createImage(device.getFullWidth(), device.getFullHeight());
		Graphics g = image.getGraphics();
		// Filled first so any area the canvas leaves unpainted shows a colour no test expects.
		g.setColor(UNPAINTED);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		display().paint(g);
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// getRGB gives ARGB; masking drops alpha to compare with the RGB constants.
		return rgb[0] & 0xffffff;
	}

	static int centre() {
		Image screen = screen();
		return pixel(screen, screen.getWidth() / 2, screen.getHeight() / 2);
	}

	/** Holds a key until its effect shows (the canvas polls its keys every 70 ms). */
	static void hold(int keyCode, BooleanSupplier effect) {
		display().keyPressed(keyCode);
		// Released even on time-out, so a stuck key cannot leak into the next check.
		try {
			waitFor(effect);
		} finally {
			display().keyReleased(keyCode);
		}
	}

	static void waitFor(BooleanSupplier condition) {
		// After ten seconds the test fails instead of hanging.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("time-out waiting for the phone");
			// Polls every 5 ms, well under one 70 ms key poll.
			sleep(5);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// An interrupt becomes a test failure, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}
}
