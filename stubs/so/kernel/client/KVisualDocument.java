/* Stand-in for the host: a visual document that the server notifies. */
package so.kernel.client;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import so.kernel.core.ClientBinderInfo;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Operation;
import so.kernel.core.VisualFacet;
import so.kernel.core.events.NotifyEvent;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.server.ReportRenderer;
import so.swing.KOptionPane;

public class KVisualDocument extends VisualDocument {
	private final List<VisualForm> kernelForms = new ArrayList<>();
	private Operation operation;

	public KVisualDocument() {
		add(messageLine, BorderLayout.SOUTH);
	}

	public void addForm(VisualForm form) {
		super.addForm(form);
		kernelForms.add(form);
	}

	/**
	 * Joins the document, gives the pages their facets and rules, and offers the operation granted
	 * on the document's shortcut (the first one) with a Confirm button.
	 */
	public void open(Document document) {
		super.open(document);
		// pages whose visual document has not given them their facets already
		for (VisualForm form : kernelForms)
			for (int p = 0; p < form.countVisualPages(); p++)
				if (form.getVisualPageAt(p).countFacets() == 0) {
					form.getVisualPageAt(p).initFacets();
					form.getVisualPageAt(p).initRules();
				}
		Enumeration<?> ids = ClientBinderInfo.getAllShortcutIdsForClass(document.getClass().getName());
		Map<Integer, Operation> ops = ids.hasMoreElements()
				? ClientBinderInfo.getValidOperations((Integer) ids.nextElement()) : null;
		if (ops != null && !ops.isEmpty()) {
			operation = ops.values().iterator().next();
			JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JButton confirm = new JButton("Confirm");
			confirm.setName("Confirm");
			confirm.addActionListener(e -> confirm());
			bar.add(confirm);
			JButton close = new JButton("Close");
			close.setName("Close");
			close.addActionListener(e -> close());
			bar.add(close);
			add(bar, BorderLayout.NORTH);
		}
	}

	/**
	 * Runs the operation on the server with the document's data: its notification comes back to
	 * notificationFromServer, then the document is told the operation is done.
	 */
	public void confirm() {
		Document doc = getDocument();
		VisualFacet.takeTyped();
		try {
			DataSet answer = ReportRenderer.run(operation.getId(), doc);
			notificationFromServer(new NotifyEvent(answer, ReportRenderer.NOTIFICATION));
			if (answer.de("MSG") != null)
				KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), answer.de("MSG").getContentString());
			doc.fire(new OperationDoneEvent(doc, operation));
		} catch (Exception e) {
			KOptionPane.showMessageDialog(this, operation.getHumanName() + ": " + e.getMessage());
		}
	}

	protected void notificationFromServer(NotifyEvent e) {
	}
}
