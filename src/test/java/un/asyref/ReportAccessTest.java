package un.asyref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static un.asyref.UiTestSupport.click;
import static un.asyref.UiTestSupport.find;
import static un.asyref.UiTestSupport.messages;
import static un.asyref.UiTestSupport.onEdt;

import org.junit.Test;

import so.kernel.client.DesktopMain;
import so.kernel.client.VisualDocument;
import un.asyref.reports.client.VD_RefTab_Report;

/** Print with the report left off the desktop's list (a JVM of its own, so the list is read once). */
public class ReportAccessTest {
	static {
		System.setProperty("asyref.documents", "documents-without-report.txt");
	}

	@Test
	public void printWithoutTheReportOnTheListSaysNoAccessRights() {
		VisualDocument companies = UiTestSupport.open("un.asyref.UNCMPTAB.D_UNCMPTAB").getVisualDocument();
		messages();
		click(companies, "Print");
		assertEquals("[You do not have access rights]", messages().toString());
		assertNull(onEdt(() -> find(DesktopMain.sharedInstance().getContentPane(), VD_RefTab_Report.class, r -> true)));
	}
}
