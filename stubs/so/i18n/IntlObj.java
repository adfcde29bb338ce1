/* Stand-in for the host: a translatable text; the keys are the English texts, so a message is its key. */
package so.i18n;

public class IntlObj {
	private final String text;

	public IntlObj(String text) {
		this.text = text;
	}

	public static String createMessage(String bundle, String key) {
		return key;
	}

	public String toString() {
		return text;
	}
}
