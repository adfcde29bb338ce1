/* Stand-in for the host: a scroll pane over a page's background. */
package so.kernel.client;

import java.awt.Component;

import javax.swing.JScrollPane;

public class BackgroundScrollPane extends JScrollPane {
	public BackgroundScrollPane(Component view) {
		super(view);
	}
}
