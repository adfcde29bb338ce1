/* Stand-in for the host: a date box (KPopupBox) or a text field bound to a date field in a date format. */
package so.kernel.core.client.facets;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import so.kernel.core.DataField;
import so.swing.KPopupBox;

public class VisualFacetDate extends VisualFacetText {
	protected final DateFormat format;

	public VisualFacetDate(DataField data, JComponent dateBox, DateFormat format) {
		super(data, dateBox);
		this.format = format;
		listen(field());
	}

	protected JTextField field() {
		return component instanceof KPopupBox ? ((KPopupBox) component).getTextField() : (JTextField) component;
	}

	/** An empty text is no date; a text the format does not read leaves the field in error. */
	protected Object parse(String text) {
		if (text.trim().isEmpty())
			return null;
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			data.setMessage("Invalid date: " + text, 4);
			return data.getContent();
		}
	}

	protected String format(Object content) {
		return content instanceof Date ? format.format((Date) content) : "";
	}
}
