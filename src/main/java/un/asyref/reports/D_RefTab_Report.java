package un.asyref.reports;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;

/**
 * Document of the reference-table report: the title, the report type and its parameters, the
 * period, the sort order and the delivery options.
 */
public class D_RefTab_Report extends KDocument implements C_RefTab_Report {
	public D_RefTab_Report() {
		DataSet normal = segTmp("normal");
		normal.tmp("TLE");
		DataSet par = normal.segTmp("PAR");
		// The report type is an index into the report-type list; the first one until one is chosen.
		par.tmp("TYP").tryToSetOriginalContent(0);
		par.tmp("PA1");
		par.tmp("PA2");
		par.tmp("PA3");
		DataSet dat = normal.segTmp("DAT");
		dat.tmp("BEG");
		dat.tmp("END");
		DataSet sor = normal.segTmp("SOR");
		sor.tmp("COD");
		sor.tmp("DSC");
		DataSet del = normal.segTmp("DEL");
		del.tmp("MAL");
		del.tmp("VWR");
	}
}
