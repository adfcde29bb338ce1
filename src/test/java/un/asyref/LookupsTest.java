/*
 * Checks how the editors' lookup widgets draw on other tables. Combo boxes offer the rows valid at
 * the working date, an F2 finder lists companies and fills the code, and a rule code fills its
 * description. A class setup types three countries into the countries editor once. Tests that need
 * other source rows add them the same way first. Widgets are found by their component name, text
 * goes into the text field underneath, and form reads what the document's "Form" data set holds,
 * which can differ from what the widget shows.
 */
package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.edt;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.type;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.BeforeClass;
import org.junit.Test;

import so.hte.D_HTE;
import so.kernel.server.ReferenceServer;
import so.swing.KPopupBox;
import un.asyref.ext.client.VD_HTE_Ext;

public class LookupsTest {
	/**
	 * The table name gives package and class, e.g. UNCTYTAB opens un.asyref.UNCTYTAB.D_UNCTYTAB.
	 * The cast requires an editor with a form.
	 */
	private static VD_HTE_Ext open(String table) {
		return (VD_HTE_Ext) UiTestSupport.open("un.asyref." + table + ".D_" + table).getVisualDocument();
	}

	private static JComponent widget(VD_HTE_Ext vd, String label) {
		return onEdt(() -> find(vd, JComponent.class, c -> label.equals(c.getName())));
	}

	/** The text field a user types into: a date box's field, a combo box's editor. */
	private static JTextField field(VD_HTE_Ext vd, String label) {
		JComponent c = widget(vd, label);
		// The cast of a combo's editor component to JTextField holds only for editable combos with
		// a text editor.
		return c instanceof KPopupBox ? ((KPopupBox) c).getTextField()
				: c instanceof JComboBox ? (JTextField) ((JComboBox<?>) c).getEditor().getEditorComponent() : (JTextField) c;
	}

	/** New row, the labelled fields typed (label, text, label, text ...), Save. */
	private static void addRow(VD_HTE_Ext vd, String... labelsAndTexts) {
		click(vd, "New_Row");
		// Arguments are read in pairs, so an odd count fails on the missing text at i + 1.
		for (int i = 0; i < labelsAndTexts.length; i += 2)
			type(field(vd, labelsAndTexts[i]), labelsAndTexts[i + 1]);
		click(vd, "Save");
	}

	/** The values of the model's value column the combo box offers when its list opens. */
	private static List<String> offered(JComboBox<?> combo) {
		return onEdt(() -> {
			// The popup event lets a combo that fills its list when it opens do so before the
			// items are read.
			combo.firePopupMenuWillBecomeVisible();
			List<String> items = new ArrayList<>();
			for (int i = 0; i < combo.getItemCount(); i++)
				items.add(combo.getItemAt(i).toString());
			return items;
		});
	}

	private static Object form(VD_HTE_Ext vd, String name) {
		return onEdt(() -> vd.getFormPage().getDocument().ds("Form").de(name).getContent());
	}

	/** Two countries valid today and one that ended in 2000, saved in the countries editor. */
	@BeforeClass
	public static void countries() {
		// XX runs from 01/01/2000 to 31/12/2000. It is not valid today but is valid at a working
		// date such as 01/06/2000.
		VD_HTE_Ext vd = open("UNCTYTAB");
		addRow(vd, "Country, code", "FR", "Country, Description", "France");
		addRow(vd, "Country, code", "DE", "Country, Description", "Germany");
		addRow(vd, "Country, code", "XX", "Country, Description", "Gone", "Starting date", "01/01/2000", "Ending date",
				"31/12/2000");
		click(vd, "Close");
	}

	@Test
	public void historizeFieldOffersTheRowsValidAtTheWorkingDateAndSavesTheChosenOne() {
		VD_HTE_Ext vd = open("UNTIRCTY");
		click(vd, "New_Row");
		JComboBox<?> code = (JComboBox<?>) widget(vd, "country code");
		// XX ended long ago, so only FR and DE are offered, in the order they were saved.
		assertEquals(Arrays.asList("FR", "DE"), offered(code));
		edt(() -> code.setSelectedIndex(1));
		assertEquals("DE", form(vd, "CTY_COD"));
		// XX is not offered, so typing it leaves the document's earlier choice DE unchanged.
		type(field(vd, "country code"), "XX");
		assertEquals("DE", form(vd, "CTY_COD"));
		type(field(vd, "country code"), "FR");
		assertEquals("FR", form(vd, "CTY_COD"));
		click(vd, "Save");
		// The table starts empty in this class, so the first stored row valid today is the one
		// just saved.
		assertEquals("FR", ReferenceServer.get().rows("UN_TIR_CTY", D_HTE.today()).values().iterator().next().get("CTY_COD"));
		// WDE is the working date. Moving it into 2000 turns the offer round to XX alone.
		type(field(vd, "WDE"), "01/06/2000");
		assertEquals(Arrays.asList("XX"), offered(code));
	}

	@Test
	public void theAssociationOffersTheCountriesAndTakesTheDescriptionChosen() {
		VD_HTE_Ext vd = open("UNTIRTAB");
		click(vd, "New_Row");
		JComboBox<?> dsc = (JComboBox<?>) widget(vd, "Countries Description");
		assertEquals(Arrays.asList("France", "Germany"), offered(dsc));
		edt(() -> dsc.setSelectedIndex(0));
		assertEquals("France", form(vd, "CTY_DSC"));
	}

	@Test
	public void companyFinderListsTheCompaniesValidAtTheWorkingDateAndFillsTheField() {
		VD_HTE_Ext cmp = open("UNCMPTAB");
		addRow(cmp, "Company, code", "C1", "Company, name", "One");
		addRow(cmp, "Company, code", "C9", "Company, name", "Old", "Starting date", "01/01/2000", "Ending date", "31/12/2000");
		click(cmp, "Close");
		VD_HTE_Ext vd = open("UNAGRCMP");
		// The working date is set before New_Row, and the finder's title carries it.
		type(field(vd, "WDE"), "01/06/2000");
		click(vd, "New_Row");
		JComponent company = widget(vd, "Company Code");
		// Looks up the action bound to F2 in the widget's ancestor input map and runs it, as
		// pressing F2 inside the form would.
		edt(() -> company.getActionMap().get(company.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.get(KeyStroke.getKeyStroke("F2"))).actionPerformed(new ActionEvent(company, 0, "")));
		JDialog finder = onEdt(() -> {
			// The finder is the showing dialog whose title starts with "Company".
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith("Company"))
					return (JDialog) w;
			return null;
		});
		assertEquals("Company 01/06/2000", finder.getTitle());
		JTable table = onEdt(() -> find(finder, JTable.class, t -> true));
		assertEquals(1, table.getRowCount());
		// Only C9 was valid on 01/06/2000. C1 was saved without dates and is not listed.
		assertEquals("C9", table.getValueAt(0, 0));
		edt(() -> table.setRowSelectionInterval(0, 0));
		click(finder, "OK");
		assertFalse(finder.isShowing());
		assertEquals("C9", form(vd, "CMP_COD"));
	}

	@Test
	public void pickingARuleCodeFillsTheMarketValueRuleText() {
		VD_HTE_Ext rul = open("UNRULTAB");
		addRow(rul, "Rule code", "R1", "Rule description", "First rule");
		click(rul, "Close");
		VD_HTE_Ext vd = open("UNMKTTAB");
		click(vd, "New_Row");
		// Typing a stored rule code fills both the code and RUL_TXT from the rules table, and the
		// description widget shows the same text.
		type(field(vd, "Rule"), "R1");
		assertEquals("R1", form(vd, "RUL_COD"));
		assertEquals("First rule", form(vd, "RUL_TXT"));
		JTextField text = field(vd, "Rule Description");
		assertEquals("First rule", onEdt(text::getText));
	}

	@Test
	public void aSubChapterCodeShorterThanFourCharactersIsTakenAsTyped() {
		VD_HTE_Ext vd = open("UNHS3TAB");
		click(vd, "New_Row");
		// "01" is two characters and is kept exactly as typed.
		type(field(vd, "Sub-chapters, code"), "01");
		assertEquals("01", form(vd, "HS3_COD"));
	}

	@Test
	public void anAgreementWithoutAnAdditionalCodeTakesARuleCodeAfterOneWithACodeWasShown() {
		VD_HTE_Ext cp3 = open("UNCP3TAB");
		addRow(cp3, "Additional Code", "A1", "Code Description", "First code");
		click(cp3, "Close");
		VD_HTE_Ext vd = open("UNAGRTAB");
		// G1 has the additional code A1 and G2 has none. Selecting G1 first and then G2 checks
		// that the Rule Code widget is disabled for the first and enabled again for the second.
		addRow(vd, "Agreement, code", "G1", "Agreement, Description", "First", "Additional Code", "A1");
		addRow(vd, "Agreement, code", "G2", "Agreement, Description", "Second");
		JComponent rule = widget(vd, "Rule Code");
		edt(() -> vd.getTable().getSelectionModel().setSelectionInterval(0, 0));
		assertFalse(onEdt(rule::isEnabled));
		edt(() -> vd.getTable().getSelectionModel().setSelectionInterval(1, 1));
		assertTrue(onEdt(rule::isEnabled));
	}
}
