/*
 * The left soft key turns the screen centre black, and the right soft key then brings white back.
 */
import org.junit.Test;

public class AboutTest {
	@Test
	public void softLeftShowsAboutAndSoftRightThereGoesBack() {
		Phone.start();

		Phone.hold(Phone.SOFT_LEFT, () -> Phone.centre() == Phone.BLACK);
		Phone.hold(Phone.SOFT_RIGHT, () -> Phone.centre() == Phone.WHITE);
	}
}
