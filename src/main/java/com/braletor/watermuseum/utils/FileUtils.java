/*
 * Builds fixed paths under the external storage root for the app folder and its image cache,
 * creates directories on demand and makes timestamp-style file names.
 */
package com.braletor.watermuseum.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
	public final static String SD_PATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	public final static String BASE_URL = SD_PATH + "/watermuseum";

	public final static String CACHE_PIC = BASE_URL + "/image";

	public static File createDir(String dirPath) {
		// create a directory
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Reads System.nanoTime() as a Date and formats it year through milliseconds, giving a name
	 * made only of digits.
	 */
	public static String radomFileName() {
		Date date = new Date(System.nanoTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return format.format(date);
	}
}
