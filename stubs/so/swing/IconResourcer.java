/* Stand-in for the host: loads the images the code names from the class path. */
package so.swing;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconResourcer {
	/** The image at the path; an empty 1x1 image when it is not shipped. */
	public static Icon getIcon(String path) {
		URL url = IconResourcer.class.getClassLoader().getResource(path);
		return url != null ? new ImageIcon(url) : new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
	}

	/** The image for the user's language; one set of images is shipped. */
	public static Icon getLngIcon(String path) {
		return getIcon(path);
	}
}
