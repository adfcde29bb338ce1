/* Stand-in for the host: a text field bound to a numeric field (a BigDecimal). */
package so.kernel.core.client.facets;

import java.math.BigDecimal;

import javax.swing.JTextField;

import so.kernel.core.DataField;

public class VisualFacetNumeric extends VisualFacetText {
	public VisualFacetNumeric(DataField data, JTextField field) {
		super(data, field, null);
	}

	/** An empty text is no number; a text that is no number leaves the field in error. */
	protected Object parse(String text) {
		if (text.trim().isEmpty())
			return null;
		try {
			return new BigDecimal(text.trim());
		} catch (NumberFormatException e) {
			data.setMessage("Invalid number: " + text, 4);
			return data.getContent();
		}
	}

	protected String format(Object content) {
		return content instanceof BigDecimal ? ((BigDecimal) content).toPlainString() : super.format(content);
	}
}
