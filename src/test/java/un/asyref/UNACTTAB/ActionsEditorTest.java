/*
 * Drives the actions editor through the desktop. It covers the columns and form it opens with,
 * typed rows kept across reopening and a new server instance, the lock rule, the empty-code
 * refusal, Delete and Terminate interval, and the double-click search. Helpers find form widgets
 * by component name, select rows by the code in column 0, and count the rows the store holds as
 * valid today. Rows from other tests in the same JVM stay stored, so counts are compared with a
 * count taken at the start.
 */
package un.asyref.UNACTTAB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.edt;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.type;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

import so.hte.D_HTE;
import so.kernel.client.DesktopMain;
import so.kernel.core.BinderShortcut;
import so.kernel.server.ReferenceServer;
import so.swing.KPopupBox;
import so.swing.KTable;
import so.swing.KTitleStripe;
import un.asyref.UiTestSupport;
import un.asyref.UNACTTAB.client.VD_UNACTTAB;
import un.asyref.UNACTTAB.client.VP_Act;

public class ActionsEditorTest {

	private VD_UNACTTAB open() {
		return (VD_UNACTTAB) UiTestSupport.open("un.asyref.UNACTTAB.D_UNACTTAB").getVisualDocument();
	}

	private static JTextField field(VD_UNACTTAB vd, String name) {
		return onEdt(() -> {
			// A date field's name sits on its KPopupBox, so the box is searched first and its
			// inner text field returned.
			KPopupBox box = find(vd.getFormPage(), KPopupBox.class, b -> name.equals(b.getName()));
			return box != null ? box.getTextField() : find(vd.getFormPage(), JTextField.class, f -> name.equals(f.getName()));
		});
	}

	/** New row, the form's values typed in, Save. */
	private static void addRow(VD_UNACTTAB vd, String code, String description) {
		click(vd, "New_Row");
		type(field(vd, "Activity, code"), code);
		type(field(vd, "Activity, description"), description);
		click(vd, "Save");
	}

	private static Object cell(VD_UNACTTAB vd, int row, int column) {
		return onEdt(() -> vd.getTable().getValueAt(row, column));
	}

	/** Selects the row whose code is given; returns its index. */
	private static int select(VD_UNACTTAB vd, String code) {
		return onEdt(() -> {
			for (int r = 0; r < vd.getTable().getRowCount(); r++)
				if (code.equals(vd.getTable().getValueAt(r, 0))) {
					vd.getTable().getSelectionModel().setSelectionInterval(r, r);
					return r;
				}
			return -1;
		});
	}

	/**
	 * Counts stored rows valid today.
	 */
	private static int stored() {
		return ReferenceServer.get().rows("UN_ACT_TAB", D_HTE.today()).size();
	}

	@Test
	public void desktopListsTheEditorWhichOpensWithItsColumnsAndForm() {
		JList<BinderShortcut> list = DesktopMain.sharedInstance().getDocumentList();
		// The actions editor is the desktop list's first entry.
		assertEquals("Actions", onEdt(() -> list.getModel().getElementAt(0).getTitle()));
		VD_UNACTTAB vd = open();
		KTable table = vd.getTable();
		assertEquals(4, table.getColumnCount());
		assertEquals("Code", table.getColumnName(0));
		assertEquals("Description", table.getColumnName(1));
		assertEquals("Valid from", table.getColumnName(2));
		assertEquals("Valid to", table.getColumnName(3));
		assertTrue(vd.getFormPage() instanceof VP_Act);
		KTitleStripe stripe = find(vd.getFormPage(), KTitleStripe.class, s -> true);
		assertEquals("Action", stripe.getLabel().getText());
		assertTrue(stripe.getWidth() > 0 && stripe.getHeight() > 0);
	}

	@Test
	public void typedRowsLandInTheTableAndAreStoredAcrossReopenAndRestart() throws Exception {
		int before = stored();
		VD_UNACTTAB vd = open();
		click(vd, "New_Row");
		type(field(vd, "Activity, code"), "a1");
		type(field(vd, "Activity, description"), "First action");
		type(field(vd, "Starting date"), "01/01/2020");
		int row = vd.getTable().getSelectedRow();
		// The code typed as "a1" shows as "A1" in the grid.
		assertEquals("A1", cell(vd, row, 0));
		assertEquals("First action", cell(vd, row, 1));
		// The date text is turned into a Date in the grid's cell.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2020"), cell(vd, row, 2));
		click(vd, "Save");
		addRow(vd, "A2", "Second action");
		click(vd, "Close");

		vd = open();
		// Two rows more than before the test, both found by their codes.
		assertEquals(before + 2, vd.getTable().getRowCount());
		assertTrue(select(vd, "A1") >= 0 && select(vd, "A2") >= 0);
		// a restart: the server reads the data file again
		Field instance = ReferenceServer.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertEquals(before + 2, stored());
	}

	@Test
	public void lockRuleDisablesCodeAndStartOfAStoredRowOnly() {
		VD_UNACTTAB vd = open();
		addRow(vd, "L1", "Locked");
		select(vd, "L1");
		// A stored row's code and start are disabled while its description stays editable.
		assertFalse(field(vd, "Activity, code").isEnabled());
		assertFalse(field(vd, "Starting date").isEnabled());
		assertTrue(field(vd, "Activity, description").isEnabled());
		// New_Row must enable code and start again for the new row.
		click(vd, "New_Row");
		assertTrue(field(vd, "Activity, code").isEnabled());
		assertTrue(field(vd, "Starting date").isEnabled());
	}

	@Test
	public void cellsOfAnEditorWithAFormAreNotEditedInPlace() {
		VD_UNACTTAB vd = open();
		addRow(vd, "E1", "No cell edit");
		int r = select(vd, "E1");
		// In an editor with a form, editCellAt must refuse and no cell edit may be running.
		assertFalse(onEdt(() -> vd.getTable().editCellAt(r, 1) || vd.getTable().isEditing()));
	}

	@Test
	public void emptyCodeIsRefusedWithTheFieldNamed() {
		int before = stored();
		VD_UNACTTAB vd = open();
		click(vd, "New_Row");
		type(field(vd, "Activity, description"), "No code");
		click(vd, "Save");
		// The refusal shows both as the code field's tooltip and as the editor's message, and
		// nothing is stored.
		assertEquals("Field Code cannot be empty", field(vd, "Activity, code").getToolTipText());
		assertEquals("Field Code cannot be empty", vd.getMessage());
		assertEquals(before, stored());
	}

	@Test
	public void deleteAndTerminateIntervalAfterSave() throws Exception {
		VD_UNACTTAB vd = open();
		addRow(vd, "D1", "To delete");
		addRow(vd, "T1", "To terminate");
		int before = stored();
		select(vd, "D1");
		click(vd, "Delete");
		click(vd, "Save");
		// Delete alone changes nothing stored; it takes the Save for the count to drop by one.
		assertEquals(before - 1, stored());
		assertEquals(-1, select(vd, "D1"));

		select(vd, "T1");
		click(vd, "Terminate_Interval");
		click(vd, "Save");
		// Terminate interval sets Valid to (column 3) to today.
		assertEquals(D_HTE.today(), cell(vd, select(vd, "T1"), 3));
		JTextField wde = find(vd, JTextField.class, f -> "WDE".equals(f.getName()));
		// Tomorrow is today plus 86,400,000 ms, one day. With the working date past T1's end, the
		// row is no longer listed.
		Date tomorrow = new Date(D_HTE.today().getTime() + 86_400_000L);
		type(wde, new SimpleDateFormat("dd/MM/yyyy").format(tomorrow));
		assertEquals(-1, select(vd, "T1"));
	}

	@Test
	public void doubleClickSearchSelectsTheFirstRowWithTheValuePastAnEmptyCell() {
		VD_UNACTTAB vd = open();
		// S0's empty description is the empty cell the search must pass over.
		addRow(vd, "S0", "");
		addRow(vd, "S1", "Alpha");
		addRow(vd, "S2", "Beta");
		KTable table = vd.getTable();
		// The search text is given in lower case while the cell holds "Beta", so the match must
		// ignore case.
		UiTestSupport.answer("beta");
		edt(() -> {
			// A two-click MOUSE_CLICKED event lands 2 pixels inside the description cell of the
			// last row.
			Rectangle r = table.getCellRect(table.getRowCount() - 1, 1, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
		});
		assertEquals("Beta", cell(vd, table.getSelectedRow(), 1));
		assertEquals("S2", cell(vd, table.getSelectedRow(), 0));
	}
}
