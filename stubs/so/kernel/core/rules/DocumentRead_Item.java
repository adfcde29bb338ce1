/* Stand-in for the host: the server's answer to a read: a type and the data set read. */
package so.kernel.core.rules;

import so.kernel.core.DataSet;

public class DocumentRead_Item {
	public static final int FOUND = 1;
	public static final int NOT_FOUND = 3;
	private final int type;
	private final DataSet dataSet;

	public DocumentRead_Item(int type, DataSet dataSet) {
		this.type = type;
		this.dataSet = dataSet;
	}

	public int getType() {
		return type;
	}

	public DataSet getDataSet() {
		return dataSet;
	}
}
