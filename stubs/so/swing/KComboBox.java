/* Stand-in for the host: the kernel's combo box. */
package so.swing;

import javax.swing.JComboBox;

public class KComboBox extends JComboBox<Object> {
}
