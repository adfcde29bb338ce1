/* Stand-in for the host: a table model that shows another one's rows sorted by a column. */
package so.util;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableSorter extends AbstractTableModel {
	private final TableModel model;
	private Integer[] index = new Integer[0];
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSorter(TableModel model) {
		this.model = model;
		// A changed cell keeps the order, so the selection stays; any other change sorts again.
		model.addTableModelListener(e -> {
			if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() == e.getLastRow() && e.getFirstRow() >= 0
					&& e.getFirstRow() < index.length) {
				int row = Arrays.asList(index).indexOf(e.getFirstRow());
				fireTableChanged(new TableModelEvent(this, row, row, e.getColumn()));
			} else {
				sort();
				fireTableDataChanged();
			}
		});
	}

	/** Sorts by the column; a second click on the same column reverses the order. */
	public void sortByColumn(int column) {
		ascending = column != sortColumn || !ascending;
		sortColumn = column;
		sort();
		fireTableDataChanged();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void sort() {
		index = new Integer[model.getRowCount()];
		for (int i = 0; i < index.length; i++)
			index[i] = i;
		if (sortColumn < 0)
			return;
		Comparator<Integer> byValue = Comparator.comparing(r -> (Comparable) model.getValueAt(r, sortColumn),
				Comparator.nullsFirst(Comparator.naturalOrder()));
		Arrays.sort(index, ascending ? byValue : byValue.reversed());
	}

	public int getOriginalIndex(int row) {
		return index[row];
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
		return model.isCellEditable(index[row], column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(index[row], column);
	}

	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, index[row], column);
	}
}
