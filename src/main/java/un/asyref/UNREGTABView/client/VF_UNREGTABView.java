package un.asyref.UNREGTABView.client;

import so.kernel.client.VisualForm;

import un.asyref.UNREGTABView.C_UNREGTABView;

/**
 * The region view's only form: the region page.
 */
public class VF_UNREGTABView extends VisualForm implements C_UNREGTABView {
	public VF_UNREGTABView() {
		addVisualPage(new VP_UNREGTABView());
	}
}
