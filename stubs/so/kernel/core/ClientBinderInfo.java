/*
 * Stand-in for the host: the documents the user may open, read from the module's settings file
 * (resource named by the system property "asyref.documents", default desktop-documents.txt). Each
 * line: shortcut id;document class;title[;operation id=name,...]. Every listed shortcut is granted.
 */
package so.kernel.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class ClientBinderInfo {
	private static Map<Integer, BinderShortcut> shortcuts;
	private static final Map<Integer, Map<Integer, Operation>> operations = new LinkedHashMap<>();

	public static synchronized Map<Integer, BinderShortcut> getShortcuts() {
		if (shortcuts == null) {
			shortcuts = new LinkedHashMap<>();
			String name = System.getProperty("asyref.documents", "desktop-documents.txt");
			try (InputStream in = ClientBinderInfo.class.getClassLoader().getResourceAsStream(name)) {
				if (in == null)
					throw new IllegalStateException("No settings file " + name);
				BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				for (String line; (line = r.readLine()) != null;) {
					if (line.isBlank() || line.startsWith("#"))
						continue;
					String[] p = line.split(";");
					int id = Integer.parseInt(p[0].trim());
					shortcuts.put(id, new BinderShortcut(id, p[1].trim(), p[2].trim()));
					Map<Integer, Operation> ops = new LinkedHashMap<>();
					if (p.length > 3)
						for (String op : p[3].split(",")) {
							String[] o = op.split("=");
							ops.put(Integer.valueOf(o[0].trim()), new Operation(Integer.parseInt(o[0].trim()), o[1].trim()));
						}
					operations.put(id, ops);
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return shortcuts;
	}

	public static Enumeration getAllShortcutIdsForClass(String documentClass) {
		Vector<Integer> ids = new Vector<>();
		for (BinderShortcut s : getShortcuts().values())
			if (s.getDocumentClass().equals(documentClass))
				ids.add(s.getId());
		return ids.elements();
	}

	/** The operations granted on the shortcut; null when it is not on the list. */
	public static Map<Integer, Operation> getValidOperations(int shortcutId) {
		getShortcuts();
		Map<Integer, Operation> ops = operations.get(shortcutId);
		return ops == null ? null : Collections.unmodifiableMap(ops);
	}

	public static BinderShortcut createBinderShortcut(int shortcutId) {
		return getShortcuts().get(shortcutId);
	}
}
