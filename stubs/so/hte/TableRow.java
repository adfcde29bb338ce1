/* Stand-in for the host: one row of a historized table: its columns, then VALID_FROM and VALID_TO. */
package so.hte;

import java.util.Arrays;
import java.util.Date;

public class TableRow {
	long id;
	private final Object[] values;
	private final Object[] original;

	public TableRow(long id, Object[] values) {
		this.id = id;
		this.values = values;
		this.original = values.clone();
	}

	public Object get(int column) {
		return values[column];
	}

	public void set(int column, Object value) {
		values[column] = value;
	}

	/** The value as stored on the server; null for a new row. */
	public Object getOriginal(int column) {
		return id == 0 ? null : original[column];
	}

	public Date getStartTime() {
		return (Date) values[values.length - 2];
	}

	public boolean isNew() {
		return id == 0;
	}

	public boolean isChanged() {
		return isNew() || !Arrays.equals(values, original);
	}
}
