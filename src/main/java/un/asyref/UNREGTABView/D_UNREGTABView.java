package un.asyref.UNREGTABView;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.DocumentRead_Item;

/**
 * Document of the region view: one country region's record, read-only.
 */
public class D_UNREGTABView extends KDocument implements C_UNREGTABView {
	public D_UNREGTABView() {
		segTmp("CTY").tmp("COD").setEnabled(false);
		segTmp("REG").tmp("COD").setEnabled(false);
		ds("REG").tmp("NAM").setEnabled(false);
		segTmp("DAT").tmp("BEG").setEnabled(false);
		ds("DAT").tmp("END").setEnabled(false);
	}

	/** Reads the region of the country valid now into the document; false when there is none. */
	public boolean read(String country, String region) {
		DataSet key = new DataSet();
		key.segTmp("CTY").tmp("COD").tryToSetOriginalContent(country);
		key.segTmp("REG").tmp("COD").tryToSetOriginalContent(region);
		TransactionEvent te = applyMiddleEvent(READ_REGION, key);
		DocumentRead_Item read = (DocumentRead_Item) te.getResult().getContent();
		for (DataField f : read.getDataSet().elements())
			de((String) f.getName()).tryToSetOriginalContent(f.getContent());
		return read.getType() == DocumentRead_Item.FOUND;
	}
}
