/*
 * Stand-in for the host's desktop: lists the module's documents (ClientBinderInfo's settings file)
 * and opens the chosen one: its D_ document, the VD_ of the same name in the client package, the
 * DC_ there with its initRules(D_, VD_) where there is one, then the rows.
 */
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import so.kernel.core.BinderShortcut;
import so.kernel.core.ClientBinderInfo;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.DoCloseEvent;

public class DesktopMain extends JFrame {
	private static DesktopMain instance;
	private final JDesktopPane desktop = new JDesktopPane();
	private final JList<BinderShortcut> list = new JList<>(ClientBinderInfo.getShortcuts().values().toArray(new BinderShortcut[0]));

	private DesktopMain() {
		super("Reference database");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		list.setName("documents");
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					openSelected();
			}
		});
		JButton open = new JButton("Open");
		open.addActionListener(e -> openSelected());
		JPanel left = new JPanel(new BorderLayout());
		left.add(new JScrollPane(list), BorderLayout.CENTER);
		left.add(open, BorderLayout.SOUTH);
		left.setPreferredSize(new Dimension(260, 0));
		getContentPane().add(left, BorderLayout.WEST);
		getContentPane().add(desktop, BorderLayout.CENTER);
		setSize(1280, 860);
	}

	public static synchronized DesktopMain sharedInstance() {
		if (instance == null)
			instance = new DesktopMain();
		return instance;
	}

	public JList<BinderShortcut> getDocumentList() {
		return list;
	}

	private void openSelected() {
		if (list.getSelectedValue() != null)
			open(list.getSelectedValue());
	}

	/** Opens the shortcut's document in a window of the desktop. */
	public VisualBinder open(BinderShortcut shortcut) {
		try {
			Class<?> docClass = Class.forName(shortcut.getDocumentClass());
			String name = docClass.getSimpleName().substring(2);
			String client = docClass.getPackageName() + ".client.";
			final Document doc = (Document) docClass.getDeclaredConstructor().newInstance();
			final VisualDocument vd = (VisualDocument) Class.forName(client + "VD_" + name).getDeclaredConstructor().newInstance();
			vd.open(doc);
			Class<?> dc = null;
			try {
				dc = Class.forName(client + "DC_" + name);
			} catch (ClassNotFoundException e) {
				// no client document
			}
			if (dc != null)
				for (Method m : dc.getDeclaredMethods())
					if (m.getName().equals("initRules") && m.getParameterCount() == 2
							&& m.getParameterTypes()[0].isInstance(doc) && m.getParameterTypes()[1].isInstance(vd)) {
						m.setAccessible(true);
						m.invoke(dc.getDeclaredConstructor().newInstance(), doc, vd);
					}
			vd.load();
			doc.start();
			final JInternalFrame frame = new JInternalFrame(shortcut.getTitle(), true, true, true, true);
			frame.setContentPane(vd);
			frame.pack();
			desktop.add(frame);
			int offset = 20 * (desktop.getComponentCount() % 10);
			frame.setLocation(offset, offset);
			// a window taller or wider than the desktop is cut to it
			if (desktop.getHeight() > 0)
				frame.setSize(Math.min(frame.getWidth(), desktop.getWidth() - offset), Math.min(frame.getHeight(), desktop.getHeight() - offset));
			frame.setVisible(true);
			frame.setSelected(true);
			doc.addRule(new Rule() {
				public void apply(KernelEvent e) {
					close(vd);
				}
			}, DoCloseEvent.ID);
			return new VisualBinder(doc, vd);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot open " + shortcut.getDocumentClass(), e);
		}
	}

	/** Closes the window that holds the visual document. */
	public void close(VisualDocument vd) {
		JInternalFrame frame = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, vd);
		if (frame != null)
			frame.dispose();
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> sharedInstance().setVisible(true));
	}
}
