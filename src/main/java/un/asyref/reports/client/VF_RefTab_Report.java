package un.asyref.reports.client;

import so.kernel.client.VisualForm;

import un.asyref.reports.C_RefTab_Report;

/**
 * The form of the reference-table report; its only page is VP_RefTab_Report.
 */
public class VF_RefTab_Report extends VisualForm implements C_RefTab_Report {

    public VF_RefTab_Report() {
        addVisualPage(new VP_RefTab_Report());
    }
}
