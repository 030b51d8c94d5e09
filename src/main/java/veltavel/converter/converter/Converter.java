package veltavel.converter.converter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Converts the block and item ids of a world: every region file in region/ and in the dimension
 * folders' region/, *.mca through RegionAnvil and *.mcr through RegionOld.
 */
public class Converter {

	private static final String[] REGION_FOLDERS = {"region", "DIM-1/region", "DIM1/region"};

	private final File worldFolder;

	public Converter(File worldFolder) {
		this.worldFolder = worldFolder;
	}

	/** A file that can't be read is reported and left as it was; the others are still converted. */
	public void convert(HashMap translations) {
		for (String folder : REGION_FOLDERS) {
			File[] files = new File(worldFolder, folder).listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				String name = file.getName();
				SubRegion region = name.endsWith(".mca") ? new RegionAnvil(file) : name.endsWith(".mcr") ? new RegionOld(file) : null;
				if (region == null) {
					continue;
				}
				try {
					region.convert(translations);
				} catch (IOException e) {
					System.err.println("Could not convert " + file);
					e.printStackTrace();
				}
			}
		}
	}
}
