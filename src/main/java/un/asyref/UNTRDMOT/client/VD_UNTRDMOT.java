/*
 * Table-editor definition for transport document and mode of transport pairs. It declares two code
 * columns with validity date patterns, styles the table page, and supplies VP_Trdmot as the
 * single-record form page. Labels go through lng, which looks them up in the un.asyref message
 * bundle.
 */
package un.asyref.UNTRDMOT.client;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.tableseditor.client.VP_AbstractEditor;
import so.swing.IconResourcer;

import un.asyref.UNTRDMOT.C_UNTRDMOT;
import un.asyref.ext.client.VD_HTE_Ext;
import un.asyref.ext.client.VP_HTE_Ext;

public class VD_UNTRDMOT extends VD_HTE_Ext implements C_UNTRDMOT {

    /**
     * Die Methode definiert die Eigenschaften und Anzeige der Tabelle
     */
    public void setVisualPageDefault(VP_AbstractEditor vp) {
        // Hintergrundbild
        vp.setBackgroundImage(IconResourcer.getIcon("img/backgrounds/ref_Trd_mot_Bg.jpg"),
                3);

        // Durchsichtigkeitsfilter
        vp.setBackgroundFilter(new Color(204, 204, 204, 255), false);

        // Tabelleneinstellungen
        vp.setRowMargin(3);
        vp.setRowHeight(15);
    }

    /**
     * Die Methode definiert alle Tabellenspalten
     */
    public void defineClientEditor() {
        // Spaltennamen
        addColumnText("TRD_COD", lng("Transport document code"), "UN3");
        addColumnText("MOT_COD", lng("Mode of transport code"), "UN3");
        // Datumsformat
        setStartTimePattern("dd/MM/yyyy");
        // Validity start and end dates are shown and parsed as day/month/four-digit year,
        // separated by slashes.
        setEndTimePattern("dd/MM/yyyy");
    }

    @Override
    public void initRules() {
        // Adds no rules of its own, so only the inherited ones apply.
        super.initRules();
    }

    @Override
    public VP_HTE_Ext createVP_HTE_Ext() {
        return new VP_Trdmot();
    }

    @Override
    public String lng(String str) {
        return IntlObj.createMessage("un.asyref", str);
    }
}
