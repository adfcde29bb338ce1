/* Stand-in for the host: the kernel's table. */
package so.swing;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

import so.kernel.core.VisualFacet;

public class KTable extends JTable {
	public KTable() {
		// Selecting the selected row again is told too, so its listeners show that row again.
		setSelectionModel(new DefaultListSelectionModel() {
			public void setSelectionInterval(int anchor, int lead) {
				boolean same = getMinSelectionIndex() == Math.min(anchor, lead) && getMaxSelectionIndex() == Math.max(anchor, lead);
				super.setSelectionInterval(anchor, lead);
				if (same)
					fireValueChanged(Math.min(anchor, lead), Math.max(anchor, lead), false);
			}
		});
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setSurrendersFocusOnKeystroke(true);
	}

	/** A press on the grid takes what is being typed in the form before another row is selected. */
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
			VisualFacet.takeTyped();
		super.processMouseEvent(e);
	}

	/**
	 * A listener told of the new cell editor ("tableCellEditor") may cancel it at once: the cell is
	 * then not edited.
	 */
	public boolean editCellAt(int row, int column, EventObject e) {
		TableCellEditor editor = getCellEditor(row, column);
		final boolean[] cancelled = {false};
		CellEditorListener listener = new CellEditorListener() {
			public void editingStopped(ChangeEvent ce) {
			}

			public void editingCanceled(ChangeEvent ce) {
				cancelled[0] = true;
			}
		};
		if (editor != null)
			editor.addCellEditorListener(listener);
		boolean editing = super.editCellAt(row, column, e);
		if (editor != null)
			editor.removeCellEditorListener(listener);
		if (editing && cancelled[0]) {
			removeEditor();
			return false;
		}
		return editing;
	}
}
