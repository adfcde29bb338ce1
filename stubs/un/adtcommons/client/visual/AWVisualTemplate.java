/*
 * Stand-in for the host: the common page template: the skin's borders, default colour and font,
 * and the skin properties (awskin.properties, "{0}" standing for the skin's name).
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
import javax.swing.border.Border;

import so.kernel.client.elf.ElfVisualPage;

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
}
