/*
 * Defines the client table editor for the vehicle reference rows: nine text columns and three
 * numeric price columns keyed by BLK_ element names with their display formats, day/month/year
 * validity patterns and the default look of the editor page.
 */
package un.asyref.PRBLKTAB.client;

import java.awt.Color;

import so.hte.client.VD_HTE;
import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.PRBLKTAB.C_PRBLKTAB;

public class VD_PRBLKTAB extends VD_HTE implements C_PRBLKTAB {

	public void defineClientEditor() {
		   // Columns appear in the order they are added here, and each format string is passed
		   // unchanged to the inherited column builders.
		   addColumnText("BLK_VIN", lng("VIN Number"), "UN11");
		   addColumnText("BLK_BRD", lng("Brand"), "X20");
		   addColumnText("BLK_MOD", lng("Model"), "X30");
		   addColumnText("BLK_YEA", lng("Year"), "UN4");
		   addColumnText("BLK_TYP", lng("Type"), "UN1");
		   addColumnText("BLK_DOR", lng("Doors"), "UN1");
		   addColumnText("BLK_STY", lng("Style"), "X25");
		   addColumnText("BLK_TRA", lng("Transmission"), "UN1");
		   // The sale, FOB and suggested retail price columns all share one numeric mask.
		   addColumnNumeric("BLK_SAL",lng("Sale price"),"@#,,##0..00000");
		   addColumnNumeric("BLK_FOB",lng("FOB price"),"@#,,##0..00000");
		   addColumnNumeric("BLK_SRP",lng("Suggested Retail Price"),"@#,,##0..00000");
		   addColumnText("BLK_SUB", lng("Series"), "X25");
		   // Start and end validity use the same date-only pattern, with no time part.
		   setStartTimePattern("dd/MM/yyyy");
		   setEndTimePattern("dd/MM/yyyy");
		}
		
		public void setVisualPageDefault(VP_AbstractEditor vp) {
			// A resource image is set as the background with a light grey filter over it, and rows
			// are 15 px high with a 3 px margin.
			vp.setBackgroundImage(IconResourcer.getIcon("img/Background.jpg"),3);
			vp.setBackgroundFilter(new Color(0xCCCCCC),false);
			vp.setRowMargin(3);		
			vp.setRowHeight(15);			
		}

		/**
		 * Overrides the inherited lookup so labels resolve from the un.asyref message set.
		 */
		@Override
		public  String lng(String property) {
			return IntlObj.createMessage("un.asyref", property);
		}
}
