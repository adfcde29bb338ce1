/*
 * Stand-in for the host's server: keeps each reference table's rows with VALID_FROM and VALID_TO
 * and writes them all to one data file, named by the system property "asyref.data" (default
 * .asyref/data.ser under the user's home), so saved rows are there after a restart. Each save that
 * changes rows is logged there too (ViewReader).
 */
package so.kernel.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.rules.DocumentRead_Item;

public final class ReferenceServer {
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";

	/** One table: its columns, its keys and its rows by id. */
	static final class Table implements Serializable {
		private static final long serialVersionUID = 1L;
		String[] columns = new String[0];
		String[] keys = new String[0];
		final Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
	}

	private static ReferenceServer instance;
	private final File file;
	private Map<String, Table> tables = new HashMap<>();
	private long nextId = 1;

	private ReferenceServer(File file) {
		this.file = file;
	}

	public static synchronized ReferenceServer get() {
		if (instance == null) {
			String path = System.getProperty("asyref.data",
					System.getProperty("user.home") + File.separator + ".asyref" + File.separator + "data.ser");
			instance = new ReferenceServer(new File(path));
			instance.read();
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	private void read() {
		if (!file.exists())
			return;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			nextId = in.readLong();
			tables = (Map<String, Table>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot read the data file " + file, e);
		}
	}

	private void write() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeLong(nextId);
			out.writeObject(tables);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write the data file " + file, e);
		}
	}

	private Table table(String name) {
		return tables.computeIfAbsent(name, k -> new Table());
	}

	static boolean validAt(Map<String, Object> row, Date date) {
		return validIn(row, date, date);
	}

	/** Valid on some day of the period; a null end of the period leaves that side open. */
	static boolean validIn(Map<String, Object> row, Date from, Date to) {
		Date start = (Date) row.get(VALID_FROM);
		Date end = (Date) row.get(VALID_TO);
		return (to == null || start == null || !start.after(to)) && (from == null || end == null || !end.before(from));
	}

	/** The rows of the table valid at the date, by id, each a map of column to value. */
	public synchronized Map<Long, Map<String, Object>> rows(String table, Date date) {
		Map<Long, Map<String, Object>> result = new LinkedHashMap<>();
		Table t = tables.get(table);
		if (t != null)
			for (Map.Entry<Long, Map<String, Object>> e : t.rows.entrySet())
				if (validAt(e.getValue(), date))
					result.put(e.getKey(), new HashMap<>(e.getValue()));
		return result;
	}

	/**
	 * Stores the changed rows (id 0 for a new one) and removes the deleted ids; returns the ids of
	 * the changed rows in their order.
	 */
	public synchronized long[] save(String table, String[] columns, String[] keys, List<Long> ids,
			List<Map<String, Object>> changed, List<Long> deleted) {
		Table t = table(table);
		t.columns = columns;
		t.keys = keys;
		long[] result = new long[changed.size()];
		for (int i = 0; i < result.length; i++) {
			long id = ids.get(i) == 0 ? nextId++ : ids.get(i);
			t.rows.put(id, new HashMap<>(changed.get(i)));
			result[i] = id;
		}
		ViewReader.log(table(ViewReader.LOG_TABLE), table, t, ids, changed, deleted);
		for (Long id : deleted)
			t.rows.remove(id);
		write();
		return result;
	}

	/** The rows of the table valid on some day of the period; a null end leaves that side open. */
	public synchronized List<Map<String, Object>> rowsIn(String table, Date from, Date to) {
		List<Map<String, Object>> result = new ArrayList<>();
		Table t = tables.get(table);
		if (t != null)
			for (Map<String, Object> row : t.rows.values())
				if (validIn(row, from, to))
					result.add(new HashMap<>(row));
		return result;
	}

	/** The rows valid at the date whose columns hold the given values. */
	public synchronized List<Map<String, Object>> select(String table, Date date, String[] columns, Object[] values) {
		List<Map<String, Object>> result = new ArrayList<>();
		for (Map<String, Object> row : rows(table, date).values()) {
			boolean match = true;
			for (int i = 0; i < columns.length && match; i++)
				match = String.valueOf(row.get(columns[i])).equals(String.valueOf(values[i]));
			if (match)
				result.add(row);
		}
		return result;
	}

	/** The columns of the table in the order of the lookup models: keys, VALID_FROM, VALID_TO, the others. */
	public synchronized List<String> lookupColumns(String table) {
		Table t = table(table);
		List<String> result = new ArrayList<>(List.of(t.keys));
		result.add(VALID_FROM);
		result.add(VALID_TO);
		for (String c : t.columns)
			if (!result.contains(c))
				result.add(c);
		return result;
	}

	/**
	 * Middle events: 1429 checks the company code of the data set among the companies valid now;
	 * 1601 to 1603 read the record views (ViewReader).
	 */
	public DataSet middleEvent(int id, DataSet data) {
		if (ViewReader.reads(id))
			return ViewReader.read(this, id, data);
		if (id != 1429)
			throw new IllegalArgumentException("Unknown middle event " + id);
		List<Map<String, Object>> found = select("UN_CMP_TAB", new Date(), new String[] {"CMP_COD"},
				new Object[] {data.de("CMP_COD").getContent()});
		DataSet answer = new DataSet();
		if (!found.isEmpty())
			for (Map.Entry<String, Object> e : found.get(0).entrySet())
				answer.tmp(e.getKey()).tryToSetOriginalContent(e.getValue());
		DataSet result = new DataSet();
		result.tryToSetOriginalContent(new DocumentRead_Item(found.isEmpty() ? DocumentRead_Item.NOT_FOUND : DocumentRead_Item.FOUND, answer));
		return result;
	}
}
