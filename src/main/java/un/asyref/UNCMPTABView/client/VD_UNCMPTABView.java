package un.asyref.UNCMPTABView.client;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDocument;
import so.kernel.client.VisualPage;
import so.swing.KOptionPane;

import un.asyref.UNCMPTABView.C_UNCMPTABView;
import un.asyref.UNCMPTABView.D_UNCMPTABView;

/**
 * Client visual document of the company view: asks for the company code when it opens and shows
 * that company's record valid now.
 */
public class VD_UNCMPTABView extends KVisualDocument implements C_UNCMPTABView {

	protected void initializeForms() {
		addForm(new VF_UNCMPTABView());
		VisualPage page = getVisualFormAt(0).getVisualPageAt(0);
		page.initFacets();
		page.initRules();
	}

	public void load() {
		String code = KOptionPane.showInputDialog(DesktopMain.sharedInstance(), lng("Company code"), lng("Company view"),
				KOptionPane.QUESTION_MESSAGE);
		if (code == null)
			return;
		code = code.trim().toUpperCase();
		if (!((D_UNCMPTABView) getDocument()).read(code))
			showMessage(lng("Unknown company code") + ": " + code);
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
