/*
 * Stand-in for the host: the finder attached to a field ("Company" lists UN_CMP_TAB, "Decl"
 * UN_DEC_TAB) at its date (the DATE field); its rules run when it starts. F2 on a widget of the
 * field opens it; choosing a row puts its code into the field.
 */
package so.kernel.core;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import so.kernel.server.ReferenceServer;

class Finder extends Document {
	final String kind;
	final String column;
	final String title;
	final DataField target;

	private Finder(String kind, String column, String title, DataField target) {
		this.kind = kind;
		this.column = column;
		this.title = title;
		this.target = target;
		tmp("DATE").tryToSetOriginalContent(new Date());
	}

	static Finder create(String kind, String column, String title, DataField target) {
		return new Finder(kind, column, title, target);
	}

	/** Starts the finder and shows the rows valid at its date in a window by the widget. */
	void open(Component owner) {
		start();
		Date date = (Date) de("DATE").getContent();
		String prefix = "Company".equals(kind) ? "CMP" : "DEC";
		DefaultTableModel rows = new DefaultTableModel(new Object[] {"Code", "Name"}, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		for (Map<String, Object> row : ReferenceServer.get().rows("UN_" + prefix + "_TAB", date).values())
			rows.addRow(new Object[] {row.get(prefix + "_COD"), row.get(prefix + "_NAM")});
		final JTable table = new JTable(rows);
		final JDialog dialog = new JDialog((Window) SwingUtilities.getWindowAncestor(owner),
				title + " " + new SimpleDateFormat("dd/MM/yyyy").format(date));
		final JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			if (table.getSelectedRow() >= 0) {
				target.tryToSetContent(table.getValueAt(table.getSelectedRow(), 0));
				dialog.dispose();
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					ok.doClick();
			}
		});
		dialog.add(new JScrollPane(table));
		dialog.add(ok, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton(ok);
		dialog.setSize(400, 300);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
