/*
 * Drives the reference editors through the desktop UI to check that Delete and Terminate interval
 * are refused while another table holds a row with the same code that is still valid, and that
 * both go through once that row has ended. Each case first stores the dependent row directly with
 * seed. It then opens the editor with openWith, which stores the editor's own row for the code,
 * reloads the grid and selects that row. Toolbar buttons are clicked by name and the texts
 * gathered by messages() are compared. rowOf and select find a row by its code in the document's
 * restricted page. Two more tests check the company check of the agreement-company editor and that
 * a rule's text survives saving and reopening.
 */
package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.edt;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.messages;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.open;
import static un.asyref.UiTestSupport.type;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

import so.hte.D_HTE;
import so.hte.client.VD_HTE;
import so.kernel.client.VisualBinder;
import so.kernel.server.ReferenceServer;
import un.kernel.util.RuleTextPane;

/** Delete and Terminate interval refused while a dependent row is valid; the company check; the rule text. */
public class DependenciesTest {
	/**
	 * PAST starts every seeded row. ENDED closes a link before today, so the link no longer holds
	 * at the working date. FUTURE closes a link that still holds today, which has the same effect
	 * as an open (null) end.
	 */
	private static final Date PAST = new GregorianCalendar(2020, 0, 1).getTime();
	private static final Date ENDED = new GregorianCalendar(2021, 0, 1).getTime();
	private static final Date FUTURE = new GregorianCalendar(2099, 0, 1).getTime();
	/**
	 * Whole texts the editors show. They are compared as complete lists, so any extra message
	 * fails the assertion.
	 */
	private static final String DELETE_REFUSED = "This row has a dependency with another table";
	private static final String TERMINATE_REFUSED = "Impossible To terminate this row : This row has a dependency with another table";

	/**
	 * Editor, its code column, the table whose rows hold the code, the column there, whether the
	 * editor checks Terminate interval too, and the end of the live link (null: open-ended).
	 */
	private static final Object[][] EDITORS = {
			{"UNAGRTAB", "AGR_COD", "UN_AGR_CMP", "AGR_COD", true, null},
			{"UNCMPTAB", "CMP_COD", "UN_AGR_CMP", "CMP_COD", true, null},
			{"UNCARTAB", "CAR_COD", "UN_SHD_CAR", "CAR_COD", false, null},
			{"UNCOFTAB", "COF_COD", "UN_COF_SHD", "COF_COD", true, FUTURE},
			{"UNCP3TAB", "CP3_COD", "UN_CP4_CP3", "CP3_COD", true, null},
			{"UNCP4TAB", "CP4_COD", "UN_CP4_CP3", "CP4_COD", true, null},
			{"UNCTYTAB", "CTY_COD", "UN_PRF_CTY", "CTY_COD", true, FUTURE},
			{"UNCUOTAB", "CUO_COD", "UN_PRG_CUO", "CUO_COD", true, FUTURE},
			{"UNDECTAB", "DEC_COD", "UN_SHD_DEC", "DEC_COD", true, null},
			{"UNHS6TAB", "HS6_COD", "UN_KWD_HS6", "HS6_COD", true, null},
			{"UNKWDTAB", "KWD_COD", "UN_KWD_HS6", "KWD_COD", true, null},
			{"UNMOTTAB", "MOT_COD", "UN_CTY_MOT", "MOT_COD", true, null},
			{"UNPRFTAB", "PRF_COD", "UN_PRF_CTY", "PRF_COD", true, null},
			{"UNPRGTAB", "PRG_COD", "UN_PRG_CUO", "PRG_COD", true, null},
			{"UNSHDDEC", "SHD_COD", "UN_SHD_TAB", "SHD_COD", false, null},
			{"UNSHDTAB", "SHD_COD", "UN_SHD_DEC", "SHD_COD", true, FUTURE},
			{"UNWHSTAB", "WHS_COD", "UN_COF_WHS", "WHS_COD", true, FUTURE},
	};

	/**
	 * A dependent row valid from PAST with the end from the table must block Delete in every
	 * editor. It must also block Terminate interval where the editor checks it, and then leave the
	 * row's end unset.
	 */
	@Test
	public void deleteAndTerminateAreRefusedWhileALinkIsValid() {
		for (Object[] e : EDITORS) {
			// The code comes from the entry's index, e.g. entry 3 gives "R00003". This keeps the
			// two editors that share a link table (UN_AGR_CMP, UN_KWD_HS6, ...) from meeting each
			// other's rows, and the "R" prefix keeps these codes apart from the other test's "A"
			// codes.
			String code = String.format("R%05d", Arrays.asList(EDITORS).indexOf(e));
			seed(e[2].toString(), e[3].toString(), code, PAST, (Date) e[5]);
			VisualBinder binder = openWith(e[0].toString(), e[1].toString(), code);
			D_HTE doc = (D_HTE) binder.getBinder();
			click(binder.getVisualDocument(), "Delete");
			assertEquals(e[0].toString(), List.of(DELETE_REFUSED), messages());
			click(binder.getVisualDocument(), "Terminate_Interval");
			// UNCARTAB and UNSHDDEC have false in the fifth slot and do not check Terminate
			// interval, so for them the click must produce no message at all.
			assertEquals(e[0].toString(), (Boolean) e[4] ? List.of(TERMINATE_REFUSED) : List.of(), messages());
			// The row must still be in the page after the refused Delete.
			int row = rowOf(doc, e[1].toString(), code);
			assertTrue(e[0].toString(), row >= 0);
			// Slot getColumnCount() + 1 is the one Terminate interval fills with the working date
			// (see the next test). A null there shows the refused terminate wrote nothing.
			if ((Boolean) e[4])
				assertNull(e[0].toString(), doc.getRestrictedPage().get(row).get(doc.getColumnCount() + 1));
			// Each editor is closed before the next entry opens its own.
			click(binder.getVisualDocument(), "Close");
		}
	}

	/**
	 * With every link ended at ENDED, Terminate interval sets the row's end to the working date,
	 * and Delete plus Save then remove the row from the store with no message.
	 */
	@Test
	public void deleteAndTerminateGoThroughOnceTheLinkHasEnded() {
		for (Object[] e : EDITORS) {
			String code = String.format("A%05d", Arrays.asList(EDITORS).indexOf(e));
			// The link runs from PAST to ENDED, so it no longer holds at today's working date.
			seed(e[2].toString(), e[3].toString(), code, PAST, ENDED);
			VisualBinder binder = openWith(e[0].toString(), e[1].toString(), code);
			D_HTE doc = (D_HTE) binder.getBinder();
			click(binder.getVisualDocument(), "Terminate_Interval");
			assertEquals(e[0].toString(), doc.getWorkingDate(), doc.getRestrictedPage().get(rowOf(doc, e[1].toString(), code)).get(doc.getColumnCount() + 1));
			click(binder.getVisualDocument(), "Delete");
			click(binder.getVisualDocument(), "Save");
			assertEquals(e[0].toString(), List.of(), messages());
			// The lookup is made at PAST, a date at which a row that was only terminated would
			// still be valid. An empty result therefore shows the row was deleted, not just ended.
			assertTrue(e[0].toString(), ReferenceServer.get().select(doc.getTableName(), PAST, new String[] {e[1].toString()}, new Object[] {code}).isEmpty());
			click(binder.getVisualDocument(), "Close");
		}
	}

	/**
	 * An unknown company code must be refused with the tooltip text and nothing stored; a seeded
	 * code must then save exactly one row.
	 */
	@Test
	public void anAgreementCompanyNeedsAKnownCompany() {
		seed("UN_AGR_TAB", "AGR_COD", "AG1", PAST, null);
		seed("UN_CMP_TAB", "CMP_COD", "CM1", PAST, null);
		VisualBinder binder = open("un.asyref.UNAGRCMP.D_UNAGRCMP");
		click(binder.getVisualDocument(), "New_Row");
		// Swing widgets are changed on the event thread through edt.
		edt(() -> find(binder.getVisualDocument(), JComboBox.class, c -> "Agreement Code".equals(c.getName())).setSelectedItem("AG1"));
		JTextField company = find(binder.getVisualDocument(), JTextField.class, f -> "Company Code".equals(f.getName()));
		type(company, "XX9");
		click(binder.getVisualDocument(), "Save");
		assertEquals("Company code incorrect", onEdt(company::getToolTipText));
		// The refused Save left no row for AG1 valid today.
		assertTrue(ReferenceServer.get().select("UN_AGR_CMP", new Date(), new String[] {"AGR_COD"}, new Object[] {"AG1"}).isEmpty());
		type(company, "CM1");
		click(binder.getVisualDocument(), "Save");
		assertEquals(1, ReferenceServer.get().select("UN_AGR_CMP", new Date(), new String[] {"AGR_COD", "CMP_COD"}, new Object[] {"AG1", "CM1"}).size());
		assertEquals(List.of(), messages());
	}

	/**
	 * A multi-line text with quotes must come back unchanged from a freshly opened editor.
	 */
	@Test
	public void theRuleTextIsSavedWithTheRule() {
		String text = "IF CTY_COD = \"FR\"\n  THEN RATE = 5";
		VisualBinder binder = open("un.asyref.UNRULTAB.D_UNRULTAB");
		click(binder.getVisualDocument(), "New_Row");
		type(find(binder.getVisualDocument(), JTextField.class, f -> "Rule code".equals(f.getName())), "RUL1");
		RuleTextPane pane = find(binder.getVisualDocument(), RuleTextPane.class, p -> true);
		edt(() -> {
			pane.setText(text);
			// setText raises no focus change, so the pane's focus-lost listeners are called by
			// hand, as leaving the pane would call them.
			for (FocusListener l : pane.getFocusListeners())
				l.focusLost(new FocusEvent(pane, FocusEvent.FOCUS_LOST));
		});
		click(binder.getVisualDocument(), "Save");
		click(binder.getVisualDocument(), "Close");
		// A second editor is opened so the text is read from the store, not from the first
		// editor's page.
		VisualBinder again = open("un.asyref.UNRULTAB.D_UNRULTAB");
		select(again, "RUL_COD", "RUL1");
		RuleTextPane shown = find(again.getVisualDocument(), RuleTextPane.class, p -> true);
		assertEquals(text, onEdt(shown::getText));
		assertEquals(List.of(), messages());
	}

	/** Stores a row holding the code in the column, valid from start to end. */
	private static void seed(String table, String column, String code, Date start, Date end) {
		// VALID_FROM and VALID_TO travel in the row map. They are taken out of the column list,
		// which is the table's lookup columns with the code column put first when it is not among
		// them. The code column is the only key given to save.
		Map<String, Object> row = new HashMap<>();
		row.put(column, code);
		row.put(ReferenceServer.VALID_FROM, start);
		row.put(ReferenceServer.VALID_TO, end);
		// The list is copied so it can be changed.
		List<String> columns = new ArrayList<>(ReferenceServer.get().lookupColumns(table));
		if (!columns.contains(column))
			columns.add(0, column);
		columns.remove(ReferenceServer.VALID_FROM);
		columns.remove(ReferenceServer.VALID_TO);
		ReferenceServer.get().save(table, columns.toArray(new String[0]), new String[] {column}, List.of(0L), List.of(row), List.of());
	}

	/** Opens the editor with a stored row holding the code, and selects that row. */
	private static VisualBinder openWith(String folder, String column, String code) {
		// The folder name gives both the package and the class, e.g. UNAGRTAB opens
		// un.asyref.UNAGRTAB.D_UNAGRTAB.
		VisualBinder binder = open("un.asyref." + folder + ".D_" + folder);
		D_HTE doc = (D_HTE) binder.getBinder();
		Map<String, Object> row = new HashMap<>();
		row.put(column, code);
		// Only the code and a start at PAST are set, with no VALID_TO, so the editor's own row is
		// open-ended.
		row.put(ReferenceServer.VALID_FROM, PAST);
		List<String> columns = new ArrayList<>(), keys = new ArrayList<>();
		// The column list and the key list are taken from the document's own columns, in its
		// order.
		for (int c = 0; c < doc.getColumnCount(); c++) {
			columns.add(doc.getColumnIdAt(c));
			if (doc.isKey(c))
				keys.add(doc.getColumnIdAt(c));
		}
		ReferenceServer.get().save(doc.getTableName(), columns.toArray(new String[0]), keys.toArray(new String[0]), List.of(0L), List.of(row), List.of());
		// Reloads on the event thread so the grid shows the row just stored before select looks
		// for it.
		edt(() -> ((VD_HTE) binder.getVisualDocument()).load());
		select(binder, column, code);
		return binder;
	}

	/**
	 * Runs the lookup and the selection together on the event thread. The page index found by
	 * rowOf is used as the table row.
	 */
	private static void select(VisualBinder binder, String column, String code) {
		edt(() -> {
			int r = rowOf((D_HTE) binder.getBinder(), column, code);
			((VD_HTE) binder.getVisualDocument()).getTable().setRowSelectionInterval(r, r);
		});
	}

	/**
	 * Scans the restricted page in order and returns the first row whose cell in the named column
	 * equals the code, or -1 when none does.
	 */
	private static int rowOf(D_HTE doc, String column, String code) {
		for (int r = 0; r < doc.getRestrictedPage().size(); r++)
			if (code.equals(doc.getRestrictedPage().get(r).get(doc.getColumnIndex(column))))
				return r;
		return -1;
	}
}
