/*
 * Table-editor definition for the transport document table. It declares code, description,
 * groupage and TIR-carnet control columns with validity date patterns, styles the table page, and
 * supplies VP_Trd as the single-record form page.
 */
package un.asyref.UNTRDTAB.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTRDTAB.C_UNTRDTAB;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTRDTAB extends VD_HTE_Ext implements C_UNTRDTAB {
    private static final long serialVersionUID = 1L;

    /**
     * Die Methode definiert alle Tabellenspalten
     */
    public void defineClientEditor() {
        // Spaltennamen
        addColumnText("TRD_COD", lng("Transport document code"), "TrdCod");
        addColumnText("TRD_DSC", lng("Transport document description"), "TrdDsc");
        // Groupage is stored as "0" or "1" and shown as the localized No or Yes; the value and
        // label arrays pair by position.
        addColumnChoice("TRD_GRP", lng("Groupage"), new String[] { "0", "1" }, new String[] { lng("No"), lng("Yes") });
        addColumnText("TRD_CTL", lng("Control of TIR carnet"), "UN2");
        // Datumsformat
        setStartTimePattern("dd/MM/yyyy");
        // Validity dates use day/month/four-digit year separated by slashes.
        setEndTimePattern("dd/MM/yyyy");
    }

    /**
     * Die Methode definiert weitere Tabelleneigenschaften
     */
    public void setVisualPageDefault(VP_AbstractEditor vp) {
        // Hintergrundbild
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Trd_tab_Bg.jpg"),
                3);
        // Durchsichtigkeitsfilter
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);
        // Tabelleneinstellungen
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    @Override
    public void initRules() {
        // Adds no rules of its own, so only the inherited ones apply.
        super.initRules();
    }

    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Trd();
    }

    @Override
    public String lng(String str) {
        // Labels resolve through IntlObj in the un.asyref bundle.
        return IntlObj.createMessage("un.asyref", str);
    }
}
