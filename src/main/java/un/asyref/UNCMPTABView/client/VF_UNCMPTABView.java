package un.asyref.UNCMPTABView.client;

import so.kernel.client.VisualForm;

import un.asyref.UNCMPTABView.C_UNCMPTABView;

/**
 * The company view's only form: the company page.
 */
public class VF_UNCMPTABView extends VisualForm implements C_UNCMPTABView {
	public VF_UNCMPTABView() {
		addVisualPage(new VP_UNCMPTABView());
	}
}
