import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseResumeTest {
	@Test
	public void keysChangeNothingWhilePausedAndWorkAfterStartApp() throws Exception {
		Phone.start();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(Phone.midlet);

		phone.pauseApp();
		Phone.display().keyPressed(Phone.KEY_5);
		Phone.sleep(500);
		assertEquals(Phone.WHITE, Phone.centre());
		Phone.display().keyReleased(Phone.KEY_5);

		phone.startApp();
		Phone.hold(Phone.KEY_5, () -> Phone.centre() == Phone.BLUE);
	}
}
