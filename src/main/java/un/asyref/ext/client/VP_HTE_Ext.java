/*
 * Abstract Swing page that draws skinned labels, title stripes and text facets, and ties a detail
 * form to a history table or table tree. Skin appearance comes from AWVisualTemplate properties,
 * which are parsed into colours, fonts and borders just before each component is added.
 * initTableView builds a DataSet named FORM_ID with one field per document column plus VALID_FROM
 * and VALID_TO. Selecting a row copies its cells into those fields through updateFormFromRow.
 * Verifying a field writes its value back into the table model and fires cell verification on the
 * original row. initTreeView instead fills the form from a KTableTree. The rowValue and updateList
 * fields let these listeners coordinate which row is being left and when write-back must be
 * suppressed.
 */
package un.asyref.ext.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeNode;

import so.hte.D_HTE;
import so.hte.client.VD_HTE;
import so.hte.client.VP_FlatView;
import so.hte.event.MessageStatusChangedEvent;
import so.hte.event.MessageStatusListener;
import so.i18n.IntlObj;
import so.kernel.client.BackgroundScrollPane;
import so.kernel.client.DesktopMain;
import so.kernel.client.KVisualPage;
import so.kernel.client.VisualDocument;
import so.kernel.client.VisualForm;
import so.kernel.client.VisualPage;
import so.kernel.client.skinParsers.FontRewriteSkinParser;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.VisualFacet;
import so.kernel.core.client.facets.TextDocument;
import so.swing.IconResourcer;
import so.swing.KComboBox;
import so.swing.KOptionPane;
import so.swing.KPanel;
import so.swing.KPopupBox;
import so.swing.KTabbedPane;
import so.swing.KTable;
import so.swing.KTextField;
import so.swing.KTitleStripe;
import so.swing.i18n.format.DateFormatProxy;
import so.swing.tabletree.KTableTree;
import so.util.TableSorter;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.kernel.client.FormatDictionary;
import un.kernel.core.client.format.TextPatternFormatter;

public abstract class VP_HTE_Ext extends KVisualPage {
	
	/**
	 * Flat view page, taken from page 0 of form 0 and set only by initTableView. The search
	 * dialog, field enablement and the error-status listener all dereference it.
	 */
	private transient VP_FlatView vpfv = null;
	/**
	 * False while updateFormFromRow is copying table values into the form, so that verifyRule does
	 * not write those same values straight back into the table. It is set back to true once the
	 * copy is done.
	 */
	private transient boolean updateList = true;
	
	/**
	 * Guards the one-time registration of the message status listener in updateFormFromRow.
	 */
	boolean ok = false;
	
	/**
	 * To know the row which is leaving.
	 */
	private int rowValue = -1;
	
	/**
	 * Name of the DataSet that holds one DataField per document column plus the two validity-date
	 * fields.
	 */
	public static final String FORM_ID = "Form";	
	/**
	 * The two date fields are appended after the regular columns; in the plain table they map to
	 * column indexes getColumnCount() and getColumnCount() + 1.
	 */
	public static final String VALID_FROM = "VALID_FROM";
	public static final String VALID_TO = "VALID_TO";

	
	/**
	 * Used to replace the generic "Field cannot be empty" error with a message that names the
	 * column.
	 */
	private MessageFormat formater = new MessageFormat(lng("Field {0} cannot be empty"));
	
	public abstract void initVisualPage();
	
	public VP_HTE_Ext() {	
		super();
		setLayout(new asywLayout());
	} 
	
	/**
	 * The wrapping panel is sized from the banner icon, not from width and height, which apply
	 * only to the stripe (its height shortened by 10). The stripe is placed on the EAST side for
	 * Arabic locales and on the WEST side otherwise, following right-to-left layout.
	 */
	public void addTitleStripe(int x, int y, int width, int height, KTitleStripe titleStripe) {
		setDefaultKTitleStripeColor(Color.WHITE, new Color(187, 1, 1, 255), false);
		Icon right = IconResourcer.getLngIcon("img/headers/left/AW_banner_small.png");
		KPanel panel = new KPanel();
		panel.setLayout(new BorderLayout());
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout());
		panel.setBackgroundImage(right, false);
		panel.setBounds(x, y, right.getIconWidth(), right.getIconHeight());
		init(titleStripe, null);
		titleStripe.setBounds(x, y, width, height-10);
		if("ar".equals(getLocale().getLanguage()))
			panel.add(titleStripe, BorderLayout.EAST);
		else
			panel.add(titleStripe, BorderLayout.WEST);
		super.add(panel);
	}

	/**
	 * Installs the first template border as the default for stripes and labels before building a
	 * stripe that carries labelText, then delegates to the KTitleStripe overload.
	 */
	public void addTitleStripe(int x, int y, int width, int height, String labelText) {
		/////////////////////// HEADERS ///////////////////////////////
		setDefaultKTitleStripeBorder((Border)AWVisualTemplate.borders.get(0));
		setDefaultPageBorder(underlineFieldBorder);
		setDefaultJLabelBorder((Border) AWVisualTemplate.borders.get(0));
		KTitleStripe titleStripe = new KTitleStripe(new JLabel(""));
		titleStripe.getLabel().setText(labelText);
		addTitleStripe(x, y, width, height, titleStripe);		
	}
	
	/**
	 * The skin properties are read again on every call and set as page defaults before the JLabel
	 * is added, so each new label picks up the current skin.
	 */
	public void add(int x, int y, int width, int height, String labelText) {
		/////////////////////// Labels ///////////////////////////////
		setDefaultJLabelFont(getFont("awskin.{0}.socde.defaultJLabelFont"));
		setDefaultJLabelColor(
				getColor("awskin.{0}.socde.defaultJLabelForeground"), 
				getColor("awskin.{0}.socde.defaultJLabelBackground"),
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue("awskin.{0}.socde.defaultJLabelOpaque", "default")));
		setDefaultJLabelBorder(getBorder("awskin.{0}.socde.defaultJLabelBorder"));
		super.add(x, y, width, height, new JLabel(labelText));
	}
	
	/**
	 * Sets the skin appearance for all six text-field states (normal, focused, error, warning,
	 * focused error, focused warning) before the superclass creates the facet. Opaque flags go
	 * through Boolean.parseBoolean, so a missing value or any value other than "true" (ignoring
	 * case) gives false.
	 */
	@Override
	public VisualFacet addFacetText(JTextField textField, DataField data, String pattern) {
		setDefaultJTextFieldFont(
				getFont("awskin.{0}.socde.defaultJTextFieldFont"));
		
		setDefaultJTextFieldColor(
				getColor("awskin.{0}.socde.defaultJTextFieldForeground"), 
				getColor("awskin.{0}.socde.defaultJTextFieldBackground"), 
				Boolean.parseBoolean(
						AWVisualTemplate.getPropertyValue(
								"awskin.{0}.socde.defaultJTextFieldOpaque", 
								"default")));
		
		setDefaultJTextFieldBorder(getBorder("awskin.{0}.socde.defaultJTextFieldBorder"));
		setDefaultFocusedJTextFieldColor(	
				getColor("awskin.{0}.socde.defaultFocusedJTextFieldForeground"), 
				getColor("awskin.{0}.socde.defaultFocusedJTextFieldBackground"), 
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue(
						"awskin.{0}.socde.defaultFocusedJTextFieldOpaque", 
						"default")));
		
		setDefaultFocusedJTextFieldBorder(getBorder("awskin.{0}.socde.defaultFocusedJTextFieldBorder"));
		
		setDefaultErrorJTextFieldColor(
				getColor("awskin.{0}.socde.defaultErrorJTextFieldForeground"),
				getColor("awskin.{0}.socde.defaultErrorJTextFieldBackground"),
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue(
								"awskin.{0}.socde.defaultErrorJTextFieldOpaque", 
								"default")));
		
		setDefaultErrorJTextFieldBorder(getBorder("awskin.{0}.socde.defaultErrorJTextFieldBorder"));
		
		setDefaultWarningJTextFieldColor(
				getColor("awskin.{0}.socde.defaultWarningJTextFieldForeground"),
				getColor("awskin.{0}.socde.defaultWarningJTextFieldBackground"),
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue(
								"awskin.{0}.socde.defaultWarningJTextFieldOpaque", 
								"default")));
		
		setDefaultWarningJTextFieldBorder(getBorder("awskin.{0}.socde.defaultWarningJTextFieldBorder"));
		
		setDefaultFocusedErrorJTextFieldColor(
				getColor("awskin.{0}.socde.defaultFocusedErrorJTextFieldForeground"),
				getColor("awskin.{0}.socde.defaultFocusedErrorJTextFieldBackground"),
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue(
						"awskin.{0}.socde.defaultFocusedErrorJTextFieldOpaque", 
						"default")));
			
		setDefaultFocusedErrorJTextFieldBorder(getBorder("awskin.{0}.socde.defaultFocusedErrorJTextFieldBorder"));
		
		setDefaultFocusedWarningJTextFieldColor(
				getColor("awskin.{0}.socde.defaultFocusedWarningJTextFieldForeground"),
				getColor("awskin.{0}.socde.defaultFocusedWarningJTextFieldBackground"),
				Boolean.parseBoolean(AWVisualTemplate.getPropertyValue(
						"awskin.{0}.socde.defaultFocusedWarningJTextFieldOpaque", 
						"default")));
		
		setDefaultFocusedWarningJTextFieldBorder(getBorder("awskin.{0}.socde.defaultFocusedWarningJTextFieldBorder"));

		
		return super.addFacetText(textField, data, pattern);
	}
	
	/**
	 * Accepts "r,g,b" or "r,g,b,a" with trimmed parts; for example "187, 1, 1" gives
	 * Color(187,1,1). A value without commas is parsed as one packed RGB integer with alpha 255. A
	 * wrong part count, a non-number, an out-of-range component or a null value is caught and
	 * logged, and AWVisualTemplate.DEFAULT_COLOR is returned.
	 */
	private Color getColor(String key){
		Color toReturn = null;
		try{
			String value = AWVisualTemplate.getPropertyValue(key, "default");	
			if(value.indexOf(",") != -1){
				String[] split  = value.split(",");
				switch (split.length) {
				case 3:
					toReturn = new Color(Integer.parseInt(split[0].trim()),
							Integer.parseInt(split[1].trim()),
							Integer.parseInt(split[2].trim()));
					break;
				case 4:
					toReturn = new Color(Integer.parseInt(split[0].trim()),
							Integer.parseInt(split[1].trim()),
							Integer.parseInt(split[2].trim()),
							Integer.parseInt(split[3].trim()));
					break;
				default:
					throw new IllegalArgumentException("The color property has a wrong format.");
				}
			}else{
				toReturn  = new Color(Integer.parseInt(value));
			}
			
		}catch (Exception e) {
			Exception e_ = new Exception("We can't load the color for the property : " + key + "; a default magenta color is used.", e);
			e_.printStackTrace();
			toReturn = AWVisualTemplate.DEFAULT_COLOR;
		}
		return toReturn;
	}
	
	/**
	 * A comma value must have exactly three parts, name, style and size; for example "Dialog, 1,
	 * 12" gives a bold 12-point Dialog font. Any other value is handed to FontRewriteSkinParser.
	 * Any failure falls back to AWVisualTemplate.DEFAULT_FONT.
	 */
	private Font getFont(String key) {
		Font toReturn = null;
		try{
			String value = AWVisualTemplate.getPropertyValue(key, "default");
			if(value.indexOf(",") != -1){
				String[] split  = value.split(",");
				if(split.length != 3)
					throw new IllegalArgumentException("The font property has a wrong format");
				toReturn = new Font(split[0].trim(), Integer.parseInt(split[1].trim()), Integer.parseInt(split[2].trim()));
			}else{
				toReturn = FontRewriteSkinParser.getKernelFont(value);
			}
		}catch (Exception e) {
			Exception e_ =new Exception("We can't load the font for the property : " + key + "; a default font is used.", e);
			e_.printStackTrace();
			toReturn = AWVisualTemplate.DEFAULT_FONT;
		}
		return toReturn;
	}
	
	/**
	 * Returns the border of the BORDER constant whose toString equals the property value. No
	 * match, a null value or an exception all give the empty border.
	 */
	private Border getBorder(String key) {
		String value = AWVisualTemplate.getPropertyValue(key, "default");
		try{
			for(AWVisualTemplate.BORDER b : AWVisualTemplate.BORDER.values()){
				if(b.toString().equals(value)){
					return b.getBorder();
				}
			}
		}catch (Exception e) {
			Exception e_ = new Exception("We can't load the border for the property : " + key + "; an empty border is used.", e);
			e_.printStackTrace();
		}
		return AWVisualTemplate.BORDER.emptyBorder.getBorder();
	}

	/**
	 * The format from the dictionary must be a DateFormatProxy, or the cast throws. The facet is
	 * registered with the page before it is returned.
	 */
	public VisualFacet addFacetDateWithHumanDate(KPopupBox dateBox, DataField data,
			String pattern) {
		DateFormatProxy format = (DateFormatProxy)FormatDictionary.getInstance().getDateFormat(pattern);
		VisualFacet facet = new VisualFacetEditableCalendarChooserWithHumanDate(data, dateBox, format);
		addVisualFacet(facet);
		return facet;
	}
	
	public void initTableView(final boolean eraseForm) {
		// The visual document must be a VD_HTE_Ext, and its first page of its first form must be
		// the flat view.
		final VD_HTE_Ext vd = (VD_HTE_Ext) getVisualDocument();
		VisualForm vf = vd.getVisualFormAt(0);
		VisualPage vp = vf.getVisualPageAt(0);
		vpfv = (VP_FlatView) vp;
		final KTable table = getTable();
		
		// Cancels every cell editor the table installs, so cells cannot be edited in place and
		// edits go through the form fields instead.
		final PropertyChangeListener editorListener = new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				if("tableCellEditor".equals(evt.getPropertyName())){				
					TableCellEditor tce = (TableCellEditor)evt.getNewValue();
					if(tce !=null){
						tce.cancelCellEditing();						
					}
				}				
				
			}			
		};
		
		// Loads the newly selected row into the form; an empty selection gives -1, which clears
		// the fields and disables them. If a form component had recorded a different row, that row
		// is verified by its model index, rowValue is reset and the new row is selected again. For
		// example, with rowValue 2 and row 5 clicked, the form shows row 5 and row 2 is verified.
		final ListSelectionListener selectionListener = new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				} 
				DefaultListSelectionModel lsm = (DefaultListSelectionModel)e.getSource();
				int row = lsm.getMinSelectionIndex();
				updateFormFromRow(table, row);
				int lastRow = getRowValue(); 
				if(lastRow >= 0 && row >=0 && lastRow != row){
					AbstractTableModel model = (AbstractTableModel) table.getModel();
					TableSorter ts = (TableSorter)model;
					lastRow = ts.getOriginalIndex(lastRow);
					((D_HTE)getDocument()).fireRowVerify(lastRow);
					setRowValue(-1);
					lsm.setSelectionInterval(row, row);
				}
			}			
		};
		
		table.addPropertyChangeListener(editorListener);
		table.getSelectionModel().addListSelectionListener(selectionListener);
		
		// On a double click inside a cell, asks for a search text labelled with the localized
		// column name. Alignment 4 is SwingConstants.RIGHT, used for Arabic, and 2 is LEFT. A
		// cancelled or empty input does nothing.
		table.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent event){
				if (event.getClickCount() == 2){//double click
					int row = table.rowAtPoint(new Point(event.getX(), event.getY()));
					int col = table.columnAtPoint(new Point(event.getX(), event.getY()));
					
					if(row >=0 && col >=0){
						
						JTextField searchField = new JTextField(30);
						TextPatternFormatter searchFormat = new TextPatternFormatter("X30");
						searchField.setDocument(new TextDocument(searchFormat));
						GridBagLayout gridbag = new GridBagLayout();						
						JPanel addPanel = new JPanel(gridbag);
						GridBagConstraints c = new GridBagConstraints();						
						c.insets = new Insets(10, 10, 10, 10);
						c.anchor = GridBagConstraints.WEST;						
						c.gridx = 1; c.gridy = 0; gridbag.setConstraints(searchField, c);						
						c.gridx = 0; c.gridy = 0; 
						JLabel searchLabel = new JLabel(lng(table.getColumnName(col)));
						if("ar".equals(vpfv.getLocale().getLanguage())){
							searchLabel.setHorizontalAlignment(4);
						}
						else{
							searchLabel.setHorizontalAlignment(2);
						}
						gridbag.setConstraints(searchLabel, c);
						addPanel.add(searchLabel);						
						addPanel.add(searchField);						
						searchField.requestFocus();						

						String chosenOption = KOptionPane.showInputDialog(DesktopMain.sharedInstance(),searchLabel,lng("Search"),0);
						if (chosenOption!=null && !chosenOption.equals("")){
							System.out.print("row col " + row + " "  + col);
							for(int indRow=0; indRow <table.getRowCount(); indRow++){
								// Matches the whole cell text ignoring case, so "abc" finds "ABC"
								// but not "abcd". Only the first match in display order is
								// selected, and the flat view jumps to it through its original
								// index.
								if (table.getValueAt(indRow,col) != null && table.getValueAt(indRow,col).toString().equalsIgnoreCase(chosenOption)){
									TableSorter ts = (TableSorter)table.getModel();
									int origRow = ts.getOriginalIndex(indRow);
									table.getSelectionModel().setSelectionInterval(indRow,indRow);
									vpfv.jumpToCell(vpfv.getRestrictedPage().findRow(vpfv.getRestrictedPage().get(origRow)), table.convertColumnIndexToModel(0), false, true);
									return;
								}
							}
						}
					}
				}
			}
		});
		
		// Runs on DATA_VERIFY of a form field and pushes the field content into the table. With 5
		// document columns, VALID_FROM maps to column 5 and VALID_TO to column 6. The target row
		// is rowValue when recorded, otherwise the current selection.
		Rule verifyRule = new Rule() {
			public void apply(KernelEvent e) {
				if(updateList){
					String colName =  (String) e.getDataField().getName();
					D_HTE doc = (D_HTE)e.getData().getDocument();
					VD_HTE vd = (VD_HTE) getVisualDocument();
					if (doc != null) {
						KTable table =  getTable();
						int col;
						if (colName.equals(VALID_FROM))
							col = doc.getColumnCount();
						else if (colName.equals(VALID_TO))
							col = doc.getColumnCount() + 1;
						else 
							col = doc.getColumnIndex(colName);
						int row = -1;
						if(getRowValue()>=0)						
							row = getRowValue();
						else							
							row = table.getSelectionModel().getMinSelectionIndex();
						// Key columns that already hold a non-empty original value are never
						// written back; VALID_TO is exempt from this check.
						if(doc.isKey(col) && !colName.equals(VALID_TO) && e.getData().getOriginalContent()!=null && !"".equals(e.getData().getOriginalContent())){				
							//If a column is a key, it cannot be changable, to avoid
							//to set verified the other fields
							return;
						}
						if (table.getCellEditor()!=null){
							table.getCellEditor().stopCellEditing();							
						}
						if(row>=0 && col>=0){							
							@SuppressWarnings("unused")
							int type = vd.getColumnTypesAt(col);
							Object value = e.getDataField().getContent();
							AbstractTableModel model = (AbstractTableModel)table.getModel();							
							// The sorter model takes the displayed row, while the document needs
							// the original row index, so the index is converted before
							// fireCellVerify.
							model.setValueAt(value, row, col);
							model.fireTableCellUpdated(row, col);
							TableSorter ts = (TableSorter)model;
							row = ts.getOriginalIndex(row);	
							doc.fireCellVerify(row, col);
						}	
					}
				}
			}
		};
		
		// Runs on DATA_CHANGING and commits any open table cell editor.
		Rule stopEditRule = new Rule() {
			public void apply(KernelEvent e) {
				if (table.getCellEditor()!=null){
					table.getCellEditor().stopCellEditing();
				}
			}
		};
		
		// An existing form DataSet is reused and its fields are looked up with de; otherwise the
		// DataSet and its fields are created as temporary ones.
		D_HTE doc = (D_HTE) getDocument();
		DataSet formData = doc.getNormal().ds(FORM_ID);
		boolean addData = false;
		if (formData == null) {
			addData = true;
			formData = doc.getNormal().segTmp(FORM_ID);
		}
		
		for (int i = 0 ;i < doc.getColumnCount(); i++) {
			String dataName = doc.getColumnIdAt(i);
			setFormData(formData, dataName, addData, verifyRule, stopEditRule);
		}
		
		setFormData(formData, VALID_FROM, addData, verifyRule, stopEditRule);
		setFormData(formData, VALID_TO, addData, verifyRule, stopEditRule);
		
		//To initialize data to the correct value, it is the first time we are calling the updateFormFromRow method
		if(eraseForm){
			updateFormFromRow(table, -1);
		}
	}
	
	/**
	 * The form is cleared and disabled first. Rules are then removed from the regular column
	 * fields only; rules on VALID_FROM and VALID_TO stay. Selecting a non-leaf node clears the
	 * form, and selecting a leaf loads that row.
	 */
	public void initTreeView(final boolean eraseForm) {
		updateFormFromRow(null, -1);
		removeFormRules();
		final KTableTree tableTree = getTableTree();
		tableTree.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				} 
				DefaultListSelectionModel lsm = (DefaultListSelectionModel)e.getSource();
				int row = lsm.getMinSelectionIndex();
				if(tableTree.getTree().getSelectionPath()!=null){
					TreeNode node = (TreeNode)tableTree.getTree().getSelectionPath().getLastPathComponent();
					if(!node.isLeaf()){
						row = -1;
					}
				}
				updateFormFromRow(tableTree, row);
			}			
		});			
	}

	/**
	 * Returns null when the visual document is not a VD_HTE_Ext.
	 */
	public KTable getTable() {		
		if(getVisualDocument() instanceof VD_HTE_Ext){
			return ((VD_HTE_Ext)getVisualDocument()).getTable();
		}
		else{
			return null;
		}
	}
	
	/**
	 * Expects the first form to contain a KTabbedPane whose first tab is a BackgroundScrollPane
	 * showing a KTableTree. Without a tabbed pane, tp stays null and the lookup throws.
	 */
	public KTableTree getTableTree() {
		VisualForm vf = null;
		vf = getVisualDocument().getVisualFormAt(0);
		KTabbedPane tp = null;
		int n = vf.getComponents().length;
		for(int i=0;i<n;i++){
			if(vf.getComponent(i) instanceof KTabbedPane){
				tp = (KTabbedPane)vf.getComponent(i);
				break;
			}
		}
		BackgroundScrollPane bsp = (BackgroundScrollPane)tp.getComponentAt(0);
		return (KTableTree)bsp.getViewport().getView();
	}	
	
	/**
	 * Each field starts disabled; updateFormFromRow enables it only when a row is selected. Its
	 * human name is set to its data name.
	 */
	private void setFormData(DataSet formData, String dataName, boolean addData, Rule verifyRule, Rule stopEditRule) {
		DataField data;
		if (addData) {
			data = formData.tmp(dataName);
		} else {
			data = formData.de(dataName);
		}
		//to set the data as disabled.
		data.setEnabled(false);
		data.addRule(verifyRule, KernelEventConstants.DATA_VERIFY);
		data.addRule(stopEditRule, KernelEventConstants.DATA_CHANGING);
		data.setHumanName(dataName);
	}
	
	/**
	 * For every displayed column, including the two date columns, this maps the view index to the
	 * model index, finds the field for that column and sets whether it is enabled. It then loads
	 * the cell value as the field's original content. Fields are always disabled when table is
	 * null and are enabled only if a row is selected and the flat view is editable.
	 */
	private void updateFormFromRow(KTable table, int row) {
		updateList = false;
		D_HTE doc = (D_HTE)getDocument();
		VD_HTE vd = (VD_HTE)getVisualDocument();
		int view =  vd.getViewOptions().getView();
		//the last two columns are the dates VALID_FROM, VALID_TO
		int dfsLength = vd.getColumnCount() + 2;
		for (int i = 0 ; i < dfsLength ; i++) {
			//To get the data.
			//This value has to match with the header of the table.
			int col = i;
			//In case of the tree view the takes index matching with the original valueAt, not the displayed one.
			if(table != null){
				 col = table.convertColumnIndexToModel(i);
			}
			String dataName = getDataname(doc, col, table);	
			if (table == null){
				doc.ds(FORM_ID).de(dataName).setEnabled(false);
			}else{
				doc.ds(FORM_ID).de(dataName).setEnabled(row >= 0 && vpfv.isEditable());
			}
			// A null cell becomes a type-specific empty value: type 0 gives 0, type 1 and any
			// unlisted type give "", and type 3 clears the content to null.
			if(row >= 0) {
				Object value = table.getValueAt(row, i);
				if(value == null){
					switch (vd.getColumnTypesAt(col)) {
					case 0:
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent(0);					
						break;

					case 1:
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent("");
						break;

					case 3:
						doc.ds(FORM_ID).de(dataName).tryToSetContentNull();	
						break;
						
					default:
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent("");
						break;
					}
				}else{
					doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent(value);
				}
			} else {
				//To care about the class type of the attribute to set the correct originalContent
				if(doc.ds(FORM_ID).de(dataName).getContent()!=null){
				Class<? extends Object> cls = doc.ds(FORM_ID).de(dataName).getContent().getClass(); 
					if(cls.getName().equals("java.lang.Integer")){
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent(0);
					}
					else if(cls.getName().equals("java.math.BigDecimal")){
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent(null);
					}
					else{
						doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent("");
					}
				}
				else{
					doc.ds(FORM_ID).de(dataName).tryToSetOriginalContent("");
					
				}
			}
		}
		
		// Row verification is skipped in views 1, 2 and 4.
		if (row>=0 && (view != 1) && (view != 2) && (view != 4)){
			doc.fireRowVerify(((TableSorter)table.getModel()).getOriginalIndex(row));
		}
		
		updateList = true;
		
		//This code has to be call only once, it is updating the facets in history table to put them in red when incorrect data entered from form.
		if(!ok && (view != 1) && (view != 2) && (view != 4)){
			ok = true;
			vpfv.getRestrictedPage().getErrorContainer().addMessageStatusListener(new MessageStatusListener() {
	            public void messageStatusChanged(MessageStatusChangedEvent e) {
	                if (e.getMessage() != null && e.getMessageStatus() != 0 ) {
	                	updateFormDataFieldStatusFromRow(getTable(), e.getRow(), e.getColumn(), e.getMessageStatus(), e.getMessage());
	                }
	            }
	        });
		}
		
	}
	
	/**
	 * Status 4 marks every facet bound to that column's form field as in error, status 3 as a
	 * warning, and any other status clears the field's messages. The error message is cleaned from
	 * the container either way. The page jumps to the event's row only when some row is selected
	 * and that selected row has no error in this column.
	 */
	private void updateFormDataFieldStatusFromRow(KTable table, int row, int colIndex, int messageStatus, IntlObj msg) {
		D_HTE doc = (D_HTE)getDocument();	
		int col = colIndex;
		String dataName = getDataname(doc, col, table);
		for (int i = countFacets() - 1; i >= 0; i--) {
			VisualFacet facet = getFacet(i);
			DataField data = doc.ds(FORM_ID).de(dataName);
			if (facet.getData().equals(data)) {
				// 4: error, 3: warning
				if (messageStatus == 4) {
					String finalMsg = msg.toString();
					// For example, for a column named Code, the generic empty-field text becomes
					// "Field Code cannot be empty" after localization.
					if(msg.toString().equals(lng("Field cannot be empty"))){
						finalMsg = formater.format(new Object[]{lng(table.getColumnName(colIndex))});
					}
					facet.setError(data, finalMsg, KernelEventConstants.DATA_CHANGED);
				}
				else if(messageStatus == 3){
					facet.setWarning(data, msg, KernelEventConstants.DATA_CHANGED);
				}
				else {
					data.clearMessages(KernelEventConstants.DATA_CHANGED);
				}
			}
		}
		//Test first if the selected row exists and if the cell come from another row before jumping on it.
		if(table.getSelectionModel().getMinSelectionIndex()!=-1 && !vpfv.getRestrictedPage().getErrorContainer().hasError(table.getSelectionModel().getMinSelectionIndex() ,colIndex) ){
			//To avoid having the error messages still there when closing window
			vpfv.getRestrictedPage().getErrorContainer().cleanMessages(row, colIndex);
			vpfv.jumpToCell(vpfv.getRestrictedPage().findRow(vpfv.getRestrictedPage().get(row)),table.convertColumnIndexToModel(0) ,false, true);	
			table.getSelectionModel().setSelectionInterval(row,row);
		}
		else{
			//To avoid having the error messages still there when closing window
			vpfv.getRestrictedPage().getErrorContainer().cleanMessages(row, colIndex);
		}
	}
	
	/**
	 * In a plain table, columns below getColumnCount() are document columns, the next one is
	 * VALID_FROM and anything beyond is VALID_TO. In tree view 4, the chosen columns come first.
	 * In other tree views, columns 0 and 1 are the dates and column c maps to document column c -
	 * 2.
	 */
	private String getDataname(D_HTE doc, int col, KTable table){
		String dataName = null;
		if(table instanceof KTableTree){
			VD_HTE vd = (VD_HTE)getVisualDocument();
			int view =  vd.getViewOptions().getView();
			if(view == 4){
				int [] columnChoosed = vd.getViewOptions().getColumnChoosed();
				if (col < doc.getColumnCount()){
					if(col<columnChoosed.length){
						col = columnChoosed[col];
					}
					else{
						// Past the chosen columns, indexes skip over the chosen ones. With 5
						// columns and columnChoosed {1,3}, col 2 gives 0, col 3 gives 2 and col 4
						// gives 4.
						col-=columnChoosed.length;
						int k = col;
						for (int j=0;j<columnChoosed.length;j++){
							if(columnChoosed[j] <= k)
								k++;
						}
						col=k;
					}
					dataName = doc.getColumnIdAt(col);
				}
				else 
					if (col == doc.getColumnCount()){
						dataName = VALID_FROM;
					}
					else{
						dataName = VALID_TO;
					}
			}else{
				if (col > 1){
					dataName = doc.getColumnIdAt(col-2);
				}
				else
					if (col == 0){
						dataName = VALID_FROM;
					}
					else{
						dataName = VALID_TO;
					}
			}
		}else{
			if (col < doc.getColumnCount())
				dataName = doc.getColumnIdAt(col);
			else if(col == doc.getColumnCount())
				dataName = VALID_FROM;
			else 
				dataName = VALID_TO;
		}
			
		
		return dataName;
	}
	
	/**
	 * Expects the form DataSet to exist already.
	 */
	private void removeFormRules() {
		D_HTE doc = (D_HTE) getDocument();
		DataSet formData = doc.getNormal().ds(FORM_ID);
		for (int i = 0 ;i < doc.getColumnCount(); i++) {
			String dataName = doc.getColumnIdAt(i);
			DataField data = formData.de(dataName);
			data.removeAllRules();
		}
	}

	public int getRowValue() {
		return rowValue;
	}

	public void setRowValue(int rowValue) {
		this.rowValue = rowValue;
	}
	
	/**
	 * Climbs the parent chain to the first VD_HTE; if the page is not inside one, the chain ends
	 * in null and this throws.
	 */
	public VisualDocument getVisualDocument() {
		Component comp = getParent();
		while (!(comp instanceof VD_HTE))
			comp = comp.getParent();
		return (VisualDocument) comp;
	}
	
	public Document getDocument() {
		return getVisualDocument().getDocument();
	}
	
	/**
	 * Reaches only components present at call time, so it must run after the page is built.
	 */
	public void initFocus() {
		addFocusListner(getComponents());

	}
	
	/**
	 * Labels are skipped, and scroll panes are searched through their viewport; other containers
	 * receive the listener themselves.
	 */
	public void addFocusListner(Component[] comp) {
		for (int i = 0; i < comp.length; i++) {
			if (!(comp[i] instanceof JLabel)) {
				if (comp[i] instanceof JScrollPane) {
					addFocusListner(((JScrollPane) comp[i]).getViewport().getComponents());
				} else {
					comp[i].addFocusListener(new RuleFocusListener());
				}
			}
		}
	}
		
	/**
	 * Focus on a form component records the selected table row as the row being edited. Focus
	 * reaching the last child sends it to the first enabled KTextField or KComboBox before it, or
	 * to component 0 if none is found. For example, with 6 children, indexes 0 to 4 are searched.
	 */
	public class RuleFocusListener implements FocusListener {
		public void focusGained(FocusEvent focusEvent) {
			
			if (!(focusEvent.getComponent() instanceof JLabel)) {
				D_HTE doc = (D_HTE)getDocument();
				DataSet formData = doc.getNormal().ds(FORM_ID);
				if (formData != null) {
					KTable table =  getTable();
					int row = table.getSelectionModel().getMinSelectionIndex();
					setRowValue(row);
				}
			}
			
			if (getComponent(getComponentCount()-1) == focusEvent.getComponent()) {
				// focus on the first enabled text field or combo box
				requestFocus();
				
				int focusIndex = 0;
				for (int l = 0; l < getComponentCount()-1; l++) {
					if ((getComponent(l) instanceof KTextField || 
							getComponent(l) instanceof KComboBox) && 
							getComponent(l).isEnabled()) {
							focusIndex = l;
							break;
					}
				}
				getComponent(focusIndex).requestFocus();
			}
			
		}
		
		public void focusLost(FocusEvent focusEvent) {
		}
	}
	
	/**
	 * Looks up the property in the "un.asyref" message domain through IntlObj.
	 */
	private static String lng(String property){		
		return IntlObj.createMessage("un.asyref", property);
	}

}
