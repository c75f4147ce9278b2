import java.util.Vector;

/**
 * Buffers log lines and prints them to the console.
 */
public final class Log {
	/**
	 * Lines collect here until flushLog prints and clears them. LampCanvas flushes once per frame.
	 */
	private static Vector lines = new Vector();
	
	public static void addLine(String line) { 
		if (lines != null)
			lines.addElement(line);
	}
	
	public static void flushLog() {		
		if (lines == null)
			return;

		for (int i = 0; i < lines.size(); i++)
			System.out.println(lines.elementAt(i));
	
		lines.removeAllElements();				
	}
}
