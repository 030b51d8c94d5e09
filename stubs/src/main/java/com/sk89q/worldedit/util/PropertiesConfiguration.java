package com.sk89q.worldedit.util;

import com.sk89q.worldedit.LocalConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Plain stand-in for WorldEdit's PropertiesConfiguration, not the real library: reads the
 * configuration from a key=value file. A key that is missing or not a number keeps its value.
 */
public class PropertiesConfiguration extends LocalConfiguration {
	private final File path;

	public PropertiesConfiguration(File path) {
		this.path = path;
	}

	/** @throws UncheckedIOException when the file cannot be read */
	public void load() {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		historySize = getInt(properties, "history-size", historySize);
		maxSuperPickaxeSize = getInt(properties, "max-super-pickaxe-size", maxSuperPickaxeSize);
		maxBrushRadius = getInt(properties, "max-brush-radius", maxBrushRadius);
		wandItem = getInt(properties, "wand-item", wandItem);
		navigationWandMaxDistance = getInt(properties, "nav-wand-distance", navigationWandMaxDistance);
	}

	private static int getInt(Properties properties, String key, int current) {
		try {
			return Integer.parseInt(properties.getProperty(key, "").trim());
		} catch (NumberFormatException e) {
			return current;
		}
	}
}
