/* Stand-in for the host: how the historized table is shown: 0 is the flat view, the only one here. */
package so.hte.client;

public class ViewOptions {
	public int getView() {
		return 0;
	}

	public int[] getColumnChoosed() {
		return new int[0];
	}
}
