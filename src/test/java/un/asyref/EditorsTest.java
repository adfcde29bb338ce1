package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.edt;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.open;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import so.hte.D_HTE;
import so.hte.client.VD_HTE;
import so.kernel.core.BinderShortcut;
import so.kernel.core.ClientBinderInfo;
import so.kernel.core.DataField;
import so.kernel.core.VisualFacet;
import so.kernel.core.client.facets.VisualFacetNumeric;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

/**
 * Every table editor of the desktop's list takes a new row typed into its form (or its grid),
 * keeps it after reopening, and its lock rule then disables the stored key.
 */
public class EditorsTest {
	/** Typed into every text field; the field's pattern keeps what fits (digits only for "N4"...). */
	private static final String TEXT = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

	/**
	 * In the list's order; an editor whose lookups offer nothing yet (their tables come later in
	 * the list) is tried again once the others are saved.
	 */
	@Test
	public void everyEditorOfTheListSavesARowTypedInItsForm() {
		Map<String, String> todo = new LinkedHashMap<>();
		for (BinderShortcut s : ClientBinderInfo.getShortcuts().values())
			if (D_HTE.class.isAssignableFrom(classOf(s.getDocumentClass())))
				todo.put(s.getDocumentClass(), "");
		assertTrue(todo.size() > 90);
		int left;
		do {
			left = todo.size();
			for (String documentClass : new ArrayList<>(todo.keySet()))
				try {
					String key = addRow(documentClass);
					VD_HTE vd = (VD_HTE) open(documentClass).getVisualDocument();
					int row = onEdt(() -> rowOf(vd, key));
					assertTrue("row kept", row >= 0);
					edt(() -> vd.getTable().getSelectionModel().setSelectionInterval(row, row));
					assertTrue("key locked", onEdt(() -> keyLocked(vd, row)));
					click(vd, "Close");
					todo.remove(documentClass);
				} catch (Throwable t) {
					todo.put(documentClass, t.toString());
				}
		} while (!todo.isEmpty() && todo.size() < left);
		assertEquals("{}", todo.toString());
	}

	private static Class<?> classOf(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(name, e);
		}
	}

	@Test
	public void theFieldAFormEndsWithKeepsTheFocus() throws Exception {
		edt(() -> so.kernel.client.DesktopMain.sharedInstance().setVisible(true));
		VD_HTE_Ext vd = (VD_HTE_Ext) open("un.asyref.UNHOLTAB.D_UNHOLTAB").getVisualDocument();
		click(vd, "New_Row");
		JComboBox<?> flag = onEdt(() -> UiTestSupport.find(vd.getFormPage(), JComboBox.class, c -> "Non-working day".equals(c.getName())));
		for (int i = 0; i < 30 && !onEdt(() -> flag.isFocusOwner()); i++) {
			edt(() -> flag.requestFocusInWindow());
			Thread.sleep(100);
		}
		assertTrue(onEdt(() -> flag.isFocusOwner()));
	}

	/** Opens the editor, New row, fills the form's fields (or the grid's cells), Save; returns the key stored. */
	static String addRow(String documentClass) {
		VD_HTE vd = (VD_HTE) open(documentClass).getVisualDocument();
		click(vd, "New_Row");
		edt(() -> {
			if (vd instanceof VD_HTE_Ext)
				fillForm(((VD_HTE_Ext) vd).getFormPage());
			else
				fillGrid(vd);
		});
		click(vd, "Save");
		assertEquals(documentClass + " " + onEdt(() -> state(vd)), "Saved", vd.getMessage());
		String key = onEdt(() -> String.valueOf(vd.get_D_HTE().getRestrictedPage().get(vd.getTable().getRowCount() - 1).get(firstKey(vd.get_D_HTE()))));
		click(vd, "Close");
		return key;
	}

	private static void fillForm(VP_HTE_Ext page) {
		for (int i = 0; i < page.countFacets(); i++) {
			VisualFacet f = page.getFacet(i);
			String name = f.getData().getHumanName();
			if (!"VALID_FROM".equals(name) && !"VALID_TO".equals(name) && f.getComponent().isEnabled())
				enter(f.getComponent(), f instanceof VisualFacetNumeric ? "12" : TEXT);
		}
	}

	/** Enters a valid value into the widget as a user would. */
	@SuppressWarnings("unchecked")
	static void enter(JComponent c, String text) {
		if (c instanceof KPopupBox)
			type(((KPopupBox) c).getTextField(), new SimpleDateFormat("dd/MM/yyyy").format(D_HTE.today()));
		else if (c instanceof JTextField)
			type((JTextField) c, text);
		else if (c instanceof KTextAreaScroll)
			type(((KTextAreaScroll) c).getTextArea(), text);
		else if (c instanceof JComboBox) {
			JComboBox<Object> box = (JComboBox<Object>) c;
			if (box.getItemCount() > 0)
				box.setSelectedIndex(0);
			else if (box.isEditable())
				box.setSelectedItem("12");
		} else if (c instanceof JTextComponent)
			type((JTextComponent) c, text);
	}

	private static void type(JTextComponent field, String text) {
		field.setText(text);
		if (field instanceof JTextField)
			((JTextField) field).postActionEvent();
		for (FocusListener l : field.getFocusListeners())
			l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}

	/** Edits each cell of the new row in the grid's own cell editors. */
	private static void fillGrid(VD_HTE vd) {
		JTable table = vd.getTable();
		int row = table.getSelectedRow();
		for (int col = 0; col < vd.getColumnCount(); col++) {
			if (table.getColumnModel().getColumn(col).getWidth() == 0 || !table.editCellAt(row, col))
				continue;
			Component editor = table.getEditorComponent();
			if (editor instanceof JComboBox)
				((JComboBox<?>) editor).setSelectedIndex(((JComboBox<?>) editor).getItemCount() > 0 ? 0 : -1);
			else if (vd.getColumnTypesAt(col) == VD_HTE.DATE)
				((JTextField) editor).setText(new SimpleDateFormat("dd/MM/yyyy").format(D_HTE.today()));
			else if (vd.getColumnTypesAt(col) == VD_HTE.NUMERIC)
				((JTextField) editor).setText("12");
			else
				((JTextField) editor).setText(TEXT.substring(0, Math.min(vd.getMaximumColumnSize(vd.get_D_HTE().getColumnIdAt(col)), 10)));
			if (table.getCellEditor() != null)
				table.getCellEditor().stopCellEditing();
		}
	}

	/** The new row's values and the fields in error, for the failure message. */
	private static String state(VD_HTE vd) {
		D_HTE doc = vd.get_D_HTE();
		StringBuilder b = new StringBuilder(vd.getMessage()).append(" row:");
		for (int c = 0; c < doc.getColumnCount() + 2; c++)
			b.append(' ').append(doc.getRestrictedPage().get(vd.getTable().getRowCount() - 1).get(c));
		for (DataField f : doc.ds("Form") == null ? new ArrayList<DataField>() : doc.ds("Form").elements())
			if (f.getMessageStatus() == 4)
				b.append(" error ").append(f.getHumanName()).append(": ").append(f.getMessage());
		return b.toString();
	}

	private static int firstKey(D_HTE doc) {
		for (int c = 0; c < doc.getColumnCount(); c++)
			if (doc.isKey(c))
				return c;
		return -1;
	}

	/** The last row (the latest stored) whose first key is the given one. */
	static int rowOf(VD_HTE vd, String key) {
		D_HTE doc = vd.get_D_HTE();
		for (int r = vd.getTable().getRowCount() - 1; r >= 0; r--)
			if (key.equals(String.valueOf(vd.getTable().getValueAt(r, firstKey(doc)))))
				return r;
		return -1;
	}

	/** Every form widget bound to the key is disabled, or, in a grid editor, the key cell is not editable. */
	private static boolean keyLocked(VD_HTE vd, int row) {
		D_HTE doc = vd.get_D_HTE();
		String key = doc.getColumnIdAt(firstKey(doc));
		if (!(vd instanceof VD_HTE_Ext))
			return !vd.getTable().isCellEditable(row, firstKey(doc));
		VP_HTE_Ext page = ((VD_HTE_Ext) vd).getFormPage();
		boolean bound = false;
		for (int i = 0; i < page.countFacets(); i++)
			if (key.equals(page.getFacet(i).getData().getHumanName())) {
				if (page.getFacet(i).getComponent().isEnabled())
					return false;
				bound = true;
			}
		return bound;
	}
}
