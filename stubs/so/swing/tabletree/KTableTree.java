/* Stand-in for the host: a table whose rows follow a tree. */
package so.swing.tabletree;

import javax.swing.JTree;

import so.swing.KTable;

public class KTableTree extends KTable {
	private final JTree tree = new JTree();

	public JTree getTree() {
		return tree;
	}
}
