package un.asyref.ext.client;

import so.hte.client.VP_FlatView;

/**
 * The flat view of the reference-table editors; its rows are edited through the form page under
 * it (VP_HTE_Ext.initTableView).
 */
public class VP_FlatView_Ext extends VP_FlatView {
}
