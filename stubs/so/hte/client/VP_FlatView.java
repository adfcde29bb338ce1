/* Stand-in for the host: the flat view: the rows of the historized table in a grid. */
package so.hte.client;

import java.awt.BorderLayout;

import so.hte.D_HTE;
import so.hte.RestrictedDataPage;
import so.kernel.client.BackgroundScrollPane;
import so.swing.KTable;

public class VP_FlatView extends HTE_VisualPage {
	public VP_FlatView() {
		setLayout(new BorderLayout());
		BackgroundScrollPane scroll = new BackgroundScrollPane(table);
		scroll.setOpaque(false);
		scroll.getViewport().setOpaque(false);
		add(scroll, BorderLayout.CENTER);
	}

	public KTable getTable() {
		return table;
	}

	public RestrictedDataPage getRestrictedPage() {
		return ((D_HTE) getVisualDocument().getDocument()).getRestrictedPage();
	}

	public boolean isEditable() {
		return true;
	}

	/** Selects the cell and scrolls it into view. */
	public void jumpToCell(int row, int column, boolean toggle, boolean extend) {
		if (row < 0 || row >= table.getRowCount())
			return;
		table.changeSelection(row, table.convertColumnIndexToView(column), toggle, extend);
		table.scrollRectToVisible(table.getCellRect(row, 0, true));
	}
}
