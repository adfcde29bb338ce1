/* Stand-in for the host: the kernel's tabbed pane. */
package so.swing;

import javax.swing.JTabbedPane;

public class KTabbedPane extends JTabbedPane {
}
