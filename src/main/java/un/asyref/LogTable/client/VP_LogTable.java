/*
 * Builds the form for one table change log entry. Four fields from the inherited field pool are
 * laid out under a title stripe and a bordered panel, then bound as facets to the user name, table
 * name, update date and log text elements. Labels are resolved through lng against the un.asyref
 * message set.
 */
package un.asyref.LogTable.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.LogTable.C_LogTable;

public class VP_LogTable extends AWVisualTemplate implements C_LogTable {
	
	/**
	 * Each field comes from the same text-field factory; initFacets then binds Fdt_UpdDate as a
	 * date with time and Ftx_LogText as a memo.
	 */
	private transient ElfField Fld_UsrName	= elfFieldPool.getKTextField();
	private transient ElfField Fld_TabName	= elfFieldPool.getKTextField();
	private transient ElfField Fdt_UpdDate 	= elfFieldPool.getKTextField();
	private transient ElfField Ftx_LogText 	= elfFieldPool.getKTextField();
	
	public VP_LogTable() {
		super("asyref",700,700);
		// Field initializers have already run when this body executes, so the pooled fields exist
		// when the i18n controls are built.
		initVisualControlsI18n();
	}

	protected boolean isBackgroundPaneUsed() {
		return true;
	}
	
	public void initVisualControls() {
		
    // add the main title
    addTitleStripeAndFlag(0,0,700,25,lng("Table Change Log"));

    // add main panel in the center
  	addTitledBorder(10,60,680,565,lng("Table Change Log"));

    // add the prompts and dockers
    add( 20, 80,100,20,lng("User name"));
    // Prompts step 50 px down (80, 130, 180, 230), and each bound field sits 25 px below its
    // prompt.
    add( 20,130,100,20,lng("Table name"));
    add( 20,180,100,20,lng("Change date"));
    add( 20,230,100,20,lng("Information"));

    // add the books
   	add( 20,105,580,20,Fld_UsrName,lng("User name")); 
   	add( 20,155,580,20,Fld_TabName,lng("Table name")); 
   	add( 20,205,580,20,Fdt_UpdDate,lng("Change date")); 
   	// The 300 px information area ends at y 555, inside the titled border that spans 60 to 625.
   	add( 20,255,580,300,Ftx_LogText,lng("Information")); 
  }
	
	public void initFacets() {
		// Both names use X35, and the date uses Date_with_Time so the time of the change is shown
		// as well.
		addFacetText( Fld_UsrName, de("USR_NAM"), "X35" );
		addFacetText( Fld_TabName, de("TAB_NAM"), "X35" );
		addFacetDate( Fdt_UpdDate, de("UPD_DAT"), "Date_with_Time" );
		addFacetMemo( Ftx_LogText, de("LOG_TXT") );
   }
										
  /**
   * No rules are attached; the form only lays out and binds fields.
   */
  public void initRules() {
	}
  
	private static String lng( String property ) {
		return IntlObj.createMessage("un.asyref", property);
	}
}
