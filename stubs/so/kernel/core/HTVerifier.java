/* Stand-in for the host: answers questions on the rows of reference tables valid at a date. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import so.hte.D_HTE;
import so.kernel.server.ReferenceServer;

public class HTVerifier {
	public boolean contains(String table, Date date, String[] columns, Object[] values) {
		return !ReferenceServer.get().select(table, date, columns, values).isEmpty();
	}

	/** The values of column in the matching rows. */
	public Iterator find(String table, Date date, String column, String[] columns, Object[] values) {
		List<Object> result = new ArrayList<>();
		for (Map<String, Object> row : ReferenceServer.get().select(table, date, columns, values))
			result.add(row.get(column));
		return result.iterator();
	}

	public Iterator find(String table, Date date, String column, String keyColumn, Object keyValue) {
		return find(table, date, column, new String[] {keyColumn}, new Object[] {keyValue});
	}

	public void closeIterator(Iterator iterator) {
	}

	public static class HTVerifierFactory {
		private static final HTVerifierFactory current = new HTVerifierFactory();

		public static HTVerifierFactory getCurrentFactory() {
			return current;
		}

		public HTVerifier getVerifier(D_HTE doc) {
			return new HTVerifier();
		}
	}
}
