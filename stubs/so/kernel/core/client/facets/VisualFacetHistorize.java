/*
 * Stand-in for the host: a combo box offering the rows of a reference table valid at the working
 * date (a DefaultHistorizeModel); choosing a row puts the value of the model's value column into
 * the field.
 */
package so.kernel.core.client.facets;

import javax.swing.JComboBox;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import so.kernel.core.ht.DefaultHistorizeModel;

public class VisualFacetHistorize extends VisualFacet {
	private final DefaultHistorizeModel model;
	private boolean showing;

	public VisualFacetHistorize(DataField data, final JComboBox<Object> comboBox, final DefaultHistorizeModel model, String layout) {
		super(data, comboBox);
		this.model = model;
		for (int r = 0; r < model.getRowCount(); r++)
			comboBox.addItem(model.getValueAt(r, model.getValueColumn()));
		comboBox.setSelectedIndex(-1);
		comboBox.addActionListener(e -> {
			if (!showing && comboBox.getSelectedItem() != null)
				commit(comboBox.getSelectedItem());
		});
	}

	protected void show(Object content) {
		showing = true;
		((JComboBox<?>) component).setSelectedItem(content);
		showing = false;
	}
}
