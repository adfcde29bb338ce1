/*
 * Stand-in for the host: an editable combo box bound to a text field; the values entered are kept
 * in a named history (shared by the boxes of that name) and offered in the list.
 */
package so.kernel.core.client.facets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import un.kernel.core.client.format.TextPatternFormatter;

public class VisualFacetTextHistory extends VisualFacet {
	private static final Map<String, List<String>> histories = new HashMap<>();
	private final List<String> history;
	private boolean showing;

	public VisualFacetTextHistory(DataField data, final JComboBox<Object> comboBox, String pattern, String historyName) {
		super(data, comboBox);
		history = histories.computeIfAbsent(historyName, k -> new ArrayList<>());
		comboBox.setEditable(true);
		final JTextField field = (JTextField) comboBox.getEditor().getEditorComponent();
		if (pattern != null)
			field.setDocument(new TextDocument(new TextPatternFormatter(pattern)));
		for (String s : history)
			comboBox.addItem(s);
		comboBox.setSelectedIndex(-1);
		comboBox.addActionListener(e -> {
			if (!showing)
				enter(field.getText());
		});
		takeOnLeave(field, () -> enter(field.getText()));
	}

	/** Takes the value and adds it to the history. */
	private void enter(String text) {
		commit(text);
		if (!text.isEmpty() && !history.contains(text)) {
			history.add(text);
			showing = true;
			((JComboBox<Object>) component).addItem(text);
			showing = false;
		}
	}

	protected void show(Object content) {
		showing = true;
		JTextField field = (JTextField) ((JComboBox<?>) component).getEditor().getEditorComponent();
		String text = content == null ? "" : content.toString();
		if (!text.equals(field.getText()))
			field.setText(text);
		showing = false;
	}
}
