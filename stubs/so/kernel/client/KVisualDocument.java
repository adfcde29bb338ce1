/* Stand-in for the host: a visual document that the server notifies. */
package so.kernel.client;

import so.kernel.core.events.NotifyEvent;

public class KVisualDocument extends VisualDocument {
	private final java.util.List<VisualForm> kernelForms = new java.util.ArrayList<>();
	private so.kernel.core.Operation operation;

	public KVisualDocument() {
		add(messageLine, java.awt.BorderLayout.SOUTH);
	}

	public void addForm(VisualForm form) {
		super.addForm(form);
		kernelForms.add(form);
	}

	/**
	 * Joins the document, gives the pages their facets and rules, and offers the operation granted
	 * on the document's shortcut (the first one) with a Confirm button.
	 */
	public void open(so.kernel.core.Document document) {
		super.open(document);
		// pages whose visual document has not given them their facets already
		for (VisualForm form : kernelForms)
			for (int p = 0; p < form.countVisualPages(); p++)
				if (form.getVisualPageAt(p).countFacets() == 0) {
					form.getVisualPageAt(p).initFacets();
					form.getVisualPageAt(p).initRules();
				}
		java.util.Enumeration<?> ids = so.kernel.core.ClientBinderInfo.getAllShortcutIdsForClass(document.getClass().getName());
		java.util.Map<Integer, so.kernel.core.Operation> ops = ids.hasMoreElements()
				? so.kernel.core.ClientBinderInfo.getValidOperations((Integer) ids.nextElement()) : null;
		if (ops != null && !ops.isEmpty()) {
			operation = ops.values().iterator().next();
			javax.swing.JPanel bar = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			javax.swing.JButton confirm = new javax.swing.JButton("Confirm");
			confirm.setName("Confirm");
			confirm.addActionListener(e -> confirm());
			bar.add(confirm);
			javax.swing.JButton close = new javax.swing.JButton("Close");
			close.setName("Close");
			close.addActionListener(e -> close());
			bar.add(close);
			add(bar, java.awt.BorderLayout.NORTH);
		}
	}

	/**
	 * Runs the operation on the server with the document's data: its notification comes back to
	 * notificationFromServer, then the document is told the operation is done.
	 */
	public void confirm() {
		so.kernel.core.Document doc = getDocument();
		try {
			so.kernel.core.DataSet answer = so.kernel.server.ReportRenderer.run(operation.getId(), doc);
			notificationFromServer(new NotifyEvent(answer, so.kernel.server.ReportRenderer.NOTIFICATION));
			if (answer.de("MSG") != null)
				so.swing.KOptionPane.showMessageDialog(DesktopMain.sharedInstance(), answer.de("MSG").getContentString());
			doc.fire(new so.kernel.core.events.OperationDoneEvent(doc, operation));
		} catch (Exception e) {
			so.swing.KOptionPane.showMessageDialog(this, operation.getHumanName() + ": " + e.getMessage());
		}
	}

	protected void notificationFromServer(NotifyEvent e) {
	}
}
