/*
 * Configures a table editor whose four columns are choice lists filled from the historized table
 * UN_ATD_TAB. defineClientEditor caches the document, calls run to copy the code and description
 * columns into arrays, and then builds the choice columns from those arrays. The order matters,
 * because run reads doc and the columns read the arrays run fills. run executes on the calling
 * thread here.
 */
package un.asyref.UNSCNTAB.client;

import java.awt.Color;

import so.hte.client.VD_HTE;
import so.i18n.IntlObj;
import so.kernel.core.ht.DefaultHistorizeModel;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNSCNTAB.C_UNSCNTAB;
import un.asyref.UNSCNTAB.D_UNSCNTAB;

public class VD_UNSCNTAB extends VD_HTE implements C_UNSCNTAB, Runnable 
{
	 private       D_UNSCNTAB doc;
	 private       	DefaultHistorizeModel historize;
	 private String[] atd_cod, atd_dsc, atd_dsc2, atd_dsc3;
	
	public void defineClientEditor() 
	{   
	    	doc = (D_UNSCNTAB) getDocument(); 
	    	run();
	        // Each description array is passed with atd_cod, pairing entries by row index, so
	        // entry i of every column comes from the same UN_ATD_TAB row.
	        addColumnChoice("SCN_COD", lng("Code"), atd_cod, atd_cod);
	        addColumnChoice("SCN_DSC",  lng("Description"),atd_dsc, atd_cod);
	        addColumnChoice("SCN_DSC2",  lng("Description 2"), atd_dsc2, atd_cod);
	        addColumnChoice("SCN_DSC3",  lng("Description 3"), atd_dsc3, atd_cod);
	        setStartTimePattern("dd/MM/yyyy");
	        setEndTimePattern("dd/MM/yyyy");
	        
	}
	

	   public void setVisualPageDefault(VP_AbstractEditor vp) 
		{
	    vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Snc_tab_Bg.jpg"), 3);
	    vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
	    
	    vp.setRowMargin(3);
	    vp.setRowHeight(15);
		}

	    // Loads the code and description choices from the historized table
	    public void run() 
		 {  

	      // Column 0 gives the code and columns 3, 4 and 5 the three descriptions. A null
	      // description becomes a single space, while a null code leaves its entry null. When the
	      // table has no rows, the arrays are not created.
	      historize= doc.ht("UN_ATD_TAB", 0);
	      int atd_row_count = historize.getRowCount();
	      if (atd_row_count > 0)
	      {
	    	  atd_cod = new String[atd_row_count];
	    	  atd_dsc = new String[atd_row_count];
	    	  atd_dsc2 = new String[atd_row_count];
	    	  atd_dsc3 = new String[atd_row_count];
	    	  
	          for(int i=0;i<atd_row_count;i++)
	        {  
	          if(historize.getValueAt(i, 0)!=null)  atd_cod[i] = historize.getValueAt(i, 0).toString();
	          if(historize.getValueAt(i, 3)!=null) atd_dsc[i] = historize.getValueAt(i, 3).toString();
	                 else
	        	 	atd_dsc[i] = " ";
	          if(historize.getValueAt(i, 4)!=null) atd_dsc2[i] = historize.getValueAt(i, 4).toString();
	         	 else
  	        	 	atd_dsc2[i] = " ";	          
	          if(historize.getValueAt(i, 5)!=null) atd_dsc3[i] = historize.getValueAt(i, 5).toString();
	      	 else
	    	 	atd_dsc3[i] = " ";
	          }
	      }
	          	    	   
		 }
  
	    public void initRules()
	      {
		      super.initRules();
	      } 
	 
public String  lng(String property) 
	{
	    return IntlObj.createMessage("un.asyref", property);
	}
	    
}
