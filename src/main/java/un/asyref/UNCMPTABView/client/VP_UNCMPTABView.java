/*
 * Shows one company record from the reference database as a 500 by 600 page of captions and text
 * fields under an "Identification" stripe. The constructor applies the page styling first and then
 * calls initVisualControlsI18n. initVisualControls places each field, and initFacets binds those
 * same field objects to data elements of the page's document with a display format. Every visible
 * string, and the background image path, passes through lng, which looks keys up in the un.asyref
 * message set.
 */
package un.asyref.UNCMPTABView.client;

import javax.swing.border.Border;

import so.kernel.client.elf.ElfField;
import so.kernel.client.elf.ElfVisualPage;
import so.swing.IconResourcer;

import un.adtcommons.client.visual.AWVisualTemplate;
import un.asyref.UNCMPTABView.C_UNCMPTABView;
import un.asyref.UNCMPTABView.D_UNCMPTABView;

public class VP_UNCMPTABView extends ElfVisualPage implements  C_UNCMPTABView
{
  /**
   * Each field is taken from the page's elfFieldPool at construction. The same object is both
   * placed in initVisualControls and bound in initFacets, so adding or removing a field means
   * changing both methods.
   */
  private transient ElfField Fld_Name        = elfFieldPool.getElfField();

  private transient ElfField Fld_Code        = elfFieldPool.getElfField();

  private transient ElfField Fld_BegVal      = elfFieldPool.getElfField();

  private transient ElfField Fld_EndVal      = elfFieldPool.getElfField();
  private transient ElfField Fld_Adr         = elfFieldPool.getElfField();
  private transient ElfField Fld_Cit        = elfFieldPool.getElfField();
  private transient ElfField Fld_Zip = elfFieldPool.getElfField();
  private transient ElfField Fld_Cty        = elfFieldPool.getElfField();
  private transient ElfField Fld_Tel      = elfFieldPool.getElfField();

  private transient ElfField Fld_Fax      = elfFieldPool.getElfField();

  private transient ElfField Fld_Telex        = elfFieldPool.getElfField();

  private transient ElfField Fld_Sta        = elfFieldPool.getElfField();


  /**
   * The styling defaults are set before initVisualControlsI18n runs, so they are already in place
   * when it executes.
   */
  public VP_UNCMPTABView()
  {
    super();
    initVisualPage();
    initVisualControlsI18n();
  }

  public void initVisualPage()
  {
    setSize( 500, 600 );
    // The image path goes through lng before getLngIcon, so the background is looked up per
    // language, like the captions.
    setBackgroundImage(  IconResourcer.getLngIcon(lng("img/backgrounds/ref_Cmp_tabview_Bg.jpg")) , 2 );
    setOpaque( true );
    setBackgroundFilter( new java.awt.Color( 204, 204, 204, 255 ), false );
    setDefaultKTitleStripeFont( new java.awt.Font( "Arial Black", 0, 15 ) );
    setDefaultJLabelFont( new java.awt.Font( "Arial", 0, 14 ) );
    setDefaultJLabelColor( new java.awt.Color( 0, 0, 0, 255 ), new java.awt.Color( 0, 0, 0, 255 ), false );
    // Borders come from the shared AWVisualTemplate.borders list by index. Labels use entry 0,
    // title stripes use entry 7, and every text-field state (normal, error, warning, focused and
    // the focused combinations) uses entry 6, so those states differ only by colour.
    setDefaultJLabelBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 0 ) );
    setDefaultKTitleStripeColor( new java.awt.Color( 0, 0, 0, 255 ), new java.awt.Color( 174, 168, 203, 255 ), true );
    setDefaultKTitleStripeBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 7 ) );
    setDefaultJTextFieldFont( new java.awt.Font( "Arial", 1, 12 ) );
    // Each text-field state keeps the same dark foreground and changes only the background. It is
    // grey-white normally, pink on error, yellow on warning, pale blue when focused, and pale
    // violet when focused with an error or a warning.
    setDefaultJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 235, 233, 237, 255 ), true );
    setDefaultJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
    setDefaultErrorJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 255, 159, 159, 255 ), true );
    setDefaultErrorJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
    setDefaultWarningJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 255, 255, 153, 255 ), true );
    setDefaultWarningJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
    setDefaultFocusedJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 222, 222, 253, 255 ), true );
    setDefaultFocusedJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
    setDefaultFocusedErrorJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 247, 210, 247, 255 ), true );
    setDefaultFocusedErrorJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
    setDefaultFocusedWarningJTextFieldColor( new java.awt.Color( 0, 0, 51, 255 ), new java.awt.Color( 247, 210, 247, 255 ), true );
    setDefaultFocusedWarningJTextFieldBorder( (javax.swing.border.Border) AWVisualTemplate.borders.get( 6 ) );
  }

  public void initVisualControls()
  {
      // Captions sit at x 16, and most fields sit at x 56, 24 pixels below their caption. For
      // example, the "Name" caption at y 32 has its field at y 56, and the "Start date" caption at
      // (220, 76) has its field at (220, 100).
      addTitleStripe(0,4,444,24, lng("Identification") );
      add(16, 32, 100, 24, lng("Name"));

      add(16, 76, 100, 24, lng("Code"));
      add(220, 76, 100, 24, lng("Start date"));
      add(384, 76, 100, 24, lng("End date"));
      add(16, 128, 100, 24, lng("Address"));
      add(16, 292, 100, 20, lng("Telephone"));
      add(16, 342, 100, 20, lng("Fax"));
      add(16, 395, 100, 22, lng("Telex"));
      add(16, 454, 100, 20, lng("Status"));

      add(56, 56, 344, 20, Fld_Name, lng("Company name"));
      add(56, 100, 148, 20, Fld_Code, lng("Company code"));
      add(220, 100, 90, 20, Fld_BegVal, lng("Start date"));
      add(384, 100, 90, 20, Fld_EndVal, lng("End date"));
      add(56, 156, 345, 20, Fld_Adr, lng("Address"));
      add(56, 187, 345, 20, Fld_Cit, lng("City"));
      add(56, 222, 346, 20, Fld_Zip, lng("Zip code"));
      add(56, 256, 347, 20, Fld_Cty, lng("Country"));
      add(56, 322, 100, 20, Fld_Tel, lng("Telephone"));
      add(56, 375, 260, 20, Fld_Fax, lng("Fax"));
      add(56, 423, 100, 20, Fld_Telex, lng("Telex"));
      add(56, 475, 100, 20, Fld_Sta, lng("Active"));
  }

  public void initFacets()
  {
    D_UNCMPTABView cmp =
       (D_UNCMPTABView) getDocument();
    VD_UNCMPTABView vd = (VD_UNCMPTABView) getVisualDocument();

    // Fields bind to the document's data elements by code, each with a format string. The two
    // dates are nested under the DAT data set as BEG and END, and the status is a check box with
    // no format.
    addFacetText( Fld_Name, de( "NAM" ), "X35" );
    addFacetText( Fld_Code, de( "COD" ), "UN17" );
    addFacetDate( Fld_BegVal, ds( "DAT" ).de( "BEG" ), "Date" );
    addFacetDate( Fld_EndVal, ds( "DAT" ).de( "END" ), "Date" );
    addFacetText( Fld_Adr, de( "AD1" ), "X35" );
    addFacetText( Fld_Cit, de( "AD2" ), "X35" );
    addFacetText( Fld_Zip, de( "AD3" ), "X35" );
    addFacetText( Fld_Cty, de( "AD4" ), "X35" );
    addFacetText( Fld_Tel, de( "TEL" ), "N15" );
    addFacetText( Fld_Fax, de( "FAX" ), "N15" );
    addFacetText( Fld_Telex, de( "TEX" ), "N15" );
    addFacetCheckBox( Fld_Sta, de( "STA" ) );
  }


  public void initRules()
  {
  }


  /**
   * Builds the message for the given key from the un.asyref set through IntlObj.createMessage.
   */
  private static java.lang.String lng(java.lang.String property) {return so.i18n.IntlObj.createMessage("un.asyref",property); }

transient Border
border = null;

} // end of class //
