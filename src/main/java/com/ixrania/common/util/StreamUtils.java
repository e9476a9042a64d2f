package com.ixrania.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
	/**
	 * Copy input to output streams, and close input stream.
	 * @param input The source InputStream.
	 * @param output The destination OutputStream.
	 * @throws IOException If there is an I/O error occurs during the I/O operation.
	 */
	public static void copy(InputStream input, OutputStream output) throws IOException {
		// Reads in chunks of up to 4096 bytes, writing only the count each read returned.
		byte[] buffer = new byte[4096];
		int count;
		
		try {
			// Read from the input and write to the output.
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
			}
		} finally {
			input.close();
		}
	}
	
	public static String readString(InputStream input) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		copy(input, output);
		// Decodes with the platform's default charset.
		return new String(output.toByteArray());
	}
	
	/**
	 * Null string or suffix returns the string unchanged; only one trailing copy of the suffix is
	 * removed.
	 */
	public static String removeSuffix(String string, String suffix) {
		if (string == null || suffix == null) {
			return string;
		}
		if (string.endsWith(suffix)) {
			string = string.substring(0, string.length() - suffix.length());
		}
		return string;
	}	
}
