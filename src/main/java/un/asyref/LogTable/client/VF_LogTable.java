package un.asyref.LogTable.client;

import so.kernel.client.VisualForm;

import un.asyref.LogTable.C_LogTable;

/**
 * The change log view's only form: the log entry page.
 */
public class VF_LogTable extends VisualForm implements C_LogTable {
	public VF_LogTable() {
		addVisualPage(new VP_LogTable());
	}
}
