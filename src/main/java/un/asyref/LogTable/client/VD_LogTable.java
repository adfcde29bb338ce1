package un.asyref.LogTable.client;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualDocument;
import so.kernel.client.VisualPage;
import so.swing.KOptionPane;

import un.asyref.LogTable.C_LogTable;
import un.asyref.LogTable.D_LogTable;

/**
 * Client visual document of the table change log: asks for the table name when it opens and shows
 * the latest change logged for that table.
 */
public class VD_LogTable extends KVisualDocument implements C_LogTable {

	protected void initializeForms() {
		addForm(new VF_LogTable());
		VisualPage page = getVisualFormAt(0).getVisualPageAt(0);
		page.initFacets();
		page.initRules();
	}

	public void load() {
		String table = KOptionPane.showInputDialog(DesktopMain.sharedInstance(), lng("Table name"), lng("Table Change Log"),
				KOptionPane.QUESTION_MESSAGE);
		if (table == null)
			return;
		table = table.trim().toUpperCase();
		if (!((D_LogTable) getDocument()).read(table))
			showMessage(lng("No change logged for the table") + ": " + table);
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
