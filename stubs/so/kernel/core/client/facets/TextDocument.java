/* Stand-in for the host: a text field's content limited by a text pattern. */
package so.kernel.core.client.facets;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import un.kernel.core.client.format.TextPatternFormatter;

public class TextDocument extends PlainDocument {
	private final TextPatternFormatter format;

	public TextDocument(TextPatternFormatter format) {
		this.format = format;
	}

	public void insertString(int offset, String text, AttributeSet a) throws BadLocationException {
		if (text == null)
			return;
		text = format.filter(text);
		int room = format.getMaximumLength() - getLength();
		if (room < text.length())
			text = text.substring(0, Math.max(room, 0));
		super.insertString(offset, text, a);
	}
}
