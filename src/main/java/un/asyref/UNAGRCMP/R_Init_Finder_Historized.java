package un.asyref.UNAGRCMP;

import so.kernel.core.DataField;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Run when a historized finder starts: the finder lists the rows valid at the
 * working date of the editor.
 */
public class R_Init_Finder_Historized extends Rule {

	private DataField wde;

	public R_Init_Finder_Historized(DataField wde) {
		this.wde = wde;
	}

	public void apply(KernelEvent e) {
		Document finder = (Document) e.getDataField();
		finder.de("DATE").tryToSetContent(wde.getContent());
	}
}
