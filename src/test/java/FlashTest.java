import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlashTest {
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();

	/** The flash mode that the camera printed last, or 0. */
	private int flashMode() {
		String printed = console.toString();
		int at = printed.lastIndexOf("camera flash mode ");
		// Reads the one digit after the last print, so "camera flash mode 5" gives '5' - '0' = 5,
		// and 0 if nothing has been printed yet.
		return at < 0 ? 0 : printed.charAt(at + "camera flash mode ".length()) - '0';
	}

	@Test
	public void starMovesTheFlashToTheNextModeAndWrapsAfterSix() {
		System.setOut(new PrintStream(console, true));
		Phone.start();
		Phone.waitFor(() -> flashMode() == 4);

		Phone.hold(Phone.KEY_STAR, () -> flashMode() == 5);
		Phone.hold(Phone.KEY_STAR, () -> flashMode() == 6);
		Phone.hold(Phone.KEY_STAR, () -> flashMode() == 1);

		// A press held over several frames moves one mode only
		Phone.display().keyPressed(Phone.KEY_STAR);
		Phone.waitFor(() -> flashMode() == 2);
		Phone.sleep(500);
		assertEquals(2, flashMode());
		Phone.display().keyReleased(Phone.KEY_STAR);
	}
}
