/*
 * The right soft key on the lamp screen ends the MIDlet, which shows when its context is gone.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void softRightOnTheLampScreenDestroysTheMIDlet() {
		Phone.start();

		Phone.display().keyPressed(Phone.SOFT_RIGHT);
		Phone.waitFor(() -> MIDletBridge.getMIDletContext(Phone.midlet) == null);
	}
}
