/*
 * Runs a flashlight app as a state machine. A background thread calls run, which advances
 * screenState and stage, reads the key bits and repaints, while paint draws whatever the current
 * screen and stage select. All state is static and shared between the event thread (keyPressed,
 * keyReleased, paint) and the logic thread. The screens go loading, then logo, then the main
 * colour screen, which can open the about screen and return to it; soft right on the main screen
 * sets state -1, which ends the loop and destroys the MIDlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main Canvas
 */
public final class LampCanvas extends Canvas implements Runnable {
	// -1 - Exit, 0 - Loading, 1 - Logo, 3 - Main, 4 - About
	private static int keyState = 0;
	/**
	 * Chooses the paint and logic branch; it is changed only through setScreen, so stage restarts
	 * at 0 on every screen change.
	 */
	private static int screenState = 0;
	/**
	 * Step within the current screen: run increments it once per frame until a screen's setup
	 * steps are done, and paint draws only the step reached.
	 */
	private static int stage = 0;
	private static int frameDelay = 70;
	
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	
	private static final int MAX_LAMP_IMAGES = 6;
	/**
	 * Indexes 0 to 5 hold the loading images: the logo screen shows them in turn, and the about
	 * screen reuses the last one. An image that fails to load, and any after it, stays null and is
	 * skipped when painting.
	 */
	private static Image[] lampImages = new Image[MAX_LAMP_IMAGES];
	
	private static int colorIndex = 0;
	// WHITE, BLUE, GREEN, RED, BLACK
	private static int[] colorCycle = {0xffffff,0x0000ff, 0x00ff00, 0xff0000,0x000000};
	
	private static int textColor = 0xffffff;
	private static String statusText = "";
	private static String subText = "";
	
	// backlight flashing and camera flash mode
	private static int flashPeriod = 50;
	/**
	 * Frames since the last backlight pulse. The main screen calls flashBacklight(1) when this is
	 * 0 and wraps it at flashPeriod, so with 50 it pulses every 50 frames, at least 50 × 70 ms =
	 * 3.5 s.
	 */
	private static int flashCounter = 0;
	private static boolean flashSupported = false;
	/**
	 * Mode passed to CameraFlash.startCapture; the star key steps it 4, 5, 6, 1, 2 and onward.
	 */
	private static int flashMode = 4;

	// Font and options
	private static Font font;
	private static int fontHeight;
	
	/**
	 * Message keys for the soft-key labels; -1 means no label is drawn.
	 */
	private static int softLeftKey = -1;
	private static int softRightKey = -1;
	// Text color options
	private static int bottomTextColor = 0xffffff;
	private static int topKey = -1;
	private static int topTextColor = 0xffffff;
	private static int lampTextColor = 0xffffff;
		
	/**
	 * Constructor
	 */
	public LampCanvas() {
		setFullScreenMode(true);
		
		screenWidth = getWidth();
		screenHeight = getHeight();
	}
	
	/**
	 * Paints the canvas, this method is called by the system after a repaint request.
	 * @param g The Graphics object used to paint.
	 */
	protected final void paint(Graphics g) {
		switch (screenState) {
		case 0: // LOADING
			switch (stage) {
			case 0: // Clean screen
				paintLoading(g);
				break;
			}
			break;
		case 1: // LOGO
			paintLogo(g);
			break;
		case 3: // MAIN SCREEN
			paintMain(g);
			break;
		case 4: // ABOUT
			paintAbout(g);
			break;
		}
		
		// Top text
		g.setColor(topTextColor);
		// Overlays are drawn after the screen body so they appear on top of it; -1 hides the
		// title.
		if (topKey != -1)
			drawText(g, Util.getMessage(topKey), screenWidth / 2, fontHeight, Graphics.BASELINE | Graphics.HCENTER);

		// Soft keys
		g.setColor(bottomTextColor);
		if (softLeftKey != -1)
			drawText(g, Util.getMessage(softLeftKey), 0, screenHeight, Graphics.BASELINE | Graphics.LEFT);
		if (softRightKey != -1)
			drawText(g, Util.getMessage(softRightKey), screenWidth, screenHeight, Graphics.BASELINE | Graphics.RIGHT);
	}
	
	private static void paintLoading(Graphics g) {
		switch (stage) {
		case 0:
			// Rectangle clean
			g.setColor(0x000000);
			g.fillRect(0, 0, screenWidth, screenHeight);
			break;
		}
	}
	
	/**
	 * Draws the image whose index equals stage, so as run steps stage from 0 to 5 each image is
	 * shown for one frame; the 200 ms sleep inside paint lengthens every logo frame.
	 */
	private static void paintLogo(Graphics g) {
		
		// Image
		if (lampImages[stage] != null)
			g.drawImage(lampImages[stage], screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
		
		g.setColor(0xffffff);
		drawText(g, Util.getMessage(12), screenWidth / 2, (screenHeight -  2 * fontHeight), Graphics.BASELINE | Graphics.HCENTER);
		
		// WAIT
		try { Thread.sleep(200); 
		} catch (Exception e) {}		
	}
	private static void paintMain(Graphics g) {
		switch (stage) {
		case 2: // MAIN
			// Resets the clip to the whole screen so the fill covers everything before the text is
			// drawn.
			g.setClip(0, 0, screenWidth, screenHeight);
			g.setColor(colorCycle[colorIndex]);
			g.fillRect(0, 0, screenWidth, screenHeight);
			
			g.setColor(textColor);
			drawText(g, statusText, screenWidth / 2, (screenHeight - 2 * fontHeight), Graphics.BASELINE | Graphics.HCENTER);
			
			// The flash hint line appears only when the flash control class was found.
			if (flashSupported)
				drawText(g, subText, screenWidth / 2, (screenHeight - 3 * fontHeight), Graphics.BASELINE | Graphics.HCENTER);
			
			break;
		}
	}
	
	private static void paintAbout(Graphics g) {
		switch (stage) {
		case 1: // TEXT
			g.setColor(0x000000);
			g.fillRect(0, 0, screenWidth, screenHeight);
	        if (lampImages[MAX_LAMP_IMAGES - 1] != null) 
	        	g.drawImage(lampImages[MAX_LAMP_IMAGES - 1], screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
	        
	        g.setColor(lampTextColor);
	        
	        drawText(g, Util.getMessage(8), screenWidth / 2, (fontHeight * 3), Graphics.BASELINE | Graphics.HCENTER);
			break;
		}
	}
	
	/**
	 * Logic method
	 */
	public final void run() {
		// Each pass runs one logic step for the current screen, repaints, sleeps frameDelay ms and
		// flushes the log; while paused, all of these are skipped.
		while (screenState != -1) {			
			if (!cMIDlet._paused) {				
				switch (screenState) {
				case 0: // LOADING
					switch (stage) {
					case 0: /* LOADING IMAGES */
						
						try { 
							// A failing image stops the loading of the rest, but stage still
							// advances, so the app continues with null images.
							lampImages[0] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_0.png"));
							lampImages[1] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_1.png"));
							lampImages[2] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_2.png"));
							lampImages[3] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_3.png"));
							lampImages[4] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_4.png"));
							lampImages[5] = Image.createImage("".getClass().getResourceAsStream("/lampLoading_5.png"));
						} catch (Exception e) { }					       				
						
						stage++;
						break;
					case 1: setScreen(1); break;	
					}
					break;
				case 1: /* LOGO */
					switch (stage) {
					case 0:
						stage++;
						break;
                                        case 1:
						stage++;
						break;
					case 2:
						stage++;
						break;
                                        case 3:
						stage++;
						break;
                                        case 4:
						stage++;
						break;
					// After the sixth image has been shown, the main screen starts at stage 0.
					case 5:	setScreen(3); break;						
					}					
					break;
				case 3: // MAIN SCREEN
					switch (stage) {
					case 0: /* SETUP */					
						// The left label is "About" and the right one is "Exit".
						setSoftKeys(7, 2);
						bottomTextColor = 0xffffff;
		    		
						topKey = 4;
						topTextColor = 0xffffff;
						statusText = Util.getMessage(5);
                        
		    		/*
		    		 * Checking flash support
		    		 */
		    			flashSupported = Util.classExists(Util.flashClassNames[0]);
		    			Log.addLine("FLASH SUPPORT: " + flashSupported);
		    		
						stage++;
						break;
					case 1: // INIT CAMERA
                        if (flashSupported) {
                        	// The return value is ignored, so the hint text is shown even if the
                        	// capture failed.
                        	CameraFlash.startCapture(flashMode);
                                subText = Util.getMessage(6);
                        }
			
			stage++;
			break;
		}
		
			/* FLASH REFRESH OPERATION */
		    if ((flashCounter == 0) && (cMIDlet._display != null))
		    	cMIDlet._display.flashBacklight(1);
		    		
	    	// Restart the flash counter
		    if (++flashCounter >= flashPeriod)
		    	flashCounter = 0;			
    		
		    // Tries to set separate the color
		    // from its text color
		    int difColor = (0xffffff - colorCycle[colorIndex]);
		    // Inverting the background gives a contrasting text colour: blue 0x0000ff gives
		    // 0xffff00, black gives white and white gives black.
		    bottomTextColor = difColor;
		    topTextColor = difColor;
		    textColor = difColor;
		    
		    /* OK, 5 - Change color */
		    if (((keyState & Util.flagKeyFire) != 0) || ((keyState & Util.flagKeyFive) != 0) ) {		    	
		    	// Clearing the bits here makes one press advance exactly one colour, even if the
		    	// key is still held on the next frame.
		    	keyState &= ~(Util.flagKeyFire | Util.flagKeyFive);
		    	// Next color, wrapping around
		    	if (++colorIndex >= colorCycle.length) 
		    			colorIndex = 0;		    	
		    } 
		    
		    /* SOFT RIGHT */
		    if ((keyState & Util.flagSoftRight) != 0) 
		    	setScreen(-1);			  								
			
		  /* SOFT LEFT */
		  if ((keyState & Util.flagSoftLeft) != 0)   
                       /* START ABOUT */
                        setScreen(4);
                  
			/* CAMERA FLASH */
			if (((keyState & Util.flagKeyStar) != 0) && flashSupported) { 
				// Clearing the bit limits each press to one mode step, and every step reopens the
				// camera with the new mode.
				keyState &= ~Util.flagKeyStar;
				if (++flashMode > 6)
					flashMode = 1;
				
				CameraFlash.startCapture(flashMode);
			}
			break;
		case 4: // ABOUT
			switch (stage) {
			case 0:
				// Top text
				topTextColor = 0xffffff;
				topKey = 7;
				
				// About text
				lampTextColor = 0xffffff;
				
				// Soft keys
				bottomTextColor = 0xffffff;
				// The left label is the empty message and the right one is "Back"; neither is -1,
				// so both replace the main screen's labels.
				setSoftKeys(11, 10);
				
				stage++;
				break;
			}
			
			/* SOFT RIGHT */
			if ((keyState & Util.flagSoftRight) != 0) {
				// Clears every key bit so a key still held on leaving does not act again on the
				// main screen, whose stage 0 then restores its labels.
				keyState = 0;
				setScreen(3);
			}				
		    
			break;
		}
		
		repaint();
		// Forces the pending paint to run before the thread sleeps, so each frame is drawn once
		// per logic step.
		serviceRepaints();
					
                try { Thread.sleep(frameDelay);
		} catch (Exception e) {}
		
		Log.flushLog();
		}		
	}
	// Reached only after screenState has become -1.
	cMIDlet._cMIDlet.destroyApp(true);
}
	
    public final void keyPressed(int i){
    	// Sets the key's bit for run to read on its next frame; unmapped keys give 0 and change
    	// nothing.
    	keyState |= Util.keyFlag(i);
	}
	
    public final void keyReleased(int i){
    	keyState &= (~Util.keyFlag(i));
	}
	
	public final void hideNotify() {}	
	public final void showNotify() {}
	
	// Set sofkeys
	private static void setSoftKeys(int softLeftText, int softRightText) {		
		// A value of -1 leaves the current label unchanged.
		if (softLeftText != -1)
			softLeftKey = softLeftText;
		
		if (softRightText != -1)
			softRightKey = softRightText;
	}
	
	private static void drawText(Graphics g, String text, int x, int y, int anchor) {
    	g.drawString(text, x, y, anchor);
    }
	
	// Change the screen state
	private static void setScreen(int screenIndex) {
		stage = 0;		
		screenState = screenIndex;
	}
	
	// Init font
	static {
		// The font is fixed at class load; fontHeight places the text rows measured up from the
		// bottom edge.
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		fontHeight = font.getHeight();
	}		
}
