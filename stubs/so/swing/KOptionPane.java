/* Stand-in for the host: the kernel's message dialogs, shown as JOptionPane dialogs. */
package so.swing;

import javax.swing.JOptionPane;

public class KOptionPane extends JOptionPane {
}
