/*
 * Supplies the lookup tables the canvas relies on. keyFlag turns key codes into one-bit flags that
 * LampCanvas ORs into and clears from a single int, getMessage turns numeric message keys into
 * on-screen text, and classExists probes for an optional API class such as the flash control. Each
 * flag value is a distinct power of two, so several keys can be held at once.
 */
import javax.microedition.lcdui.Canvas;

/**
 * Utilities for the application.
 */
public final class Util {
    // Key flags
    private static int flagKeyUp = 1;
    private static int flagKeyDown = 2;
    private static int flagKeyLeft = 4;
    private static int flagKeyRight = 8;
    public static int flagKeyFire = 16;
    public static int flagSoftLeft = 32;
    public static int flagSoftRight = 64;
    /**
     * 4096 is bit 12 and 262144 is bit 18, which keeps them clear of the lower flags.
     */
    public static int flagKeyFive = 4096;
    public static int flagKeyStar = 262144;
   
    public static String[] flashClassNames = {"javax.microedition.amms.control.camera.FlashControl"};
    
    public static int keyFlag(int keyCode) {
        // Unlisted codes return 0, so pressing or releasing them leaves the key state unchanged.
        switch (keyCode) {
            case -1: return flagKeyUp;
            case -2: return flagKeyDown;
            case -3: return flagKeyLeft;
            case -4: return flagKeyRight;
            case -5: return flagKeyFire;
            case -6: return flagSoftLeft;
            case -7: return flagSoftRight;
            case Canvas.KEY_NUM5: return flagKeyFive;
            case Canvas.KEY_STAR: return flagKeyStar;
            default: return 0;
        }
    }
    
    /**
     * Returns the text for a message key.
     * @param messageKey 0 to 12.
     */
    public static String getMessage(int messageKey) {
        // Keys outside 0 to 12 return "default" instead of null, so drawString always receives a
        // string.
        switch (messageKey) {
            case 0: return "Ok";
            case 1: return "Cancel";
            case 2: return "Exit";
            case 3: return "Menu";
            case 4: return "Lamp Utility";
            case 5: return "OK/5: Change color";
            case 6: return "*: Change camera flash mode";
			case 7: return "About";
			case 8: return "Developed by Jane Roe";
                        case 9: return "Contact: dev@mail.example";
			case 10: return "Back";
                        case 11: return "";
                        case 12: return "Loading...";
            default: return "default";
        }
    }
    /**
     * Checks if a class exists.
     * @param className full name of the class.
     * @return true if the class exists on the package.
     */
    public static boolean classExists(String className) {
        try {
            // Only ClassNotFoundException counts as absence; any other error while loading reaches
            // the caller.
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }
}
