/* Stand-in for the host: an event fired on a data field, a data set or a document. */
package so.kernel.core;

public class KernelEvent {
	private final DataField data;
	private final int id;

	public KernelEvent(DataField data, int id) {
		this.data = data;
		this.id = id;
	}

	public DataField getData() {
		return data;
	}

	public DataField getDataField() {
		return data;
	}

	public int getID() {
		return id;
	}
}
