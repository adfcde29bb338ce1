package un.asyref.reports.client;

import so.kernel.client.ClientDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.events.OperationDoneEvent;

import un.asyref.reports.C_RefTab_Report;
import un.asyref.reports.D_RefTab_Report;
import un.asyref.reports.client.rules.R_ReportDone;
import un.asyref.reports.client.rules.R_ReportTitle;

public class DC_RefTab_Report extends ClientDocument implements C_RefTab_Report {

    void initRules(D_RefTab_Report doc, VD_RefTab_Report vd) {
        R_ReportTitle title = new R_ReportTitle(doc, vd);
        // 3024 is fired on PAR by the print rules once the report is preset.
        doc.ds("PAR").addRule(title, 3024);
        // A report type chosen on the page sets the title as well.
        doc.ds("PAR").de("TYP").addRule(title, KernelEventConstants.DATA_CHANGED);
        doc.addRule(new R_ReportDone(doc, vd), OperationDoneEvent.ID);
        // The screen opens with the first report type, titled once here.
        title.apply(null);
    }
}
