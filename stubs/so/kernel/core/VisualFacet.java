/* Stand-in for the host: binds a widget to a data field, both ways. */
package so.kernel.core;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import so.i18n.IntlObj;

public class VisualFacet {
	protected final DataField data;
	protected final JComponent component;
	private Boolean enabled;

	public VisualFacet(DataField data, JComponent component) {
		this.data = data;
		this.component = component;
		data.addView(this::refresh);
		// F2 opens the finder attached to the field, when there is one.
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F2"), "finder");
		component.getActionMap().put("finder", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (data.getAttachedFinder() != null)
					((Finder) data.getAttachedFinder()).open(component);
			}
		});
	}

	public DataField getData() {
		return data;
	}

	public JComponent getComponent() {
		return component;
	}

	/** Shows the field's value, state and message on the widget. */
	public void refresh() {
		// The state is passed on when it changes, so a page rule that locked the widget stands.
		if (enabled == null || enabled != data.isEnabled())
			component.setEnabled(enabled = data.isEnabled());
		component.setToolTipText(data.getMessage());
		show(data.getContent());
	}

	protected void show(Object content) {
	}

	/**
	 * The value typed in the widget is taken when it loses focus, or when a command runs first
	 * (takeTyped): a click on a button may reach it before the focus has moved.
	 */
	protected void takeOnLeave(JComponent widget, final Runnable take) {
		widget.putClientProperty(VisualFacet.class, take);
		widget.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				take.run();
			}
		});
	}

	/** Takes what is being typed in the widget that has the focus. */
	public static void takeTyped() {
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (owner instanceof JComponent && ((JComponent) owner).getClientProperty(VisualFacet.class) != null)
			((Runnable) ((JComponent) owner).getClientProperty(VisualFacet.class)).run();
	}

	/** Called by the widget when the user has entered a value. */
	protected void commit(Object value) {
		Object old = data.getContent();
		if (value == null ? old != null : !value.equals(old))
			data.tryToSetContent(value);
	}

	public void setError(DataField field, String message, int eventId) {
		field.setMessage(message, 4);
	}

	public void setWarning(DataField field, IntlObj message, int eventId) {
		field.setMessage(message.toString(), 3);
	}
}
