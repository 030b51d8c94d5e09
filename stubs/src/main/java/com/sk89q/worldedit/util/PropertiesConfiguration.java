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
 * configuration from a key=value file. No setting of it is used here (see LocalConfiguration).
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
	}
}
