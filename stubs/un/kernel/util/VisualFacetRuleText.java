/*
 * Stand-in for the host: binds a rule text pane to a field; the text is taken when the pane loses
 * focus.
 */
package un.kernel.util;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;

public class VisualFacetRuleText extends VisualFacet {
	public VisualFacetRuleText(DataField data, final RuleTextPane pane) {
		super(data, pane);
		takeOnLeave(pane, () -> commit(pane.getText()));
	}

	protected void show(Object content) {
		String text = content == null ? "" : content.toString();
		if (!text.equals(((RuleTextPane) component).getText()))
			((RuleTextPane) component).setText(text);
	}
}
