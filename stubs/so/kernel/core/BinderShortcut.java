/* Stand-in for the host: a desktop entry: its id, its document class and its title. */
package so.kernel.core;

public class BinderShortcut {
	private final int id;
	private final String documentClass;
	private final String title;

	public BinderShortcut(int id, String documentClass, String title) {
		this.id = id;
		this.documentClass = documentClass;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public String getDocumentClass() {
		return documentClass;
	}

	public String getTitle() {
		return title;
	}

	public String toString() {
		return title;
	}
}
