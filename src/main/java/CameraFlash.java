/*
 * Opens the device camera as a video-capture player and, once it is started, applies the requested
 * flash mode, turns on autofocus where supported and starts a snapshot so the camera stays active.
 * All state is static, and each call closes the previous player first, so only one capture player
 * is held at a time.
 */
import javax.microedition.amms.control.camera.FlashControl;
import javax.microedition.amms.control.camera.FocusControl;
import javax.microedition.amms.control.camera.SnapshotControl;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Class used to deal with the cellphone's flash
 */
public final class CameraFlash {
	private static Player player;
	private static FlashControl flashControl;
	private static FocusControl focusControl;
	private static SnapshotControl snapshotControl;
	
	/**
	 * Starts the capture.
	 */
	public static boolean startCapture(int mode) {
		// Any exception during setup makes the method return false, and the static controls may
		// then be left partly set.
		try {
			if (player != null)
				player.close();
			player = null;
			flashControl = null;
			focusControl = null;
			snapshotControl = null;
			
			player = Manager.createPlayer("capture://video");
			player.realize();
			
			player.start();
			
			if ((flashControl = (FlashControl) player.getControl("FlashControl")) != null)
				flashControl.setMode(mode);
			
			if (((focusControl = (FocusControl) player.getControl("FocusControl")) != null) && (focusControl.isAutoFocusSupported()))
				focusControl.setFocus(-1000);
			
			if ((snapshotControl = (SnapshotControl) player.getControl("SnapshotControl")) != null) {
				snapshotControl.setFileSuffix(".jpg");
				snapshotControl.setFilePrefix("blank");
			}
			
			snapshotControl.start(1);
		}catch (Exception e){ return false; }
		
		return true;
	}
}
