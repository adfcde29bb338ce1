/* Stand-in for the host: a page's title stripe: a coloured band with its title. */
package so.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class KTitleStripe extends JPanel {
	private final JLabel label;

	public KTitleStripe(JLabel label) {
		super(new BorderLayout());
		this.label = label;
		add(label, BorderLayout.CENTER);
	}

	public JLabel getLabel() {
		return label;
	}
}
