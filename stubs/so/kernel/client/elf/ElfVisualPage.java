/* Stand-in for the host: a page of a visual document laid out by coordinates (the "elf" pages). */
package so.kernel.client.elf;

import so.kernel.client.KVisualPage;

public class ElfVisualPage extends KVisualPage {
	// ---------------------------------------------------------------- members of the record views
	/** Hands out the page's fields; it is there before the fields of a subclass are made. */
	protected transient ElfFieldPool elfFieldPool = new ElfFieldPool();

	public so.kernel.core.DataField de(String name) {
		return getDocument().de(name);
	}

	public so.kernel.core.DataSet ds(String name) {
		return getDocument().ds(name);
	}

	/** A label with its text. */
	public void add(int x, int y, int width, int height, String text) {
		add(x, y, width, height, new javax.swing.JLabel(text));
	}

	/** A title stripe in the page's title stripe skin. */
	public void addTitleStripe(int x, int y, int width, int height, String title) {
		so.swing.KTitleStripe stripe = new so.swing.KTitleStripe(new javax.swing.JLabel(title));
		init(stripe, null);
		add(x, y, width, height, stripe);
	}

	/** A check box in the place of the field, ticked while the data field is true. */
	public void addFacetCheckBox(ElfField field, so.kernel.core.DataField data) {
		javax.swing.JCheckBox box = new javax.swing.JCheckBox();
		replace(field, box);
		addFacet(box, data);
	}

	/** Puts the widget in the place of the field: its bounds and its name. */
	protected void replace(javax.swing.JComponent field, javax.swing.JComponent widget) {
		widget.setBounds(field.getBounds());
		widget.setName(field.getName());
		remove(field);
		add(widget);
	}

	/** The background image stretched over the page, or tiled. */
	public void setBackgroundImage(javax.swing.Icon image, boolean stretched) {
		setBackgroundImage(image, stretched ? 3 : 0);
	}

	// ---------------------------------------------------------------- members of the report page
	private java.awt.GradientPaint gradientFilter;

	public so.kernel.core.KDocument getKDocument() {
		return (so.kernel.core.KDocument) getDocument();
	}

	/** A radio button of the group, with its text. */
	public void add(int x, int y, int width, int height, javax.swing.JRadioButton button, javax.swing.ButtonGroup group, String text) {
		group.add(button);
		button.setText(text);
		button.setName(text);
		button.setOpaque(false);
		add(x, y, width, height, (java.awt.Component) button);
	}

	/** A check box with its text. */
	public void add(int x, int y, int width, int height, javax.swing.JCheckBox box, String text) {
		box.setText(text);
		add(x, y, width, height, (javax.swing.JComponent) box, text);
	}

	/** A check box bound to a field that is true while it is ticked. */
	public void addFacet(javax.swing.JCheckBox box, so.kernel.core.DataField data) {
		box.setOpaque(false);
		addVisualFacet(new so.kernel.core.client.facets.VisualFacetJCheckBox(data, box));
	}

	/** A colour laid over the background image as it is, its alpha included. */
	public void setBackgroundFilter(java.awt.Color filter) {
		setBackgroundFilter(filter, true);
	}

	/** A gradient from the first point and colour to the second, laid over the background. */
	public void setBackgroundGradientFilter(int x1, int y1, java.awt.Color c1, int x2, int y2, java.awt.Color c2, int mode) {
		gradientFilter = new java.awt.GradientPaint(x1, y1, c1, x2, y2, c2);
		repaint();
	}

	protected void paintComponent(java.awt.Graphics g) {
		super.paintComponent(g);
		if (gradientFilter != null) {
			((java.awt.Graphics2D) g).setPaint(gradientFilter);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
