/* Stand-in for the host: the named formats; the date pattern "Date" is dd/MM/yyyy, "Date_with_Time" dd/MM/yyyy HH:mm:ss, any other name is a pattern itself. */
package un.kernel.client;

import java.text.DateFormat;

import so.swing.i18n.format.DateFormatProxy;

public class FormatDictionary {
	private static final FormatDictionary instance = new FormatDictionary();

	public static FormatDictionary getInstance() {
		return instance;
	}

	public DateFormat getDateFormat(String name) {
		if ("Date_with_Time".equals(name))
			return new DateFormatProxy("dd/MM/yyyy HH:mm:ss");
		return new DateFormatProxy("Date".equals(name) ? "dd/MM/yyyy" : name);
	}
}
