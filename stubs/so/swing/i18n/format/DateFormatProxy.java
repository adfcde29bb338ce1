/* Stand-in for the host: a date format in a named pattern, lenient off. */
package so.swing.i18n.format;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatProxy extends DateFormat {
	private final SimpleDateFormat format;

	public DateFormatProxy(String pattern) {
		format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		setCalendar(format.getCalendar());
		setNumberFormat(format.getNumberFormat());
	}

	public StringBuffer format(Date date, StringBuffer to, FieldPosition pos) {
		return format.format(date, to, pos);
	}

	public Date parse(String source, ParsePosition pos) {
		return format.parse(source, pos);
	}
}
