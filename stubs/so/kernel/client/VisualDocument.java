/* Stand-in for the host: the window content of a document: its forms and a message line. */
package so.kernel.client;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import so.kernel.core.Document;

public class VisualDocument extends JPanel {
	private Document document;
	private final List<VisualForm> forms = new ArrayList<>();
	protected final JLabel messageLine = new JLabel(" ");

	public VisualDocument() {
		super(new BorderLayout());
	}

	public Document getDocument() {
		return document;
	}

	/** Joins the document and builds the forms. */
	public void open(Document document) {
		this.document = document;
		initializeForms();
	}

	protected void initializeForms() {
	}

	/** Reads the document's data from the server once its rules are in place. */
	public void load() {
	}

	public void addForm(VisualForm form) {
		if (forms.isEmpty())
			add(form, BorderLayout.CENTER);
		forms.add(form);
	}

	public VisualForm getVisualFormAt(int index) {
		return forms.get(index);
	}

	public VisualForm getSelectedForm() {
		return forms.isEmpty() ? null : forms.get(0);
	}

	/** Shows a message in the document's message line. */
	public void showMessage(String text) {
		messageLine.setText(text == null || text.isEmpty() ? " " : text);
	}

	public String getMessage() {
		return messageLine.getText().trim();
	}

	/** Closes the window that holds the document. */
	public void close() {
		DesktopMain.sharedInstance().close(this);
	}
}
