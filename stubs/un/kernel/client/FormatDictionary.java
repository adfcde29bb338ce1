/* Stand-in for the host: the named formats; the date pattern "Date" is dd/MM/yyyy, any other name is a pattern itself. */
package un.kernel.client;

import java.text.DateFormat;

import so.swing.i18n.format.DateFormatProxy;

public class FormatDictionary {
	private static final FormatDictionary instance = new FormatDictionary();

	public static FormatDictionary getInstance() {
		return instance;
	}

	public DateFormat getDateFormat(String name) {
		return new DateFormatProxy("Date".equals(name) ? "dd/MM/yyyy" : name);
	}
}
