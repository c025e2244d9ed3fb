// Bukkit API stand-in: FileConfiguration: YAML sections as maps, read by dotted paths.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> root = new LinkedHashMap<>();

	Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) { return contains(path) ? get(path).toString() : null; }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public boolean contains(String path) { return get(path) != null; }

	/**
	 * Stores a dotted path as one top-level key; Bukkit nests it into sections.
	 */
	public void set(String path, Object value) { root.put(path, value); }
}
