package un.asyref.UNAGRCMP.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.AsynchronousRule;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.DocumentRead_Item;

import un.asyref.UNAGRCMP.C_UNAGRCMP;
import un.asyref.UNAGRCMP.D_UNAGRCMP;

/**
 * Checks the company code on the server when the document is verified.
 */
public class R_ChkCmp extends AsynchronousRule implements C_UNAGRCMP
{

private D_UNAGRCMP doc;

public R_ChkCmp(D_UNAGRCMP doc)
{
	addWaitEvent(doc, KernelEventConstants.DOCUMENT_VERIFY);
	this.doc = doc;
}

protected void perform(KernelEvent e)
{

	//Stop when the rule is stopping
	if(isStopping())
		return;

	// The event field is used only to reach the document. CMP_COD is then read from the document
	// itself.
	DataField cmpcod = (DataField)e.getDataField();
	D_UNAGRCMP doc = (D_UNAGRCMP)cmpcod.getDocument();

	if(doc == null) return;
	cmpcod = doc.de("CMP_COD");

	// A missing or blank code is not sent to the server and raises no error here.
	if(cmpcod.getContent() == null ||
		cmpcod.getContentString().trim().equals(""))
		return;

	// Only a copy of CMP_COD goes to the server, not the whole document.
	DataSet ds = new DataSet();
	ds.add("CMP_COD");
	ds.de("CMP_COD").copyFrom(cmpcod);

	TransactionEvent te = doc.applyMiddleEvent(1429, ds);

	//Stop when the rule is stopping
	if(isStopping())
		return;

	// An exception, or a missing result or content, is reported as a system error on CMP_COD.
	if (te.getException() == null &&
				te.getResult() != null &&
				te.getResult().getContent() != null) {


			doc.ds("CMP_COD");
			DataSet dest = (DataSet)te.getResult();
			//
			//Use a DocumentRead_Item object to read the server response;
			DocumentRead_Item read = (DocumentRead_Item)dest.getContent();

			//Type 3 is signalled as an incorrect company code;
			if (read.getType() == 3) {

					setError(cmpcod,lng("Company code incorrect"),KernelEventConstants.DATA_VERIFY);

			} else {

			read.getDataSet();

		}

		} else {
			//Display system error;
			setError(cmpcod,lng("System error: Server exception in checking company rule"),e);
		}

	}

		private static String lng(String str) {
		return IntlObj.createMessage("un.asyref",str);
	}
}
