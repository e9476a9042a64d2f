/*
 * Lowers only the first character, for example "Dialog" becomes "dialog"; empty text is returned
 * unchanged.
 */
package com.ixrania.common.util;

public class StringUtils {
	public static String decapitalize(String text) {
		if (text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toLowerCase() + text.substring(1);
	}
}
