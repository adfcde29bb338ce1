/*
 * Stand-in for the host: a text field bound to a choice: the field holds the index of the chosen
 * item, the text shows the item. A click opens the list of items; a typed text chooses the first
 * item that is (or ends with " - " and) that text, or else contains it.
 */
package so.kernel.core.client.facets;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import so.kernel.core.DataField;

public class VisualFacetChoice extends VisualFacetText {
	private final String[] items;

	public VisualFacetChoice(DataField data, final JTextField field, Object[] items) {
		super(data, field);
		this.items = new String[items.length];
		for (int i = 0; i < items.length; i++)
			this.items[i] = String.valueOf(items[i]);
		listen(field);
		field.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (field.isEnabled())
					showList();
			}
		});
	}

	/** Shows the items under the field; the one clicked is chosen. */
	public void showList() {
		final JPopupMenu popup = new JPopupMenu();
		final JList<String> list = new JList<>(items);
		list.setName("choices");
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		Object content = data.getContent();
		if (content != null)
			list.setSelectedIndex(index(content));
		list.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				if (list.getSelectedIndex() >= 0)
					commit(list.getSelectedIndex());
				popup.setVisible(false);
			}
		});
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(Math.max(field().getWidth(), 200), 240));
		popup.add(scroll);
		popup.show(field(), 0, field().getHeight());
		list.ensureIndexIsVisible(Math.max(0, list.getSelectedIndex()));
	}

	private int index(Object content) {
		return content instanceof Number ? ((Number) content).intValue() : Integer.parseInt(content.toString().trim());
	}

	protected Object parse(String text) {
		String t = text.trim().toLowerCase();
		for (int i = 0; i < items.length; i++)
			if (items[i].toLowerCase().equals(t) || items[i].toLowerCase().endsWith(" - " + t))
				return i;
		for (int i = 0; i < items.length && !t.isEmpty(); i++)
			if (items[i].toLowerCase().contains(t))
				return i;
		// no such item: the choice stays, and its item is shown again
		show(data.getContent());
		return data.getContent();
	}

	protected String format(Object content) {
		if (content == null || content.toString().isEmpty())
			return "";
		int i = index(content);
		return i >= 0 && i < items.length ? items[i] : "";
	}
}
