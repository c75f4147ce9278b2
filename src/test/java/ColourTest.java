/*
 * Key 5 and select step the colour in turn from white to blue, green, red, black and back to
 * white, and a held key steps only once.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColourTest {
	@Test
	public void fiveAndSelectMoveToTheNextColourAndWrapToWhite() {
		Phone.start();

		Phone.hold(Phone.KEY_5, () -> Phone.centre() == Phone.BLUE);
		Phone.hold(Phone.SELECT, () -> Phone.centre() == Phone.GREEN);
		Phone.hold(Phone.KEY_5, () -> Phone.centre() == Phone.RED);
		Phone.hold(Phone.SELECT, () -> Phone.centre() == Phone.BLACK);
		Phone.hold(Phone.KEY_5, () -> Phone.centre() == Phone.WHITE);

		// A press held over several frames moves one colour only
		Phone.display().keyPressed(Phone.KEY_5);
		Phone.waitFor(() -> Phone.centre() == Phone.BLUE);
		// Eight 70 ms sleeps span about eight key polls while the key stays down.
		for (int frame = 0; frame < 8; frame++) {
			Phone.sleep(70);
			assertEquals(Phone.BLUE, Phone.centre());
		}
		Phone.display().keyReleased(Phone.KEY_5);
	}
}
