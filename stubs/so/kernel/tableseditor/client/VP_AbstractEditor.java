/* Stand-in for the host: a page that shows a table editor's grid. */
package so.kernel.tableseditor.client;

import so.kernel.client.KVisualPage;
import so.swing.KTable;

public class VP_AbstractEditor extends KVisualPage {
	protected final KTable table = new KTable();

	public void setRowMargin(int margin) {
		table.setRowMargin(margin);
	}

	public void setRowHeight(int height) {
		table.setRowHeight(height);
	}
}
