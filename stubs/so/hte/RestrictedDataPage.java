/* Stand-in for the host: the rows of a historized table valid at the working date. */
package so.hte;

import java.util.ArrayList;
import java.util.List;

public class RestrictedDataPage {
	final List<TableRow> rows = new ArrayList<>();
	final List<TableRow> deleted = new ArrayList<>();
	private final ErrorContainer errors = new ErrorContainer();

	public TableRow get(int row) {
		return rows.get(row);
	}

	public int size() {
		return rows.size();
	}

	public int findRow(TableRow row) {
		return rows.indexOf(row);
	}

	public ErrorContainer getErrorContainer() {
		return errors;
	}
}
