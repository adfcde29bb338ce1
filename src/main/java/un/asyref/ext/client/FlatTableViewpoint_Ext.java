/*
 * Makes the flat-table viewpoint add a VP_FlatView_Ext page during page initialization.
 */
package un.asyref.ext.client;

import so.hte.client.FlatTableViewpoint;

public class FlatTableViewpoint_Ext extends FlatTableViewpoint{
  protected void initializePages() {
	  addPage( new VP_FlatView_Ext() );
  }

}
