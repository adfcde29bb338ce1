/* Stand-in for the host: an operation of a binder (257: print the report). */
package so.kernel.core;

public class Operation {
	private final int id;
	private final String humanName;

	public Operation(int id, String humanName) {
		this.id = id;
		this.humanName = humanName;
	}

	public int getId() {
		return id;
	}

	public String getHumanName() {
		return humanName;
	}
}
