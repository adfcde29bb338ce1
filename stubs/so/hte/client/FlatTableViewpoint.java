/* Stand-in for the host: the form of the historized table editor that shows the flat view. */
package so.hte.client;

import so.kernel.client.VisualForm;

public class FlatTableViewpoint extends VisualForm {
	public FlatTableViewpoint() {
		initializePages();
	}

	protected void initializePages() {
		addPage(new VP_FlatView());
	}

	public void addPage(VP_FlatView page) {
		addVisualPage(page);
	}
}
