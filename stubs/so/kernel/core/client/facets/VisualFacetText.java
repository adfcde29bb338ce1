/* Stand-in for the host: a text field bound to a data field; the value is taken on Enter or when the field loses focus. */
package so.kernel.core.client.facets;

import javax.swing.JTextField;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import un.kernel.core.client.format.TextPatternFormatter;

public class VisualFacetText extends VisualFacet {
	public VisualFacetText(DataField data, JTextField field, String pattern) {
		super(data, field);
		if (pattern != null)
			field.setDocument(new TextDocument(new TextPatternFormatter(pattern)));
		listen(field);
	}

	protected VisualFacetText(DataField data, javax.swing.JComponent component) {
		super(data, component);
	}

	protected void listen(final JTextField field) {
		field.addActionListener(e -> commit(parse(field.getText())));
		// on leaving, only a text other than the one shown is taken: the form may have been
		// refilled since
		takeOnLeave(field, () -> {
			if (!field.getText().equals(format(data.getContent())))
				commit(parse(field.getText()));
		});
	}

	protected JTextField field() {
		return (JTextField) component;
	}

	protected Object parse(String text) {
		return text;
	}

	protected String format(Object content) {
		return content == null ? "" : content.toString();
	}

	protected void show(Object content) {
		String text = format(content);
		if (!text.equals(field().getText()))
			field().setText(text);
	}
}
