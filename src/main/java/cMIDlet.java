/*
 * startApp publishes the display and the MIDlet in static fields and, on its first call only,
 * creates the canvas and its logic thread. pauseApp and startApp toggle the volatile _paused flag
 * that run polls.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet class
 */
public class cMIDlet extends MIDlet {
    public static cMIDlet _cMIDlet;
    public static LampCanvas _cCanvas;
    public static Display _display;
    public static volatile boolean _paused = true;
    public void startApp() {
    	_paused = false;
        _display = Display.getDisplay(this);
        
        _cMIDlet = this;
        
        if (_cCanvas == null) {
        	 _cCanvas = new LampCanvas();
        	 new Thread(_cCanvas).start();
       
        }
       	_display.setCurrent(_cCanvas);
       
    }
    public void pauseApp() {
    	_paused = true;
    }
    public void destroyApp(boolean flag) {
        notifyDestroyed();
    }
}
