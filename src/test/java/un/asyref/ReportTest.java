/*
 * Checks Print from an editor, the report screen it opens, the title that screen derives from the
 * report type, and the PDF it produces. print clicks Print and finds the report screen among the
 * desktop's contents. confirm fills a period and an order and clicks Confirm while System.out is
 * captured. It then takes the PDF location from the "Document: " line printed and returns the
 * PDF's text through PDFBox. assertInOrder checks that fragments of that text come in sequence.
 */
package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.messages;
import static un.asyref.UiTestSupport.onEdt;
import static un.asyref.UiTestSupport.open;
import static un.asyref.UiTestSupport.type;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

import so.hte.D_HTE;
import so.kernel.client.DesktopMain;
import so.kernel.client.VisualDocument;
import un.asyref.reports.client.VD_RefTab_Report;

/** Print from an editor: the report screen, its title rule and the PDF the server renders. */
public class ReportTest {
	/**
	 * Component names of the report screen's title and type fields.
	 */
	private static final String TITLE = "Report specific title", TYPE = "Reference database - Report type";

	private static VisualDocument editor(String documentClass) {
		return open(documentClass).getVisualDocument();
	}

	private static JTextField field(VisualDocument vd, String name) {
		return onEdt(() -> find(vd, JTextField.class, f -> name.equals(f.getName())));
	}

	private static void addRow(VisualDocument vd, String codeField, String code, String textField, String text) {
		click(vd, "New_Row");
		type(field(vd, codeField), code);
		type(field(vd, textField), text);
		click(vd, "Save");
	}

	/** Print in the editor; the report screen it opens. */
	private static VD_RefTab_Report print(VisualDocument vd) {
		click(vd, "Print");
		return onEdt(() -> find(DesktopMain.sharedInstance().getContentPane(), VD_RefTab_Report.class, r -> true));
	}

	/** A period around today, the order, Confirm: the text of the PDF opened. */
	private static String confirm(VD_RefTab_Report report, String order) throws Exception {
		// The period runs from 01/01/2000 to today, so rows saved today fall inside it.
		String today = new SimpleDateFormat("dd/MM/yyyy").format(D_HTE.today());
		type(field(report, "Valid from"), "01/01/2000");
		type(field(report, "To"), today);
		click(report, order);
		// System.out is swapped only around the Confirm click and restored in finally, so a
		// failing click does not leave the output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			click(report, "Confirm");
		} finally {
			System.setOut(out);
		}
		// The first non-blank token after "Document: " is read as a file URI. When the line is
		// missing, the test fails and shows what was printed.
		Matcher m = Pattern.compile("Document: (\\S+)").matcher(printed.toString());
		assertTrue(printed.toString(), m.find());
		try (PDDocument pdf = Loader.loadPDF(new File(new URI(m.group(1))))) {
			return new PDFTextStripper().getText(pdf);
		}
	}

	/**
	 * Each part's first occurrence must come after the previous part's. A missing part gives -1
	 * and always fails, since at starts at -1. For example, with "C1" at 50 and "Mid Corp" at 53,
	 * "C2" must be found past 53.
	 */
	private static void assertInOrder(String text, String... parts) {
		int at = -1;
		for (String p : parts) {
			int next = text.indexOf(p);
			assertTrue(p + " after the one before in\n" + text, next > at);
			at = next;
		}
	}

	@Test
	public void printFromCompaniesOpensTheReportAndConfirmWritesThePdf() throws Exception {
		VisualDocument companies = editor("un.asyref.UNCMPTAB.D_UNCMPTAB");
		addRow(companies, "Company, code", "C2", "Company, name", "Zeta Ltd");
		addRow(companies, "Company, code", "C3", "Company, name", "Alpha SA");
		addRow(companies, "Company, code", "C1", "Company, name", "Mid Corp");
		// Reading the messages here leaves only the print's messages for the check at the end.
		messages();
		VD_RefTab_Report report = print(companies);
		assertEquals("Reference database - Companies", field(report, TITLE).getText());
		assertEquals("Reference database - Companies", field(report, TYPE).getText());

		String pdf = confirm(report, "Code");
		// The rows were typed C2, C3, C1, but the "Code" order must list C1, C2, C3 with their
		// names.
		assertInOrder(pdf, "Reference database - Companies", "01/01/2000", "C1", "Mid Corp", "C2", "Zeta Ltd", "C3", "Alpha SA");
		assertEquals("[Print is done.]", messages().toString());
		// After Confirm the report screen is no longer among the desktop's contents.
		assertNull(onEdt(() -> find(DesktopMain.sharedInstance().getContentPane(), VD_RefTab_Report.class, r -> true)));
	}

	@Test
	public void printFromCurrenciesWithItsOwnRuleWritesTheCurrenciesReport() throws Exception {
		VisualDocument currencies = editor("un.asyref.UNCURTAB.D_UNCURTAB");
		// The currencies editor labels its fields "Country, code" and "Country, Description".
		addRow(currencies, "Country, code", "USD", "Country, Description", "Dollar");
		addRow(currencies, "Country, code", "EUR", "Country, Description", "Euro");
		VD_RefTab_Report report = print(currencies);
		assertEquals("Reference database - Currencies Report", field(report, TITLE).getText());
		assertInOrder(confirm(report, "Code"), "Reference database - Currencies Report", "EUR", "Euro", "USD", "Dollar");
	}

	@Test
	public void theReportOpenedFromTheListIsTitledAndAnotherTypeChosenSetsTheTitle() {
		VD_RefTab_Report report = (VD_RefTab_Report) open("un.asyref.reports.D_RefTab_Report").getVisualDocument();
		assertEquals("Reference database - Country Report", field(report, TITLE).getText());
		type(field(report, TYPE), "Reference database - Market values");
		// Typing a known report type also sets the report document's PAR.TYP value checked here.
		assertEquals(60, report.getDocument().de("PAR.TYP").getInt());
		assertEquals("Reference database - Market values", field(report, TITLE).getText());
		// A type typed as "Notes" becomes the title "Reference database - Notes".
		type(field(report, TYPE), "Notes");
		assertEquals("Reference database - Notes", field(report, TITLE).getText());
		click(report, "Close");
	}
}
