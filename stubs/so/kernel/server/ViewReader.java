/*
 * Stand-in for the host's server: the record views (a company, a region, the latest change logged
 * for a table) read as middle events, and the change log, kept as the rows of LOG_TABLE in the
 * data file.
 */
package so.kernel.server;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.rules.DocumentRead_Item;

final class ViewReader {
	static final int COMPANY = 1601;
	static final int REGION = 1602;
	static final int LOG = 1603;
	static final String LOG_TABLE = "LOG_TABLE";

	/** The view's fields (paths) and the columns that fill them. */
	private static final String[][] COMPANY_FIELDS = {{"NAM", "CMP_NAM"}, {"COD", "CMP_COD"},
			{"DAT.BEG", ReferenceServer.VALID_FROM}, {"DAT.END", ReferenceServer.VALID_TO}, {"AD1", "CMP_ADR"},
			{"AD2", "CMP_AD2"}, {"AD3", "CMP_AD3"}, {"AD4", "CMP_AD4"}, {"TEL", "CMP_TEL"}, {"FAX", "CMP_FAX"},
			{"TEX", "CMP_TLX"}};
	private static final String[][] REGION_FIELDS = {{"CTY.COD", "CTY_COD"}, {"REG.COD", "REG_COD"},
			{"DAT.BEG", ReferenceServer.VALID_FROM}, {"DAT.END", ReferenceServer.VALID_TO}, {"REG.NAM", "REG_DSC"}};
	private static final String[][] LOG_FIELDS = {{"USR_NAM", "USR_NAM"}, {"TAB_NAM", "TAB_NAM"},
			{"UPD_DAT", "UPD_DAT"}, {"LOG_TXT", "LOG_TXT"}};

	private ViewReader() {
	}

	static boolean reads(int id) {
		return id == COMPANY || id == REGION || id == LOG;
	}

	/**
	 * The record of the key: the company (COD) or region (CTY.COD, REG.COD) valid now, or the
	 * latest change logged for a table (TAB_NAM). Answers FOUND with the view's fields, or NOT_FOUND.
	 */
	static DataSet read(ReferenceServer server, int id, DataSet key) {
		Date now = new Date();
		List<Map<String, Object>> found;
		String[][] fields;
		if (id == COMPANY) {
			found = server.select("UN_CMP_TAB", now, new String[] {"CMP_COD"}, new Object[] {key.de("COD").getContent()});
			fields = COMPANY_FIELDS;
		} else if (id == REGION) {
			found = server.select("UN_REG_TAB", now, new String[] {"CTY_COD", "REG_COD"},
					new Object[] {key.de("CTY.COD").getContent(), key.de("REG.COD").getContent()});
			fields = REGION_FIELDS;
		} else {
			found = server.select(LOG_TABLE, now, new String[] {"TAB_NAM"}, new Object[] {key.de("TAB_NAM").getContent()});
			fields = LOG_FIELDS;
		}
		DataSet answer = new DataSet();
		if (!found.isEmpty()) {
			Map<String, Object> row = found.get(found.size() - 1);
			for (String[] f : fields)
				answer.tmp(f[0]).tryToSetOriginalContent(row.get(f[1]));
			if (id == COMPANY)
				answer.tmp("STA").tryToSetOriginalContent(Integer.valueOf(1).equals(row.get("CMP_STA")));
		}
		DataSet result = new DataSet();
		result.tryToSetOriginalContent(new DocumentRead_Item(found.isEmpty() ? DocumentRead_Item.NOT_FOUND : DocumentRead_Item.FOUND, answer));
		return result;
	}

	/**
	 * Logs a save of the table that changes or deletes rows: the user, the table, the time and the
	 * rows by their keys. Called before the deleted rows are removed.
	 */
	static void log(ReferenceServer.Table log, String table, ReferenceServer.Table t, List<Long> ids,
			List<Map<String, Object>> changed, List<Long> deleted) {
		List<String> added = new ArrayList<>(), updated = new ArrayList<>(), removed = new ArrayList<>();
		for (int i = 0; i < changed.size(); i++)
			(ids.get(i) == 0 ? added : updated).add(key(t, changed.get(i)));
		for (Long id : deleted)
			removed.add(key(t, t.rows.get(id)));
		String text = part("Added", added) + part("Changed", updated) + part("Deleted", removed);
		if (text.isEmpty())
			return;
		Map<String, Object> entry = new HashMap<>();
		entry.put("USR_NAM", System.getProperty("user.name"));
		entry.put("TAB_NAM", table);
		entry.put("UPD_DAT", new Date());
		entry.put("LOG_TXT", text.trim());
		log.rows.put((long) log.rows.size() + 1, entry);
	}

	private static String key(ReferenceServer.Table t, Map<String, Object> row) {
		StringBuilder s = new StringBuilder();
		for (String k : t.keys)
			s.append(s.length() > 0 ? "/" : "").append(row.get(k));
		return s.toString();
	}

	private static String part(String what, List<String> keys) {
		return keys.isEmpty() ? "" : what + ": " + String.join(", ", keys) + ". ";
	}
}
