/* Stand-in for the host: a page of a visual document laid out by coordinates (the "elf" pages). */
package so.kernel.client.elf;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import so.kernel.client.KVisualPage;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.client.facets.VisualFacetJCheckBox;
import so.swing.KTitleStripe;

public class ElfVisualPage extends KVisualPage {

	/** Hands out the page's fields; it is there before the fields of a subclass are made. */
	protected transient ElfFieldPool elfFieldPool = new ElfFieldPool();

	public DataField de(String name) {
		return getDocument().de(name);
	}

	public DataSet ds(String name) {
		return getDocument().ds(name);
	}

	/** A label with its text. */
	public void add(int x, int y, int width, int height, String text) {
		add(x, y, width, height, new JLabel(text));
	}

	/** A title stripe in the page's title stripe skin. */
	public void addTitleStripe(int x, int y, int width, int height, String title) {
		KTitleStripe stripe = new KTitleStripe(new JLabel(title));
		init(stripe, null);
		add(x, y, width, height, stripe);
	}

	/** A check box in the place of the field, ticked while the data field is true. */
	public void addFacetCheckBox(ElfField field, DataField data) {
		JCheckBox box = new JCheckBox();
		replace(field, box);
		addFacet(box, data);
	}

	/** Puts the widget in the place of the field: its bounds and its name. */
	protected void replace(JComponent field, JComponent widget) {
		widget.setBounds(field.getBounds());
		widget.setName(field.getName());
		remove(field);
		add(widget);
	}

	/** The background image stretched over the page, or tiled. */
	public void setBackgroundImage(Icon image, boolean stretched) {
		setBackgroundImage(image, stretched ? 3 : 0);
	}


	private GradientPaint gradientFilter;

	public KDocument getKDocument() {
		return (KDocument) getDocument();
	}

	/** A radio button of the group, with its text. */
	public void add(int x, int y, int width, int height, JRadioButton button, ButtonGroup group, String text) {
		group.add(button);
		button.setText(text);
		button.setName(text);
		button.setOpaque(false);
		add(x, y, width, height, (Component) button);
	}

	/** A check box with its text. */
	public void add(int x, int y, int width, int height, JCheckBox box, String text) {
		box.setText(text);
		add(x, y, width, height, (JComponent) box, text);
	}

	/** A check box bound to a field that is true while it is ticked. */
	public void addFacet(JCheckBox box, DataField data) {
		box.setOpaque(false);
		addVisualFacet(new VisualFacetJCheckBox(data, box));
	}

	/** A colour laid over the background image as it is, its alpha included. */
	public void setBackgroundFilter(Color filter) {
		setBackgroundFilter(filter, true);
	}

	/** A gradient from the first point and colour to the second, laid over the background. */
	public void setBackgroundGradientFilter(int x1, int y1, Color c1, int x2, int y2, Color c2, int mode) {
		gradientFilter = new GradientPaint(x1, y1, c1, x2, y2, c2);
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (gradientFilter != null) {
			((Graphics2D) g).setPaint(gradientFilter);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
