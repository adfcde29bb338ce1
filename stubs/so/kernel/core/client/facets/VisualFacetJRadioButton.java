/* Stand-in for the host: a radio button bound to a field that is true while the button is selected. */
package so.kernel.core.client.facets;

import java.awt.event.ItemEvent;

import javax.swing.JToggleButton;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;

public class VisualFacetJRadioButton extends VisualFacet {
	public VisualFacetJRadioButton(DataField data, JToggleButton button) {
		super(data, button);
		button.addItemListener(e -> commit(e.getStateChange() == ItemEvent.SELECTED));
	}

	protected void show(Object content) {
		boolean selected = Boolean.TRUE.equals(content);
		if (((JToggleButton) component).isSelected() != selected)
			((JToggleButton) component).setSelected(selected);
	}
}
