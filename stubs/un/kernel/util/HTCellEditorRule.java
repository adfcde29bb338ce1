/*
 * Stand-in for the host: the editor of a special column of the historized table; type 4000 is a
 * rule text (the variant 0 or 1 names the rule's language part).
 */
package un.kernel.util;

public class HTCellEditorRule {
	private final int type;
	private final int variant;

	private HTCellEditorRule(int type, int variant) {
		this.type = type;
		this.variant = variant;
	}

	public static HTCellEditorRule get(int type, int variant) {
		return new HTCellEditorRule(type, variant);
	}

	public int getType() {
		return type;
	}

	public int getVariant() {
		return variant;
	}

	/** The value as a grid cell shows it: a rule text on one line. */
	public String toCellText(Object value) {
		return value == null ? "" : value.toString().trim().replaceAll("\\s*\\R\\s*", " ");
	}
}
