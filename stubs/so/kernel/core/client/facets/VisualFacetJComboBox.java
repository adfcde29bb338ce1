/* Stand-in for the host: a combo box bound to a field: the labels are shown, the codes stored. */
package so.kernel.core.client.facets;

import java.util.Arrays;

import javax.swing.JComboBox;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;

public class VisualFacetJComboBox<T extends JComboBox> extends VisualFacet {
	private final Object[] codes;
	private boolean showing;

	@SuppressWarnings("unchecked")
	public VisualFacetJComboBox(DataField data, T comboBox, Object[] codes, String[] labels) {
		super(data, comboBox);
		this.codes = codes;
		comboBox.removeAllItems();
		for (String label : labels)
			comboBox.addItem(label);
		comboBox.setSelectedIndex(-1);
		comboBox.addActionListener(e -> {
			if (!showing && comboBox.getSelectedIndex() >= 0)
				commit(codes[comboBox.getSelectedIndex()]);
		});
	}

	/** Selects the label of the field's code; nothing when the code is not among them. */
	protected void show(Object content) {
		int i = content == null ? -1 : Arrays.asList(codes).indexOf(content);
		if (i < 0 && content != null)
			for (int c = 0; c < codes.length; c++)
				if (String.valueOf(codes[c]).equals(content.toString()))
					i = c;
		showing = true;
		((JComboBox<?>) component).setSelectedIndex(i);
		showing = false;
	}
}
