package un.asyref.UNAGRTAB.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.UNAGRTAB.C_UNAGRTAB;
import un.asyref.UNAGRTAB.D_UNAGRTAB;

//--------------------------------------------------------------------------------------------------------------------------------------------------------	
public class R_AgrLock extends Rule implements C_UNAGRTAB
{
	/**
	 * The FORM_ID constant holds "Form", the same name that apply() spells out directly when it
	 * looks up the data set.
	 */
	public static final String FORM_ID = "Form";
	D_UNAGRTAB doc;

	//----------------------------------------------------------------------------------------------------------------------------------------------------	
	public R_AgrLock(D_UNAGRTAB doc)
	{		
		this.doc = doc;
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------	
	public void apply(KernelEvent e)
	{
		e.getDataField();	
	
		// An empty code in one field locks the other one
		if((doc.ds("Form").de("CP3_COD").getContent()) != null &&
			 		("".equals(doc.ds("Form").de("CP3_COD").getContent())) &&
			 		!"".equals(doc.ds("Form").de("RUL_COD").getContent()))
		{
			// If both codes are empty, neither field is locked; a field is enabled again
			// as soon as the other code no longer locks it.
			doc.ds("Form").de("RUL_COD").setEnabled(false);
		}
		else
		{
			doc.ds("Form").de("RUL_COD").setEnabled(true);
		}
		// An empty string locks the other field, but a null content does not, because the null
		// check is tested first.
		if((doc.ds("Form").de("RUL_COD").getContent()) != null &&
	 		("".equals(doc.ds("Form").de("RUL_COD").getContent())) &&
	 		!"".equals(doc.ds("Form").de("CP3_COD").getContent()))
		{
			doc.ds("Form").de("CP3_COD").setEnabled(false);
		}
		else
		{
			doc.ds("Form").de("CP3_COD").setEnabled(true);
		}
	}
	//----------------------------------------------------------------------------------------------------------------------------------------------------	
}
