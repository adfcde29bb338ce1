/*
 * Tests that rows saved in the historized table editors show up in the read-only views and in the
 * change log, driving the desktop through UiTestSupport. Each test opens an editor, adds a row
 * with New_Row, fills in its form fields and saves. It then opens a view whose input dialogs take,
 * in order, the answers queued by view(...), and reads the view's fields by component name. All
 * tests in the class share one data file, which UiTestSupport deletes only once, when it is
 * loaded.
 */
package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.answer;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.edt;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.type;

import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

import so.hte.D_HTE;
import so.kernel.client.VisualDocument;
import so.swing.KPopupBox;
import so.swing.KTextAreaScroll;
import un.asyref.ext.client.VD_HTE_Ext;

public class ViewsTest {

	/**
	 * The cast fails with a ClassCastException if the desktop opens some other visual document for
	 * this class.
	 */
	private static VD_HTE_Ext editor(String documentClass) {
		return (VD_HTE_Ext) UiTestSupport.open(documentClass).getVisualDocument();
	}

	/** The view opened from the desktop, given the answers to its questions. */
	private static VisualDocument view(String documentClass, String... answers) {
		// Answers are queued before opening because the input dialogs appear during open(...) and
		// each one takes the oldest queued answer.
		for (String a : answers)
			answer(a);
		return UiTestSupport.open(documentClass).getVisualDocument();
	}

	/**
	 * Returns the first match found depth first, or null if there is none; text() then fails
	 * inside onEdt, and the error is rethrown as a RuntimeException.
	 */
	private static <T extends JComponent> T named(Container root, Class<T> type, String name) {
		return find(root, type, c -> name.equals(c.getName()));
	}

	/**
	 * A form field is either a KPopupBox, whose inner text field takes the typing, or a plain
	 * JTextField with the same name.
	 */
	private static JTextField field(VD_HTE_Ext vd, String name) {
		return onEdt(() -> {
			KPopupBox box = named(vd.getFormPage(), KPopupBox.class, name);
			return box != null ? box.getTextField() : named(vd.getFormPage(), JTextField.class, name);
		});
	}

	private static String text(Container view, String name) {
		return onEdt(() -> named(view, JTextField.class, name).getText());
	}

	@Test
	public void companySavedInTheEditorShowsInTheCompanyView() {
		VD_HTE_Ext companies = editor("un.asyref.UNCMPTAB.D_UNCMPTAB");
		click(companies, "New_Row");
		type(field(companies, "Company, code"), "C1");
		type(field(companies, "Company, name"), "Acme");
		type(field(companies, "Company, Address Line 1"), "1 Main street");
		type(field(companies, "Company, Address Line 4"), "Utopia");
		type(field(companies, "Company, Phone"), "5551234");
		edt(() -> named(companies.getFormPage(), JComboBox.class, "Active").setSelectedIndex(2));
		click(companies, "Save");

		// The code is answered as "c1" although it was saved as "C1", so this also checks that the
		// view finds the row from a lower-case answer.
		VisualDocument view = view("un.asyref.UNCMPTABView.D_UNCMPTABView", "c1");
		assertEquals("Acme", text(view, "Company name"));
		assertEquals("C1", text(view, "Company code"));
		// The row was saved today, so the view shows today's date as its start.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(D_HTE.today()), text(view, "Start date"));
		assertEquals("1 Main street", text(view, "Address"));
		assertEquals("Utopia", text(view, "Country"));
		assertEquals("5551234", text(view, "Telephone"));
		JCheckBox active = onEdt(() -> named(view, JCheckBox.class, "Active"));
		// The view is read-only: the box is ticked but disabled, and so are the text fields.
		assertTrue(active.isSelected() && !active.isEnabled());
		assertTrue(!onEdt(() -> named(view, JTextField.class, "Company name")).isEnabled());

		// Asking for a code that was never saved leaves the fields empty and sets the view's
		// message.
		VisualDocument unknown = view("un.asyref.UNCMPTABView.D_UNCMPTABView", "ZZ");
		assertEquals("Unknown company code: ZZ", unknown.getMessage());
		assertEquals("", text(unknown, "Company name"));
	}

	@Test
	public void regionSavedInTheEditorShowsInTheRegionView() {
		VD_HTE_Ext countries = editor("un.asyref.UNCTYTAB.D_UNCTYTAB");
		click(countries, "New_Row");
		type(field(countries, "Country, code"), "FR");
		type(field(countries, "Country, Description"), "France");
		click(countries, "Save");
		VD_HTE_Ext regions = editor("un.asyref.UNREGTAB.D_UNREGTAB");
		click(regions, "New_Row");
		// FR can only be chosen here because the countries editor has just saved it, so the
		// editors must be used in this order.
		edt(() -> named(regions.getFormPage(), JComboBox.class, "Coutry, code").setSelectedItem("FR"));
		type(field(regions, "Region, Code"), "BR");
		type(field(regions, "Region, Description"), "Brittany");
		click(regions, "Save");

		// The answers go in the order the view asks: first the country code, then the region code.
		VisualDocument view = view("un.asyref.UNREGTABView.D_UNREGTABView", "fr", "br");
		assertEquals("FR", text(view, "Country code"));
		assertEquals("BR", text(view, "Region code"));
		assertEquals("Brittany", text(view, "Region description"));
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(D_HTE.today()), text(view, "Start date"));
	}

	@Test
	public void changeLogShowsTheLatestChangeSavedInTheCurrenciesEditor() throws Exception {
		VD_HTE_Ext currencies = editor("un.asyref.UNCURTAB.D_UNCURTAB");
		click(currencies, "New_Row");
		type(field(currencies, "Country, code"), "EUR");
		type(field(currencies, "Country, Description"), "Euro");
		click(currencies, "Save");
		// Selecting the saved row puts it back in the form, so the next Save records a change to a
		// stored row rather than a new one.
		edt(() -> currencies.getTable().getSelectionModel().setSelectionInterval(0, 0));
		type(field(currencies, "Country, Description"), "Euro zone");
		// The change date is shown to the second, so the start time is cut to whole seconds:
		// 12:00:05.700 becomes 12:00:05.000, and a change logged at 12:00:05 then does not count
		// as earlier.
		Date before = new Date(System.currentTimeMillis() / 1000 * 1000);
		click(currencies, "Save");

		VisualDocument view = view("un.asyref.LogTable.D_LogTable", "un_cur_tab");
		assertEquals(System.getProperty("user.name"), text(view, "User name"));
		assertEquals("UN_CUR_TAB", text(view, "Table name"));
		Date at = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(text(view, "Change date"));
		assertTrue(!at.before(before) && !at.after(new Date()));
		assertEquals("Changed: EUR.", onEdt(() -> named(view, KTextAreaScroll.class, "Information").getTextArea().getText()));
	}
}
