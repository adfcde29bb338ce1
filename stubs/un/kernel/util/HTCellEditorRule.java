/*
 * Stand-in for the host: the editor of a special column of the historized table. Every special
 * column of this module is a rule text (type 4000), so the type and variant choose nothing here.
 */
package un.kernel.util;

public class HTCellEditorRule {
	public static HTCellEditorRule get(int type, int variant) {
		return new HTCellEditorRule();
	}

	/** The value as a grid cell shows it: a rule text on one line. */
	public String toCellText(Object value) {
		return value == null ? "" : value.toString().trim().replaceAll("\\s*\\R\\s*", " ");
	}
}
