/*
 * Stand-in for the host: the historized table editor: the rows of a D_HTE valid at the working
 * date in a grid, and the commands New row, Delete, Terminate interval, Save, Print and Close.
 * Grid cells are edited in place (a form page, where a subclass adds one, cancels that).
 */
package so.hte.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import so.hte.D_HTE;
import so.hte.TableRow;
import so.i18n.IntlObj;
import so.kernel.client.VisualDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.VisualFacet;
import so.kernel.core.client.facets.TextDocument;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.KOptionPane;
import so.swing.KTable;
import so.util.TableSorter;
import un.kernel.core.client.format.TextPatternFormatter;
import un.kernel.util.HTCellEditorRule;

public class VD_HTE extends VisualDocument implements ActionListener {
	public static final int NUMERIC = 0, TEXT = 1, CHOICE = 2, DATE = 3, SPECIAL = 4;

	/** One column of the editor: its id, header, pattern, type, and for a choice its codes and labels. */
	static final class Column {
		String id, label, pattern;
		int type;
		Object[] codes;
		String[] labels;
		HTCellEditorRule rule;
	}

	private final List<Column> columns = new ArrayList<>();
	private String startTimePattern = "dd/MM/yyyy";
	private String endTimePattern = "dd/MM/yyyy";
	private String[] colToHide = new String[0];
	private String[] colToIgnore = new String[0];
	private final ViewOptions viewOptions = new ViewOptions();
	private final HteModel model = new HteModel();
	private final TableSorter sorter = new TableSorter(model);
	private final JTextField workingDate = new JTextField(8);
	protected final JPanel bottom = new JPanel(new BorderLayout());
	private VP_FlatView flatView;

	public void defineClientEditor() {
	}

	public void setVisualPageDefault(VP_AbstractEditor vp) {
	}

	public void initRules() {
	}

	public String lng(String property) {
		return IntlObj.createMessage("so.hte", property);
	}

	protected void initializeForms() {
		addForm(new FlatTableViewpoint());
	}

	public void open(so.kernel.core.Document document) {
		super.open(document);
		defineClientEditor();
		flatView = (VP_FlatView) getVisualFormAt(0).getVisualPageAt(0);
		final KTable table = flatView.getTable();
		table.setModel(sorter);
		table.setDefaultRenderer(Object.class, new CellRenderer());
		for (int c = 0; c < columns.size(); c++) {
			TableColumn tc = table.getColumnModel().getColumn(c);
			Column col = columns.get(c);
			tc.setPreferredWidth(Math.max(40, Math.min(getMaximumColumnSize(col.id), 40) * 8));
			if (col.type == CHOICE)
				tc.setCellEditor(new DefaultCellEditor(new JComboBox<Object>(col.codes == null ? new Object[0] : col.codes)));
			else if (col.type == TEXT && col.pattern != null) {
				// a text cell takes what the column's pattern allows, as the form's fields do
				JTextField cell = new JTextField();
				cell.setDocument(new TextDocument(new TextPatternFormatter(col.pattern)));
				tc.setCellEditor(new DefaultCellEditor(cell));
			}
			// A hidden column keeps its place in the view (the form page reads the row by view
			// index) but gets no width.
			if (Arrays.asList(colToHide).contains(col.id)) {
				tc.setMinWidth(0);
				tc.setMaxWidth(0);
				tc.setPreferredWidth(0);
			}
		}
		get_D_HTE().setColumnsToIgnore(colToIgnore);
		// many columns keep their widths and scroll sideways
		if (table.getColumnModel().getTotalColumnWidth() > 1000)
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setVisualPageDefault(flatView);
		add(toolBar(), BorderLayout.NORTH);
		bottom.add(messageLine, BorderLayout.SOUTH);
		add(bottom, BorderLayout.SOUTH);
		initRules();
	}

	private JPanel toolBar() {
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		String[][] commands = {{"New_Row", "New row"}, {"Delete", "Delete"}, {"Terminate_Interval", "Terminate interval"},
				{"Save", "Save"}, {"Print", "Print"}, {"Close", "Close"}};
		for (String[] c : commands) {
			JButton b = new JButton(lng(c[1]));
			b.setName(c[0]);
			b.setActionCommand(c[0]);
			b.addActionListener(this);
			bar.add(b);
		}
		bar.add(new JLabel(lng("Working date")));
		workingDate.setName("WDE");
		workingDate.setActionCommand("Working_Date");
		workingDate.addActionListener(this);
		bar.add(workingDate);
		return bar;
	}

	/** Reads the rows valid at the working date. */
	public void load() {
		get_D_HTE().load();
		workingDate.setText(new SimpleDateFormat(startTimePattern).format(get_D_HTE().getWorkingDate()));
		model.fireTableDataChanged();
	}

	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();
		VisualFacet.takeTyped();
		D_HTE doc = get_D_HTE();
		KTable table = getTable();
		if (table.getCellEditor() != null)
			table.getCellEditor().stopCellEditing();
		int row = table.getSelectedRow() < 0 ? -1 : sorter.getOriginalIndex(table.getSelectedRow());
		if ("New_Row".equals(command)) {
			int r = doc.newRow();
			model.fireTableDataChanged();
			select(r);
		} else if ("Delete".equals(command)) {
			del_base_actionPerformed(event);
		} else if ("Terminate_Interval".equals(command) && row >= 0) {
			doc.terminateRow(row);
			model.fireTableDataChanged();
			select(row);
		} else if ("Save".equals(command)) {
			showMessage(null);
			if (doc.save()) {
				model.fireTableDataChanged();
				showMessage(lng("Saved"));
			}
		} else if ("Print".equals(command)) {
			doc.fire(new KernelEvent(doc, 1034));
		} else if ("Close".equals(command)) {
			close();
		} else if ("Working_Date".equals(command)) {
			try {
				doc.getNormal().de("WDE").tryToSetOriginalContent(new SimpleDateFormat(startTimePattern).parse(workingDate.getText()));
				load();
			} catch (ParseException e) {
				KOptionPane.showMessageDialog(this, lng("Invalid date"));
			}
		}
	}

	/** Deletes the selected row; the server forgets it on Save. */
	public void del_base_actionPerformed(ActionEvent event) {
		int row = getTable().getSelectedRow();
		if (row < 0)
			return;
		get_D_HTE().deleteRow(sorter.getOriginalIndex(row));
		model.fireTableDataChanged();
	}

	private void select(int modelRow) {
		for (int r = 0; r < sorter.getRowCount(); r++)
			if (sorter.getOriginalIndex(r) == modelRow)
				getTable().getSelectionModel().setSelectionInterval(r, r);
	}

	public D_HTE get_D_HTE() {
		return (D_HTE) getDocument();
	}

	public KTable getTable() {
		return flatView.getTable();
	}

	public ViewOptions getViewOptions() {
		return viewOptions;
	}

	// ------------------------------------------------------------------ columns

	private Column column(String id, String label, String pattern, int type) {
		Column c = new Column();
		c.id = id;
		c.label = label;
		c.pattern = pattern;
		c.type = type;
		columns.add(c);
		return c;
	}

	public void addColumnText(String id, String label, String pattern) {
		column(id, label, pattern, TEXT);
	}

	public void addColumnNumeric(String id, String label, String pattern) {
		column(id, label, pattern, NUMERIC);
	}

	public void addColumnDate(String id, String label, String pattern) {
		column(id, label, pattern, DATE);
	}

	public void addColumnChoice(String id, String label, Object[] codes, String[] labels) {
		Column c = column(id, label, null, CHOICE);
		c.codes = codes;
		c.labels = labels;
	}

	public void addColumnSpecial(String id, String label, HTCellEditorRule rule) {
		column(id, label, null, SPECIAL).rule = rule;
	}

	public void setStartTimePattern(String pattern) {
		startTimePattern = pattern;
	}

	public void setEndTimePattern(String pattern) {
		endTimePattern = pattern;
	}

	/** Columns kept in the document but not shown in the grid. */
	public void setColToHide(String[] ids) {
		colToHide = ids;
	}

	/** Columns shown but never written to the server. */
	public void setColToIgnore(String[] ids) {
		colToIgnore = ids;
	}

	public int getColumnCount() {
		return columns.size();
	}

	/** 0 numeric, 1 text, 2 choice, 3 date (VALID_FROM and VALID_TO too), 4 special. */
	public int getColumnTypesAt(int column) {
		return column < columns.size() ? columns.get(column).type : DATE;
	}

	/** The width of the column in characters, from the digits of its pattern (10 without). */
	public int getMaximumColumnSize(String id) {
		for (Column c : columns)
			if (c.id.equals(id) && c.pattern != null) {
				String digits = c.pattern.replaceAll("^\\D*(\\d*).*$", "$1");
				if (!digits.isEmpty())
					return Integer.parseInt(digits);
			}
		return 10;
	}

	/** Turns what was typed in a cell into the column's value. */
	Object toValue(int column, Object value) {
		if (!(value instanceof String))
			return value;
		String text = ((String) value).trim();
		int type = getColumnTypesAt(column);
		try {
			if (type == DATE)
				return text.isEmpty() ? null : new SimpleDateFormat(column == columns.size() + 1 ? endTimePattern
						: column == columns.size() ? startTimePattern : columns.get(column).pattern).parse(text);
			if (type == NUMERIC)
				return text.isEmpty() ? null : new BigDecimal(text);
		} catch (ParseException | NumberFormatException e) {
			showMessage(lng("Invalid value") + ": " + text);
			return null;
		}
		return value;
	}

	/** The grid: the columns, then VALID_FROM and VALID_TO. */
	class HteModel extends AbstractTableModel {
		public int getRowCount() {
			return getDocument() == null ? 0 : get_D_HTE().getRestrictedPage().size();
		}

		public int getColumnCount() {
			return columns.size() + 2;
		}

		public String getColumnName(int column) {
			return column < columns.size() ? columns.get(column).label : column == columns.size() ? lng("Valid from") : lng("Valid to");
		}

		public Object getValueAt(int row, int column) {
			return get_D_HTE().getRestrictedPage().get(row).get(column);
		}

		/** A stored row keeps its key and starting date. */
		public boolean isCellEditable(int row, int column) {
			TableRow r = get_D_HTE().getRestrictedPage().get(row);
			return r.isNew() || !(get_D_HTE().isKey(column) || column == columns.size());
		}

		public void setValueAt(Object value, int row, int column) {
			get_D_HTE().getRestrictedPage().get(row).set(column, toValue(column, value));
			fireTableCellUpdated(row, column);
		}
	}

	/** Dates in the editor's patterns, choices by their labels, special columns as their rule shows them. */
	class CellRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
			int c = table.convertColumnIndexToModel(column);
			if (value instanceof Date)
				value = new SimpleDateFormat(c == columns.size() + 1 ? endTimePattern : c == columns.size() ? startTimePattern
						: columns.get(c).pattern).format((Date) value);
			else if (c < columns.size() && columns.get(c).type == CHOICE && value != null && columns.get(c).codes != null) {
				int i = Arrays.asList(columns.get(c).codes).indexOf(value);
				if (i >= 0 && columns.get(c).labels != null)
					value = columns.get(c).labels[i];
			} else if (c < columns.size() && columns.get(c).type == SPECIAL && columns.get(c).rule != null)
				value = columns.get(c).rule.toCellText(value);
			return super.getTableCellRendererComponent(table, value, selected, focus, row, column);
		}
	}
}
