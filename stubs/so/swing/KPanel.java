/* Stand-in for the host: a panel with a background image. */
package so.swing;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

public class KPanel extends JPanel {
	private Icon background;
	private boolean stretch;

	public void setBackgroundImage(Icon image, boolean stretch) {
		this.background = image;
		this.stretch = stretch;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (background instanceof javax.swing.ImageIcon)
			if (stretch)
				g.drawImage(((javax.swing.ImageIcon) background).getImage(), 0, 0, getWidth(), getHeight(), this);
			else
				background.paintIcon(this, g, 0, 0);
	}
}
