/*
 * Stand-in for the host: a text pattern such as "UN17" or "X35": the number is the length, a U
 * makes the text upper case, an N alone ("N4") allows digits only.
 */
package un.kernel.core.client.format;

public class TextPatternFormatter {
	private final int maximumLength;
	private final boolean upperCase;
	private final boolean digitsOnly;

	public TextPatternFormatter(String pattern) {
		String digits = pattern.replaceAll("\\D", "");
		maximumLength = digits.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(digits);
		String letters = pattern.replaceAll("[^A-Za-z]", "");
		upperCase = letters.contains("U");
		digitsOnly = letters.equals("N");
	}

	public int getMaximumLength() {
		return maximumLength;
	}

	public String filter(String text) {
		if (digitsOnly)
			text = text.replaceAll("\\D", "");
		return upperCase ? text.toUpperCase() : text;
	}
}
