package un.asyref;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import so.kernel.client.DesktopMain;
import so.kernel.client.VisualBinder;
import so.kernel.core.ClientBinderInfo;

/**
 * Drives the desktop in tests as a user does. Each test class runs in a JVM of its own (see the
 * pom), and starts with an empty data file. Message dialogs are answered at once: their texts are
 * kept in messages(), and an input dialog gets the next of answer(...).
 */
public final class UiTestSupport {
	private static final List<String> messages = new ArrayList<>();
	private static final Deque<String> answers = new ArrayDeque<>();

	static {
		new File(System.getProperty("asyref.data")).delete();
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
				JOptionPane pane = find((JDialog) e.getSource(), JOptionPane.class, p -> true);
				if (pane == null)
					return;
				synchronized (messages) {
					messages.add(String.valueOf(pane.getMessage() instanceof Component ? "" : pane.getMessage()));
				}
				if (pane.getWantsInput())
					pane.setInputValue(answers.isEmpty() ? null : answers.poll());
				pane.setValue(JOptionPane.OK_OPTION);
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	private UiTestSupport() {
	}

	/** The texts of the message dialogs shown so far; cleared on each call. */
	public static List<String> messages() {
		synchronized (messages) {
			List<String> copy = new ArrayList<>(messages);
			messages.clear();
			return copy;
		}
	}

	public static void answer(String text) {
		answers.add(text);
	}

	/** Opens the document of the desktop's list whose class is given, as a double click does. */
	public static VisualBinder open(String documentClass) {
		return onEdt(() -> {
			Enumeration<?> ids = ClientBinderInfo.getAllShortcutIdsForClass(documentClass);
			return DesktopMain.sharedInstance().open(ClientBinderInfo.createBinderShortcut((Integer) ids.nextElement()));
		});
	}

	public static <T> T onEdt(Callable<T> task) {
		final Object[] result = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result[0] = task.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (InterruptedException | InvocationTargetException e) {
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	public static void edt(Runnable task) {
		onEdt(() -> {
			task.run();
			return null;
		});
	}

	/** The first component of the type under root that matches, depth first. */
	public static <T> T find(Container root, Class<T> type, Predicate<T> match) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && match.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				T t = find((Container) c, type, match);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Clicks the button whose name (the command) or text is given. */
	public static void click(Container root, String nameOrText) {
		edt(() -> find(root, AbstractButton.class, b -> nameOrText.equals(b.getName()) || nameOrText.equals(b.getText())).doClick());
	}

	/** Types the text into the field and presses Enter, as a user who then leaves the field. */
	public static void type(JTextField field, String text) {
		edt(() -> {
			field.requestFocusInWindow();
			field.setText(text);
			field.postActionEvent();
		});
	}
}
