/*
 * Stand-in for the host: a page of a visual document: widgets placed at given bounds, facets that
 * bind them to data fields, and the skin defaults applied to labels and text fields.
 */
package so.kernel.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.VisualFacet;
import so.kernel.core.client.facets.VisualFacetJComboBox;
import so.kernel.core.client.facets.VisualFacetChoice;
import so.kernel.core.client.facets.VisualFacetDate;
import so.kernel.core.client.facets.VisualFacetText;
import so.swing.KPopupBox;
import un.kernel.client.FormatDictionary;

public class VisualPage extends JPanel {
	private final List<VisualFacet> facets = new ArrayList<>();
	private final Map<String, Object> skin = new HashMap<>();
	private Icon backgroundImage;
	private int backgroundMode;
	private Color backgroundFilter;

	public VisualPage() {
		setLayout(null);
	}

	public void initVisualControls() {
	}

	public void initVisualControlsI18n() {
		initVisualControls();
	}

	public void initFacets() {
	}

	public void initRules() {
	}

	public VisualDocument getVisualDocument() {
		Component c = getParent();
		while (c != null && !(c instanceof VisualDocument))
			c = c.getParent();
		return (VisualDocument) c;
	}

	public Document getDocument() {
		return getVisualDocument().getDocument();
	}

	public void add(int x, int y, int width, int height, Component component) {
		component.setBounds(x, y, width, height);
		if (component instanceof JLabel)
			styleLabel((JLabel) component);
		add(component);
	}

	/** Places a widget; its human name becomes its tool tip. */
	public void add(int x, int y, int width, int height, JComponent component, String humanName) {
		component.setName(humanName);
		component.setToolTipText(humanName);
		add(x, y, width, height, (Component) component);
	}

	public Dimension getPreferredSize() {
		if (getLayout() != null || isPreferredSizeSet())
			return super.getPreferredSize();
		Dimension d = new Dimension(getWidth(), getHeight());
		for (Component c : getComponents()) {
			d.width = Math.max(d.width, c.getX() + c.getWidth());
			d.height = Math.max(d.height, c.getY() + c.getHeight());
		}
		return d;
	}

	public VisualFacet addFacetText(JTextField textField, DataField data, String pattern) {
		VisualFacet facet = new VisualFacetText(data, textField, pattern);
		addVisualFacet(facet);
		return facet;
	}

	public void addFacetDate(JComponent dateBox, DataField data, String pattern) {
		addVisualFacet(new VisualFacetDate(data, dateBox, FormatDictionary.getInstance().getDateFormat(pattern)));
	}

	/**
	 * A choice among the items: the field holds the index of the chosen one. A combo box lists
	 * them; a text field opens their list on a click.
	 */
	@SuppressWarnings("unchecked")
	public void addFacetChoice(JComponent component, DataField data, Object[] items) {
		if (!(component instanceof JComboBox)) {
			addVisualFacet(new VisualFacetChoice(data, (JTextField) component, items));
			return;
		}
		Integer[] indexes = new Integer[items.length];
		String[] labels = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			indexes[i] = i;
			labels[i] = String.valueOf(items[i]);
		}
		addVisualFacet(new VisualFacetJComboBox<>(data, (JComboBox<Object>) component, indexes, labels));
	}

	public void addVisualFacet(VisualFacet facet) {
		facets.add(facet);
		JComponent c = facet.getComponent();
		JComponent field = c instanceof KPopupBox ? ((KPopupBox) c).getTextField() : c;
		if (field instanceof JTextField)
			decorate(field, facet.getData());
		facet.refresh();
	}

	public int countFacets() {
		return facets.size();
	}

	public VisualFacet getFacet(int index) {
		return facets.get(index);
	}

	// ------------------------------------------------------------------ skin

	private void styleLabel(JLabel label) {
		if (skin.containsKey("JLabelFont"))
			label.setFont((Font) skin.get("JLabelFont"));
		paint(label, "JLabel");
	}

	/** Paints a text field in the state of its field: normal, focused, error, warning. */
	private void decorate(final JComponent field, final DataField data) {
		if (skin.containsKey("JTextFieldFont"))
			field.setFont((Font) skin.get("JTextFieldFont"));
		final Runnable state = () -> {
			String s = data.getMessageStatus() == 4 ? "Error" : data.getMessageStatus() == 3 ? "Warning" : "";
			if (field.isFocusOwner())
				s = "Focused" + s;
			if (!paint(field, s + "JTextField"))
				paint(field, "JTextField");
			if (data.getMessageStatus() != 0 && getVisualDocument() != null)
				getVisualDocument().showMessage(data.getMessage());
		};
		data.addView(state);
		field.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				state.run();
			}

			public void focusLost(FocusEvent e) {
				state.run();
			}
		});
		state.run();
	}

	private boolean paint(JComponent c, String key) {
		Object[] colors = (Object[]) skin.get(key + "Color");
		if (colors == null)
			return false;
		c.setForeground((Color) colors[0]);
		c.setBackground((Color) colors[1]);
		c.setOpaque((Boolean) colors[2]);
		if (skin.get(key + "Border") != null)
			c.setBorder((Border) skin.get(key + "Border"));
		return true;
	}

	protected Object getSkin(String key) {
		return skin.get(key);
	}

	private void color(String key, Color foreground, Color background, boolean opaque) {
		skin.put(key + "Color", new Object[] {foreground, background, opaque});
	}

	public void setDefaultJLabelFont(Font f) {
		skin.put("JLabelFont", f);
	}

	public void setDefaultJLabelColor(Color fg, Color bg, boolean opaque) {
		color("JLabel", fg, bg, opaque);
	}

	public void setDefaultJLabelBorder(Border b) {
		skin.put("JLabelBorder", b);
	}

	public void setDefaultJTextFieldFont(Font f) {
		skin.put("JTextFieldFont", f);
	}

	public void setDefaultJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("JTextField", fg, bg, opaque);
	}

	public void setDefaultJTextFieldBorder(Border b) {
		skin.put("JTextFieldBorder", b);
	}

	public void setDefaultFocusedJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("FocusedJTextField", fg, bg, opaque);
	}

	public void setDefaultFocusedJTextFieldBorder(Border b) {
		skin.put("FocusedJTextFieldBorder", b);
	}

	public void setDefaultErrorJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("ErrorJTextField", fg, bg, opaque);
	}

	public void setDefaultErrorJTextFieldBorder(Border b) {
		skin.put("ErrorJTextFieldBorder", b);
	}

	public void setDefaultWarningJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("WarningJTextField", fg, bg, opaque);
	}

	public void setDefaultWarningJTextFieldBorder(Border b) {
		skin.put("WarningJTextFieldBorder", b);
	}

	public void setDefaultFocusedErrorJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("FocusedErrorJTextField", fg, bg, opaque);
	}

	public void setDefaultFocusedErrorJTextFieldBorder(Border b) {
		skin.put("FocusedErrorJTextFieldBorder", b);
	}

	public void setDefaultFocusedWarningJTextFieldColor(Color fg, Color bg, boolean opaque) {
		color("FocusedWarningJTextField", fg, bg, opaque);
	}

	public void setDefaultFocusedWarningJTextFieldBorder(Border b) {
		skin.put("FocusedWarningJTextFieldBorder", b);
	}

	public void setDefaultKTitleStripeColor(Color fg, Color bg, boolean opaque) {
		color("KTitleStripe", fg, bg, opaque);
	}

	public void setDefaultKTitleStripeFont(Font f) {
		skin.put("KTitleStripeFont", f);
	}

	public void setDefaultKTitleStripeBorder(Border b) {
		skin.put("KTitleStripeBorder", b);
	}

	protected void paintSkin(JComponent c, String key) {
		paint(c, key);
	}

	// ------------------------------------------------------------------ background

	/** Mode 3 stretches the image over the page; any other mode tiles it. */
	public void setBackgroundImage(Icon image, int mode) {
		backgroundImage = image;
		backgroundMode = mode;
		repaint();
	}

	/** A colour laid over the background image, half transparent unless opaque. */
	public void setBackgroundFilter(Color filter, boolean opaque) {
		backgroundFilter = opaque ? filter : new Color(filter.getRed(), filter.getGreen(), filter.getBlue(), 128);
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (backgroundImage instanceof ImageIcon) {
			Image img = ((ImageIcon) backgroundImage).getImage();
			int w = backgroundImage.getIconWidth(), h = backgroundImage.getIconHeight();
			if (backgroundMode == 3)
				g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
			else if (w > 0 && h > 0)
				for (int x = 0; x < getWidth(); x += w)
					for (int y = 0; y < getHeight(); y += h)
						g.drawImage(img, x, y, this);
		}
		if (backgroundFilter != null) {
			g.setColor(backgroundFilter);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
