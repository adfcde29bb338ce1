package un.asyref.LogTable;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.DocumentRead_Item;

/**
 * Document of the table change log view: the latest change logged for a table, read-only.
 */
public class D_LogTable extends KDocument implements C_LogTable {
	public D_LogTable() {
		for (String name : new String[] {"USR_NAM", "TAB_NAM", "UPD_DAT", "LOG_TXT"})
			tmp(name).setEnabled(false);
	}

	/** Reads the latest change logged for the table into the document; false when there is none. */
	public boolean read(String table) {
		DataSet key = new DataSet();
		key.tmp("TAB_NAM").tryToSetOriginalContent(table);
		TransactionEvent te = applyMiddleEvent(READ_LATEST, key);
		DocumentRead_Item read = (DocumentRead_Item) te.getResult().getContent();
		for (DataField f : read.getDataSet().elements())
			de((String) f.getName()).tryToSetOriginalContent(f.getContent());
		return read.getType() == DocumentRead_Item.FOUND;
	}
}
