/*
 * Stand-in for the host: the table model between a grid and its data, which maps the rows shown to
 * the data's rows. The host's sorting by a column is not rebuilt: the rows show in the data's order.
 */
package so.util;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableSorter extends AbstractTableModel {
	private final TableModel model;

	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(e -> fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType())));
	}

	public int getOriginalIndex(int row) {
		return row;
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(row, column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(row, column);
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, row, column);
	}
}
