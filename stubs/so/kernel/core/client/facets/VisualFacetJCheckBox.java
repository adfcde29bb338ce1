/* Stand-in for the host: a check box bound to a field that is true while the box is ticked. */
package so.kernel.core.client.facets;

import javax.swing.JCheckBox;

import so.kernel.core.DataField;

public class VisualFacetJCheckBox extends VisualFacetJRadioButton {
	public VisualFacetJCheckBox(DataField data, JCheckBox box) {
		super(data, box);
	}
}
