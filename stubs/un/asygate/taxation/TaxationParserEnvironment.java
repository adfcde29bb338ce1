/*
 * Stand-in for the host: the environment of the other module's rule language, which the rule text
 * pane is built with. A plain stand-in: it holds no parser of that language, so a rule text is
 * kept as typed and never checked.
 */
package un.asygate.taxation;

public class TaxationParserEnvironment {
}
