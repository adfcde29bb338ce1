package un.asyref.ext.client;

import java.util.Calendar;

import so.hte.D_HTE;
import so.kernel.core.DataField;
import so.kernel.core.client.facets.VisualFacetDate;
import so.swing.KPopupBox;
import so.swing.i18n.format.DateFormatProxy;

/**
 * A date box that takes, beside a date in its format, the human dates "today", "tomorrow" and
 * "yesterday".
 */
public class VisualFacetEditableCalendarChooserWithHumanDate extends VisualFacetDate {

	public VisualFacetEditableCalendarChooserWithHumanDate(DataField data, KPopupBox dateBox, DateFormatProxy format) {
		super(data, dateBox, format);
	}

	@Override
	protected Object parse(String text) {
		String[] words = {"yesterday", "today", "tomorrow"};
		for (int i = 0; i < words.length; i++) {
			if (words[i].equalsIgnoreCase(text.trim())) {
				Calendar c = Calendar.getInstance();
				c.setTime(D_HTE.today());
				c.add(Calendar.DAY_OF_MONTH, i - 1);
				return c.getTime();
			}
		}
		return super.parse(text);
	}
}
