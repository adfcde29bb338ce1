/* Stand-in for the host: debug traces, printed when the system property "asyref.debug" is set. */
package so.util;

public class DebugOutput {
	public static void print(String text) {
		if (Boolean.getBoolean("asyref.debug"))
			System.out.println(text);
	}
}
