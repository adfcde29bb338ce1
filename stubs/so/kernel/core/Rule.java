/* Stand-in for the host: a rule applied when the event it is registered for is fired. */
package so.kernel.core;

public class Rule {
	public void apply(KernelEvent e) {
	}
}
