/* Stand-in for the host: a translatable text with an argument ({0}). */
package so.i18n;

import java.text.MessageFormat;

public class IntlFormat {
	public static String createMessage(String bundle, String key, Object argument) {
		// an array holds the arguments {0}, {1}, ...
		return MessageFormat.format(IntlObj.createMessage(bundle, key),
				argument instanceof Object[] ? (Object[]) argument : new Object[] {argument});
	}
}
