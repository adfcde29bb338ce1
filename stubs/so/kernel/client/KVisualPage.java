/* Stand-in for the host: the kernel's visual page, with its title stripe and the facets of its widgets. */
package so.kernel.client;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import so.kernel.core.DataField;
import so.kernel.core.client.facets.VisualFacetHistorize;
import so.kernel.core.client.facets.VisualFacetMemo;
import so.kernel.core.client.facets.VisualFacetNumeric;
import so.kernel.core.client.facets.VisualFacetTextHistory;
import so.kernel.core.ht.DefaultHistorizeModel;
import so.swing.KComboBox;
import so.swing.KTextAreaScroll;
import so.swing.KTextField;
import so.swing.KTitleStripe;

public class KVisualPage extends VisualPage {
	protected transient Border underlineFieldBorder = BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY);

	public void setDefaultPageBorder(Border border) {
		setBorder(border);
	}

	/** Gives the stripe the page's title stripe skin. */
	public void init(KTitleStripe titleStripe, Object unused) {
		paintSkin(titleStripe, "KTitleStripe");
		paintSkin(titleStripe.getLabel(), "KTitleStripe");
		if (getSkin("KTitleStripeFont") != null)
			titleStripe.getLabel().setFont((Font) getSkin("KTitleStripeFont"));
	}

	public void addFacetNumeric(KTextField field, DataField data, String pattern) {
		addVisualFacet(new VisualFacetNumeric(data, field));
	}

	public void addFacetMemo(KTextAreaScroll scroll, DataField data, String pattern) {
		addVisualFacet(new VisualFacetMemo(data, scroll, pattern));
	}

	/** An editable combo box that offers the values entered before in the named history. */
	public void addFacetTextHistory(KComboBox comboBox, DataField data, String pattern, String historyName) {
		addVisualFacet(new VisualFacetTextHistory(data, comboBox, pattern, historyName));
	}

	/** The rows of the model offered in the combo box, shown as the layout says. */
	public void addFacetHistorize(KComboBox comboBox, DataField data, DefaultHistorizeModel model, String layout) {
		addVisualFacet(new VisualFacetHistorize(data, comboBox, model, layout));
	}
}
