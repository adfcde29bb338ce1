/* Stand-in for the host: the kernel's table. */
package so.swing;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class KTable extends JTable {
	public KTable() {
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setSurrendersFocusOnKeystroke(true);
	}
}
