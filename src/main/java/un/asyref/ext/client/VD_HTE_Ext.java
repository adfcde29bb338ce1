package un.asyref.ext.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextField;

import so.hte.client.VD_HTE;

/**
 * The reference-table editor: the rows in the extended flat view, and under them the form page
 * that createVP_HTE_Ext() gives, joined to the table by VP_HTE_Ext.initTableView.
 */
public abstract class VD_HTE_Ext extends VD_HTE {

	private transient VP_HTE_Ext formPage = null;

	public abstract VP_HTE_Ext createVP_HTE_Ext();

	@Override
	protected void initializeForms() {
		addForm(new FlatTableViewpoint_Ext());
	}

	/**
	 * The form page is placed under the table before its facets and rules, since they reach the
	 * table and the document through the page's parents.
	 */
	@Override
	public void initRules() {
		super.initRules();
		formPage = createVP_HTE_Ext();
		// A tall form page scrolls, so the rows above it keep their room.
		JScrollPane scroll = new JScrollPane(formPage);
		Dimension size = formPage.getPreferredSize();
		scroll.setPreferredSize(new Dimension(size.width + 20, Math.min(size.height + 4, 360)));
		scroll.getVerticalScrollBar().setUnitIncrement(24);
		bottom.add(scroll, BorderLayout.CENTER);
		formPage.initTableView(true);
		formPage.initFacets();
		formPage.initRules();
		// The page sends the focus that reaches its last component back to its first field, so
		// most pages end with a field hidden under another; one that ends with a field the user
		// sees gets an empty one after it, or that field could never be used.
		Component last = formPage.getComponent(formPage.getComponentCount() - 1);
		if (formPage.getComponentAt(last.getX() + last.getWidth() / 2, last.getY() + last.getHeight() / 2) == last)
			formPage.add(0, 0, 0, 0, new JTextField());
		formPage.initFocus();
	}

	public VP_HTE_Ext getFormPage() {
		return formPage;
	}

	public int getColumnIndex(String name) {
		return get_D_HTE().getColumnIndex(name);
	}
}
