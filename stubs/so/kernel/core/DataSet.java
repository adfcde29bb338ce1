/* Stand-in for the host: a named set of data fields and nested data sets. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet extends DataField {
	private final Map<String, DataField> elements = new LinkedHashMap<>();

	public void add(String name) {
		tmp(name);
	}

	/** The field of that name in this set, created when missing. */
	public DataField tmp(String name) {
		return put(name, new DataField());
	}

	/** The data set of that name in this set, created when missing. */
	public DataSet segTmp(String name) {
		return (DataSet) put(name, new DataSet());
	}

	private DataField put(String name, DataField f) {
		DataField old = elements.get(name);
		if (old != null)
			return old;
		f.name = name;
		f.parent = this;
		elements.put(name, f);
		return f;
	}

	public List<DataField> elements() {
		return new ArrayList<>(elements.values());
	}

	/**
	 * A dotted path ("DAT.BEG") goes down step by step; a step not held here is looked for in the
	 * nested sets, so doc.de("CMP_COD") finds the field of the "Form" set under "normal".
	 */
	public DataField de(String path) {
		DataField f = this;
		for (String step : path.split("\\.")) {
			if (!(f instanceof DataSet))
				return null;
			f = ((DataSet) f).find(step);
		}
		return f;
	}

	public DataSet ds(String path) {
		DataField f = de(path);
		return f instanceof DataSet ? (DataSet) f : null;
	}

	private DataField find(String name) {
		DataField f = elements.get(name);
		if (f != null)
			return f;
		for (DataField e : elements.values())
			if (e instanceof DataSet && !(e instanceof Document) && (f = ((DataSet) e).find(name)) != null)
				return f;
		return null;
	}
}
