/* Stand-in for the host: a rule that waits for a document event and performs its check. */
package so.kernel.core;

public class AsynchronousRule extends Rule {
	public void addWaitEvent(Document doc, int eventId) {
		doc.addRule(this, eventId);
	}

	public void apply(KernelEvent e) {
		perform(e);
	}

	protected void perform(KernelEvent e) {
	}

	public boolean isStopping() {
		return false;
	}

	public void setError(DataField field, String message, int eventId) {
		field.setMessage(message, 4);
	}

	public void setError(DataField field, String message, KernelEvent e) {
		field.setMessage(message, 4);
	}
}
