/*
 * Stand-in for the host: a combo box offering the rows of a reference table valid at the working
 * date (a DefaultHistorizeModel), shown as the layout says: "AGR_COD [UN17] * 70; AGR_DSC 500;"
 * lists the named columns with their widths, a single "CTY_CODNAM" the code and the name.
 * Choosing a row, or typing a code that is among the rows, puts the value of the model's value
 * column into the field; any other text is not taken.
 */
package so.kernel.core.client.facets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import so.hte.D_HTE;
import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import so.kernel.core.ht.DefaultHistorizeModel;

public class VisualFacetHistorize extends VisualFacet {
	private final DefaultHistorizeModel model;
	private final List<String> columns = new ArrayList<>();
	private final List<Integer> widths = new ArrayList<>();
	private final List<Row> rows = new ArrayList<>();
	private boolean showing;

	/** One row of the model; the combo box shows and edits its value. */
	private final class Row {
		final int index;

		Row(int index) {
			this.index = index;
		}

		Object value() {
			return model.getValueAt(index, model.getValueColumn());
		}

		public String toString() {
			return value() == null ? "" : value().toString();
		}
	}

	public VisualFacetHistorize(DataField data, final JComboBox<Object> comboBox, final DefaultHistorizeModel model, String layout) {
		super(data, comboBox);
		this.model = model;
		readLayout(layout);
		int width = 0;
		for (int w : widths)
			width += w;
		final int popupWidth = width + 10;
		comboBox.setUI(new MetalComboBoxUI() {
			protected ComboPopup createPopup() {
				return new BasicComboPopup(comboBox) {
					protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
						return super.computePopupBounds(px, py, Math.max(pw, popupWidth), ph);
					}
				};
			}
		});
		comboBox.setRenderer(new RowRenderer());
		comboBox.setEditable(true);
		final JTextField editor = (JTextField) comboBox.getEditor().getEditorComponent();
		takeOnLeave(editor, () -> choose(editor.getText()));
		fill();
		comboBox.setSelectedIndex(-1);
		comboBox.addActionListener(e -> {
			if (!showing)
				choose(comboBox.getSelectedItem());
		});
		// The rows are read again, at the document's working date, each time the list opens.
		comboBox.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				if (data.getDocument() instanceof D_HTE)
					model.read(((D_HTE) data.getDocument()).getWorkingDate());
				fill();
				show(data.getContent());
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void fill() {
		JComboBox<Object> comboBox = (JComboBox<Object>) component;
		showing = true;
		rows.clear();
		comboBox.removeAllItems();
		for (int r = 0; r < model.getRowCount(); r++) {
			rows.add(new Row(r));
			comboBox.addItem(rows.get(r));
		}
		showing = false;
	}

	/** Entries "NAME [FORMAT] * WIDTH" separated by ';'; "XXX_CODNAM" stands for XXX_COD and its name. */
	private void readLayout(String layout) {
		for (String entry : layout.split(";")) {
			String[] words = entry.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			int width = 100;
			for (String w : words)
				if (w.matches("\\d+"))
					width = Integer.parseInt(w);
			if (words[0].endsWith("_CODNAM")) {
				String prefix = words[0].substring(0, words[0].length() - "_CODNAM".length());
				columns.add(prefix + "_COD");
				widths.add(80);
				columns.add(prefix + "_NAM|" + prefix + "_DSC");
				widths.add(250);
			} else {
				columns.add(words[0]);
				widths.add(width);
			}
		}
	}

	/** The model's column of that name; "X_NAM|X_DSC" is the first there, else the first after VALID_TO. */
	private int column(String name) {
		if (!name.contains("|"))
			return model.getColumnIndex(name);
		for (String n : name.split("\\|"))
			if (model.getColumnIndex(n) >= 0)
				return model.getColumnIndex(n);
		return model.getColumnIndex("VALID_TO") + 1;
	}

	/**
	 * A row chosen, or the text typed: a code among the rows is taken, an empty text clears a
	 * field that holds a value (an empty field, as the form shows it, is left as it is).
	 */
	private void choose(Object item) {
		Row row = item instanceof Row ? (Row) item : find(item);
		if (row != null)
			commit(row.value());
		else if ((item == null || item.toString().trim().isEmpty()) && data.getContent() != null
				&& !data.getContent().toString().trim().isEmpty())
			commit(null);
		show(data.getContent());
	}

	private Row find(Object value) {
		if (value == null)
			return null;
		for (Row row : rows)
			if (row.toString().equals(value.toString().trim()))
				return row;
		return null;
	}

	protected void show(Object content) {
		Row row = find(content);
		showing = true;
		((JComboBox<?>) component).setSelectedItem(row != null ? row : content);
		showing = false;
	}

	/** Shows a row as the layout's columns, each in its width. */
	private final class RowRenderer implements ListCellRenderer<Object> {
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
			JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
			panel.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
			for (int i = 0; i < columns.size(); i++) {
				Object cell = null;
				int c = column(columns.get(i));
				if (value instanceof Row && c >= 0 && c < model.getColumnCount())
					cell = model.getValueAt(((Row) value).index, c);
				else if (i == 0 && value != null && !(value instanceof Row))
					cell = value;
				JLabel label = new JLabel(cell == null ? "" : cell.toString());
				label.setForeground(selected ? list.getSelectionForeground() : list.getForeground());
				label.setFont(list.getFont());
				label.setPreferredSize(new Dimension(widths.get(i), label.getPreferredSize().height));
				panel.add(label);
			}
			return panel;
		}
	}
}
