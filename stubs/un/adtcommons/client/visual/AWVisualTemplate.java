/*
 * Stand-in for the host: the common page template: the skin's borders, default colour and font,
 * and the skin properties (awskin.properties, "{0}" standing for the skin's name); a page of the
 * given size, on the desktop's background when it uses the background pane.
 */
package un.adtcommons.client.visual;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import so.kernel.client.elf.ElfField;
import so.kernel.client.elf.ElfVisualPage;
import so.kernel.core.DataField;
import so.swing.IconResourcer;
import so.swing.KTextAreaScroll;
import so.swing.KTitleStripe;

public class AWVisualTemplate extends ElfVisualPage {
	public static final Color DEFAULT_COLOR = Color.MAGENTA;
	public static final Font DEFAULT_FONT = new Font("Dialog", Font.PLAIN, 12);

	/** The skin's borders by name; borders holds them in this order. */
	public enum BORDER {
		emptyBorder(BorderFactory.createEmptyBorder()),
		lineBorder(BorderFactory.createLineBorder(new Color(127, 157, 185))),
		errorBorder(BorderFactory.createLineBorder(new Color(204, 0, 0))),
		warningBorder(BorderFactory.createLineBorder(new Color(255, 153, 0))),
		focusedBorder(BorderFactory.createLineBorder(new Color(0, 0, 153), 2)),
		etchedBorder(BorderFactory.createEtchedBorder()),
		loweredBorder(BorderFactory.createLoweredBevelBorder()),
		underlineBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));

		private final Border border;

		BORDER(Border border) {
			this.border = border;
		}

		public Border getBorder() {
			return border;
		}
	}

	public static final List<Border> borders = new ArrayList<>();
	private static final Properties skin = new Properties();

	static {
		for (BORDER b : BORDER.values())
			borders.add(b.getBorder());
		try (InputStream in = AWVisualTemplate.class.getResourceAsStream("awskin.properties")) {
			skin.load(in);
		} catch (IOException | NullPointerException e) {
			throw new IllegalStateException("No skin properties", e);
		}
	}

	/** The skin property with "{0}" replaced by the skin's name; null when missing. */
	public static String getPropertyValue(String key, String skinName) {
		return skin.getProperty(key.replace("{0}", skinName));
	}

	public AWVisualTemplate(String skinName, int width, int height) {
		setSize(width, height);
		if (isBackgroundPaneUsed())
			setBackgroundImage(IconResourcer.getIcon("img/Background.jpg"), 3);
	}

	/** Whether the page lies on the desktop's background image. */
	protected boolean isBackgroundPaneUsed() {
		return false;
	}

	/** A title stripe with the flag of the user's language at its end. */
	public void addTitleStripeAndFlag(int x, int y, int width, int height, String title) {
		KTitleStripe stripe = new KTitleStripe(new JLabel(title));
		stripe.add(new JLabel(IconResourcer.getLngIcon("img/flag.png")), java.awt.BorderLayout.EAST);
		init(stripe, null);
		add(x, y, width, height, stripe);
	}

	/** A frame with its title around a part of the page. */
	public void addTitledBorder(int x, int y, int width, int height, String title) {
		JPanel frame = new JPanel();
		frame.setOpaque(false);
		frame.setBorder(BorderFactory.createTitledBorder(title));
		add(x, y, width, height, frame);
	}

	/** A scrolled text area in the place of the field, for text of many lines, its locked text shown as the field's. */
	public void addFacetMemo(ElfField field, DataField data) {
		KTextAreaScroll memo = new KTextAreaScroll();
		memo.getTextArea().setDisabledTextColor(field.getDisabledTextColor());
		replace(field, memo);
		addFacetMemo(memo, data, null);
	}
}
