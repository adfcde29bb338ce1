/* Stand-in for the host: a scrolled text area for memo fields. */
package so.swing;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class KTextAreaScroll extends JScrollPane {
	private final JTextArea textArea = new JTextArea();

	public KTextAreaScroll() {
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		setViewportView(textArea);
	}

	public JTextArea getTextArea() {
		return textArea;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textArea.setEnabled(enabled);
	}
}
