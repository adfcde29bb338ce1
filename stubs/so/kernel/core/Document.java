/* Stand-in for the host: the root data set of a binder. */
package so.kernel.core;

public class Document extends DataSet {
	/** A rule run when the document starts. */
	public void addRule(Rule rule) {
		addRule(rule, KernelEventConstants.DOCUMENT_START);
	}

	public void start() {
		fire(new KernelEvent(this, KernelEventConstants.DOCUMENT_START));
	}
}
