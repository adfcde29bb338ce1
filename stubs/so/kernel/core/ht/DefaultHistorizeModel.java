/*
 * Stand-in for the host: the rows of a reference table valid at a date, columns ordered keys,
 * VALID_FROM, VALID_TO, then the others; valueColumn is the column whose value fills a field.
 */
package so.kernel.core.ht;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import so.kernel.server.ReferenceServer;

public class DefaultHistorizeModel {
	private final String table;
	private List<String> columns;
	private final List<Object[]> rows = new ArrayList<>();
	private final int valueColumn;

	public DefaultHistorizeModel(String table, Date date, int valueColumn) {
		this.table = table;
		this.valueColumn = valueColumn;
		read(date);
	}

	/** Reads the rows valid at the date again. */
	public void read(Date date) {
		columns = ReferenceServer.get().lookupColumns(table);
		rows.clear();
		for (Map<String, Object> row : ReferenceServer.get().rows(table, date).values()) {
			Object[] values = new Object[columns.size()];
			for (int i = 0; i < values.length; i++)
				values[i] = row.get(columns.get(i));
			rows.add(values);
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public int getColumnIndex(String name) {
		return columns.indexOf(name);
	}

	public Object getValueAt(int row, int column) {
		return rows.get(row)[column];
	}

	public int getValueColumn() {
		return valueColumn;
	}
}
