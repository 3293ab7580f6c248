// Stand-in: YAML values by whole dotted path.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();

	public boolean contains(String path) {
		return values.keySet().stream().anyMatch(key -> key.equals(path) || key.startsWith(path + "."));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean otherwise) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : otherwise;
	}

	public String getString(String path) {
		// Casts, so a non-string value throws; Bukkit returns its text.
		return (String) values.get(path);
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignored here; in Bukkit, true copies defaults into the values.
	 */
	public void copyDefaults(boolean copy) {
	}

	public void load(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			load(in);
		}
	}

	public void load(InputStream in) {
		values = new Yaml().load(in);
	}

	public void save(File file) throws IOException {
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		}
	}
}
