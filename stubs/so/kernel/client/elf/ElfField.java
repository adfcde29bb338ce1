/* Stand-in for the host: a field of an elf page, taken from the page's field pool; a locked field shows its text in the field's colour. */
package so.kernel.client.elf;

import java.awt.Color;

import javax.swing.JTextField;

public class ElfField extends JTextField {
	public Color getDisabledTextColor() {
		return getForeground();
	}
}
