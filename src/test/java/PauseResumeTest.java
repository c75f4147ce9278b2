/*
 * Pauses the MIDlet through the emulator's access and checks that key 5 leaves the screen white,
 * then resumes it and checks that the key works and that one thread runs the canvas.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseResumeTest {
	@Test
	public void keysChangeNothingWhilePausedAndWorkAfterStartAppInTheSameThread() throws Exception {
		Phone.start();
		MIDletAccess phone = MIDletBridge.getMIDletAccess(Phone.midlet);

		phone.pauseApp();
		Phone.display().keyPressed(Phone.KEY_5);
		Phone.sleep(500);
		assertEquals(Phone.WHITE, Phone.centre());
		Phone.display().keyReleased(Phone.KEY_5);

		phone.startApp();
		Phone.hold(Phone.KEY_5, () -> Phone.centre() == Phone.BLUE);

		// and the canvas still runs in one thread only
		int canvasThreads = 0;
		// Every LampCanvas.run frame on any live thread's stack adds one, so a second canvas loop
		// would give 2.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
			for (StackTraceElement frame : stack)
				if (frame.getClassName().equals("LampCanvas") && frame.getMethodName().equals("run"))
					canvasThreads++;
		assertEquals(1, canvasThreads);
	}
}
