package un.asyref.UNCMPTABView;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.DocumentRead_Item;

/**
 * Document of the company view: one company's record, read-only.
 */
public class D_UNCMPTABView extends KDocument implements C_UNCMPTABView {
	public D_UNCMPTABView() {
		for (String name : new String[] {"NAM", "COD", "AD1", "AD2", "AD3", "AD4", "TEL", "FAX", "TEX", "STA"})
			tmp(name).setEnabled(false);
		segTmp("DAT").tmp("BEG").setEnabled(false);
		ds("DAT").tmp("END").setEnabled(false);
	}

	/** Reads the company of the code valid now into the document; false when there is none. */
	public boolean read(String code) {
		DataSet key = new DataSet();
		key.tmp("COD").tryToSetOriginalContent(code);
		TransactionEvent te = applyMiddleEvent(READ_COMPANY, key);
		DocumentRead_Item read = (DocumentRead_Item) te.getResult().getContent();
		for (DataField f : read.getDataSet().elements())
			de((String) f.getName()).tryToSetOriginalContent(f.getContent());
		return read.getType() == DocumentRead_Item.FOUND;
	}
}
