/* Stand-in for the host: the kernel's text field. */
package so.swing;

import javax.swing.JTextField;

public class KTextField extends JTextField {
}
