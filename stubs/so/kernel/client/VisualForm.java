/* Stand-in for the host: a form of a visual document: its pages, the first one shown. */
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class VisualForm extends JPanel {
	private final List<VisualPage> pages = new ArrayList<>();

	public VisualForm() {
		super(new BorderLayout());
	}

	protected void addVisualPage(VisualPage page) {
		if (pages.isEmpty())
			add(page, BorderLayout.CENTER);
		pages.add(page);
	}

	public VisualPage getVisualPageAt(int index) {
		return pages.get(index);
	}

	public int countVisualPages() {
		return pages.size();
	}

	public VisualPage getSelectedPage() {
		return pages.isEmpty() ? null : pages.get(0);
	}
}
