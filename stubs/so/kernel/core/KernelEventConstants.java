/* Stand-in for the host: the ids of the kernel's data and document events. */
package so.kernel.core;

public interface KernelEventConstants {
	/** Runs a rule when its document starts (rules added with Document.addRule(Rule)). */
	int DOCUMENT_START = 0;
	int DATA_CHANGING = 16;
	/** Fired after a value has changed. */
	int DATA_CHANGED = 17;
	int DATA_VERIFY = 18;
	int DOCUMENT_VERIFY = 20;
}
