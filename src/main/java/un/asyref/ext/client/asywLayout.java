package un.asyref.ext.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Keeps the bounds each component was added with; the preferred size reaches the farthest
 * component, or the size set on the page when that is larger.
 */
public class asywLayout implements LayoutManager {

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = new Dimension(parent.getWidth(), parent.getHeight());
		for (Component c : parent.getComponents()) {
			d.width = Math.max(d.width, c.getX() + c.getWidth());
			d.height = Math.max(d.height, c.getY() + c.getHeight());
		}
		return d;
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
	}
}
