/* Stand-in for the host: a scrolled text area bound to a text field; the value is taken when it loses focus. */
package so.kernel.core.client.facets;

import javax.swing.JTextArea;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import so.swing.KTextAreaScroll;
import un.kernel.core.client.format.TextPatternFormatter;

public class VisualFacetMemo extends VisualFacet {
	public VisualFacetMemo(DataField data, KTextAreaScroll scroll, String pattern) {
		super(data, scroll);
		final JTextArea area = scroll.getTextArea();
		if (pattern != null)
			area.setDocument(new TextDocument(new TextPatternFormatter(pattern)));
		takeOnLeave(area, () -> commit(area.getText()));
	}

	protected void show(Object content) {
		JTextArea area = ((KTextAreaScroll) component).getTextArea();
		String text = content == null ? "" : content.toString();
		if (!text.equals(area.getText()))
			area.setText(text);
	}
}
