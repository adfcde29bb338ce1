/*
 * Stand-in for the host: the document of one historized reference table: its name, its columns,
 * its keys, and the rows valid at the working date (ds("normal").de("WDE")), loaded from and saved
 * to the server.
 */
package so.hte;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.ht.DefaultHistorizeModel;
import so.kernel.server.ReferenceServer;

public class D_HTE extends KDocument {
	public static final String VALID_FROM = ReferenceServer.VALID_FROM;
	public static final String VALID_TO = ReferenceServer.VALID_TO;

	private final String tableName;
	private final String[] columns;
	private final String[] keys;
	private final RestrictedDataPage page = new RestrictedDataPage();
	private final Map<Integer, List<CellVerifierRule>> verifiers = new HashMap<>();
	private List<String> ignored = new ArrayList<>();

	public D_HTE(String tableName, String[] columns, String[] keys) {
		this.tableName = tableName;
		this.columns = columns;
		this.keys = keys;
		segTmp("normal").tmp("WDE").tryToSetOriginalContent(today());
	}

	public static Date today() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public String getTableName() {
		return tableName;
	}

	public Date getWorkingDate() {
		return (Date) getNormal().de("WDE").getContent();
	}

	public DataSet getNormal() {
		return ds("normal");
	}

	public int getColumnCount() {
		return columns.length;
	}

	public String getColumnIdAt(int column) {
		return columns[column];
	}

	/** The document columns, then VALID_FROM and VALID_TO; -1 for an unknown name. */
	public int getColumnIndex(String name) {
		if (VALID_FROM.equals(name))
			return columns.length;
		if (VALID_TO.equals(name))
			return columns.length + 1;
		return Arrays.asList(columns).indexOf(name);
	}

	public boolean isKey(int column) {
		return column < columns.length && Arrays.asList(keys).contains(columns[column]);
	}

	/** Columns the editor shows but the table does not hold: they are never written to the server. */
	public void setColumnsToIgnore(String[] ids) {
		ignored = Arrays.asList(ids);
	}

	public RestrictedDataPage getRestrictedPage() {
		return page;
	}

	public void addCellVerifierAtColumn(int column, CellVerifierRule rule) {
		verifiers.computeIfAbsent(column, k -> new ArrayList<>()).add(rule);
	}

	public void fireCellVerify(int row, int column) {
		List<CellVerifierRule> list = verifiers.get(column);
		if (list != null && row >= 0 && row < page.size())
			for (CellVerifierRule r : new ArrayList<>(list))
				r.verify(page.get(row).get(column), page, row, column);
	}

	public void fireRowVerify(int row) {
		for (int c = 0; c < columns.length + 2; c++)
			fireCellVerify(row, c);
	}

	public DefaultHistorizeModel ht(String table, int valueColumn) {
		return new DefaultHistorizeModel(table, getWorkingDate(), valueColumn);
	}

	/** Reads the rows valid at the working date. */
	public void load() {
		page.rows.clear();
		page.deleted.clear();
		page.getErrorContainer().cleanAll();
		for (Map.Entry<Long, Map<String, Object>> e : ReferenceServer.get().rows(tableName, getWorkingDate()).entrySet()) {
			Object[] values = new Object[columns.length + 2];
			for (int c = 0; c < values.length; c++)
				values[c] = e.getValue().get(c < columns.length ? columns[c] : c == columns.length ? VALID_FROM : VALID_TO);
			page.rows.add(new TableRow(e.getKey(), values));
		}
	}

	/** Adds a new row starting at the working date; returns its index. */
	public int newRow() {
		Object[] values = new Object[columns.length + 2];
		values[columns.length] = getWorkingDate();
		page.rows.add(new TableRow(0, values));
		return page.size() - 1;
	}

	public void deleteRow(int row) {
		TableRow r = page.rows.remove(row);
		if (!r.isNew())
			page.deleted.add(r);
	}

	/** Ends the row's validity at the working date. */
	public void terminateRow(int row) {
		page.get(row).set(columns.length + 1, getWorkingDate());
	}

	/**
	 * Verifies the document, refuses rows whose key or starting date is empty and any field left
	 * in error, then stores the changes and reads the rows again. Returns false when refused.
	 */
	public boolean save() {
		fire(new KernelEvent(this, KernelEventConstants.DOCUMENT_VERIFY));
		boolean ok = !hasError(this);
		for (int i = 0; i < page.size(); i++) {
			TableRow row = page.get(i);
			if (!row.isChanged())
				continue;
			for (int c = 0; c <= columns.length; c++)
				if ((c == columns.length || isKey(c)) && (row.get(c) == null || "".equals(row.get(c).toString().trim()))) {
					page.getErrorContainer().setMessage(i, c, 4, new IntlObj(IntlObj.createMessage("so.hte", "Field cannot be empty")));
					ok = false;
				}
		}
		if (!ok)
			return false;
		List<Long> ids = new ArrayList<>();
		List<Map<String, Object>> changed = new ArrayList<>();
		for (TableRow row : page.rows)
			if (row.isChanged()) {
				Map<String, Object> values = new HashMap<>();
				for (int c = 0; c < columns.length + 2; c++)
					if (c >= columns.length || !ignored.contains(columns[c]))
						values.put(c < columns.length ? columns[c] : c == columns.length ? VALID_FROM : VALID_TO, row.get(c));
				ids.add(row.id);
				changed.add(values);
			}
		List<Long> deleted = new ArrayList<>();
		for (TableRow row : page.deleted)
			deleted.add(row.id);
		List<String> stored = new ArrayList<>(Arrays.asList(columns));
		stored.removeAll(ignored);
		ReferenceServer.get().save(tableName, stored.toArray(new String[0]), keys, ids, changed, deleted);
		load();
		return true;
	}

	private static boolean hasError(DataSet set) {
		for (DataField f : set.elements())
			if (f.getMessageStatus() == 4 || f instanceof DataSet && hasError((DataSet) f))
				return true;
		return false;
	}
}
