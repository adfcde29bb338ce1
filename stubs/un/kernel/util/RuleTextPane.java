/*
 * Stand-in for the host: a text pane for the text of a rule, in the environment of the rule
 * language (which this stand-in does not parse: the text is plain).
 */
package un.kernel.util;

import javax.swing.JTextPane;

import un.asygate.taxation.TaxationParserEnvironment;

public class RuleTextPane extends JTextPane {
	public RuleTextPane(TaxationParserEnvironment environment) {
	}
}
