/* Stand-in for the host: opens a file or an address with the desktop, or prints it. */
package so.kernel.client;

import java.awt.Desktop;
import java.net.URI;

public class OSBrowser {
	public static void displayURL(String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
		} catch (Exception e) {
			System.out.println("Cannot open " + url + ": " + e.getMessage());
		}
		System.out.println("Document: " + url);
	}
}
