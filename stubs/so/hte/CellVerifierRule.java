/* Stand-in for the host: a check run on a cell of the historized table. */
package so.hte;

public interface CellVerifierRule {
	void verify(Object value, RestrictedDataPage page, int row, int column);
}
