/*
 * Draws the title in black on a fresh image of screen width, and compares its first font-height
 * rows with the lamp screen pixel by pixel.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
	@Test
	public void loadingAndLogoEndOnTheWhiteLampScreenWithItsTitle() {
		Phone.start();

		Image screen = Phone.screen();
		int width = screen.getWidth();
		int fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
		Image title = Image.createImage(width, fontHeight);
		Graphics g = title.getGraphics();
		g.setColor(0x000000);
		// A baseline at y = fontHeight puts the bottom of the text on the image's last row, so the
		// text fills the rows compared.
		g.drawString("Lamp Utility", width / 2, fontHeight, Graphics.BASELINE | Graphics.HCENTER);
		for (int y = 0; y < fontHeight; y++)
			for (int x = 0; x < width; x++)
				assertEquals("pixel " + x + "," + y, Phone.pixel(title, x, y), Phone.pixel(screen, x, y));
	}
}
