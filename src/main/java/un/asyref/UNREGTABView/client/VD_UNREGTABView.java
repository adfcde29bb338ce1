package un.asyref.UNREGTABView.client;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDocument;
import so.kernel.client.VisualPage;
import so.swing.KOptionPane;

import un.asyref.UNREGTABView.C_UNREGTABView;
import un.asyref.UNREGTABView.D_UNREGTABView;

/**
 * Client visual document of the region view: asks for the country code and the region code when
 * it opens and shows that region's record valid now.
 */
public class VD_UNREGTABView extends KVisualDocument implements C_UNREGTABView {

	protected void initializeForms() {
		addForm(new VF_UNREGTABView());
		VisualPage page = getVisualFormAt(0).getVisualPageAt(0);
		page.initFacets();
		page.initRules();
	}

	public void load() {
		String country = ask(lng("Country code"));
		String region = country == null ? null : ask(lng("Region code"));
		if (region == null)
			return;
		if (!((D_UNREGTABView) getDocument()).read(country, region))
			showMessage(lng("Unknown region") + ": " + country + " " + region);
	}

	private static String ask(String prompt) {
		String answer = KOptionPane.showInputDialog(DesktopMain.sharedInstance(), prompt, lng("Region view"),
				KOptionPane.QUESTION_MESSAGE);
		return answer == null ? null : answer.trim().toUpperCase();
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
