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
	}
}
