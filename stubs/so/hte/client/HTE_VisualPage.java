/* Stand-in for the host: a page of the historized table editor. */
package so.hte.client;

import so.kernel.tableseditor.client.VP_AbstractEditor;

public class HTE_VisualPage extends VP_AbstractEditor {
}
