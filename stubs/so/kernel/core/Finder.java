/*
 * Stand-in for the host: the finder attached to a field ("Company" lists UN_CMP_TAB, "Decl"
 * UN_DEC_TAB); its rules run when it starts.
 */
package so.kernel.core;

class Finder extends Document {
	final String kind;
	final String column;
	final String title;
	final DataField target;

	private Finder(String kind, String column, String title, DataField target) {
		this.kind = kind;
		this.column = column;
		this.title = title;
		this.target = target;
	}

	static Finder create(String kind, String column, String title, DataField target) {
		return new Finder(kind, column, title, target);
	}
}
