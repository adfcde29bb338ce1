/* Stand-in for the host: a date box: a text field that takes the date in its format. */
package so.swing;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class KPopupBox extends JComponent {
	private final JTextField textField = new JTextField();

	public KPopupBox() {
		setLayout(new BorderLayout());
		add(textField, BorderLayout.CENTER);
	}

	public JTextField getTextField() {
		return textField;
	}

	public void setEditable(boolean editable) {
		textField.setEditable(editable);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textField.setEnabled(enabled);
	}

	public void setToolTipText(String text) {
		super.setToolTipText(text);
		textField.setToolTipText(text);
	}
}
