/* Stand-in for the host: a named value of a data set, with rules, state and a message. */
package so.kernel.core;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataField {
	DataSet parent;
	String name;
	private Object content;
	private Object originalContent;
	private boolean enabled = true;
	private String humanName;
	private String message;
	private int messageStatus;
	private Document finder;
	private final Map<Integer, List<Rule>> rules = new HashMap<>();
	private final List<Runnable> views = new ArrayList<>();

	public Object getName() {
		return name;
	}

	public Object getContent() {
		return content;
	}

	public String getContentString() {
		return content == null ? "" : content.toString();
	}

	public int getInt() {
		return content instanceof Number ? ((Number) content).intValue() : Integer.parseInt(getContentString().trim());
	}

	public Object getOriginalContent() {
		return originalContent;
	}

	/**
	 * Sets the value as a user does: DATA_CHANGING, the change, DATA_CHANGED, then DATA_VERIFY.
	 * The value the field already holds changes nothing and fires no rule.
	 */
	public void setContent(Object value) throws PropertyVetoException {
		if (value == null ? content == null : value.equals(content))
			return;
		fire(new KernelEvent(this, KernelEventConstants.DATA_CHANGING));
		content = value;
		clearMessages(KernelEventConstants.DATA_CHANGED);
		// the views show the new value (a rule's change as well as the user's)
		changed();
		fire(new KernelEvent(this, KernelEventConstants.DATA_CHANGED));
		fire(new KernelEvent(this, KernelEventConstants.DATA_VERIFY));
	}

	public void tryToSetContent(Object value) {
		try {
			setContent(value);
		} catch (PropertyVetoException e) {
			e.printStackTrace();
		}
	}

	public void tryToSetContentNull() {
		tryToSetContent(null);
	}

	/** Sets the value as loaded, without firing any rule. */
	public void tryToSetOriginalContent(Object value) {
		originalContent = value;
		content = value;
		message = null;
		messageStatus = 0;
		changed();
	}

	public void setString(String value) {
		tryToSetContent(value);
	}

	public void setInteger(int value) {
		tryToSetContent(value);
	}

	public void copyFrom(DataField other) {
		originalContent = other.originalContent;
		content = other.content;
	}

	public Document getDocument() {
		DataField f = this;
		while (f != null && !(f instanceof Document))
			f = f.parent;
		return (Document) f;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		changed();
	}

	public String getHumanName() {
		return humanName == null ? name : humanName;
	}

	public void setHumanName(String humanName) {
		this.humanName = humanName;
	}

	/** 4 error, 3 warning, 0 none. */
	public void setMessage(String text, int status) {
		message = text;
		messageStatus = status;
		changed();
	}

	public String getMessage() {
		return message;
	}

	public int getMessageStatus() {
		return messageStatus;
	}

	public void clearMessages(int eventId) {
		if (messageStatus != 0)
			setMessage(null, 0);
	}

	public void addRule(Rule rule, int eventId) {
		rules.computeIfAbsent(eventId, k -> new ArrayList<>()).add(rule);
	}

	public void removeAllRules() {
		rules.clear();
	}

	/** Applies the rules registered here for the event, then those of the enclosing sets. */
	public void fire(KernelEvent e) {
		List<Rule> list = rules.get(e.getID());
		if (list != null)
			for (Rule r : new ArrayList<>(list))
				r.apply(e);
		if (parent != null)
			parent.fire(e);
	}

	public void setAttachedFinder(String kind, String column, String title) {
		finder = Finder.create(kind, column, title, this);
	}

	public Document getAttachedFinder() {
		return finder;
	}

	/** A view (facet) refreshed whenever the value, state or message changes. */
	public void addView(Runnable view) {
		views.add(view);
	}

	void changed() {
		for (Runnable v : new ArrayList<>(views))
			v.run();
	}
}
