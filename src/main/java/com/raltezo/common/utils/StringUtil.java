/*
 * Null-tolerant string helpers: an emptiness test, fallbacks for null or empty input, and int and
 * boolean parsing that return a caller default instead of throwing.
 */
package com.raltezo.common.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return null == str || str.length() == 0;
	}

	/**
	 * null或空串时返回默认值
	 */
	public static String emptyToDefault(String str, String def) {
		return isNullOrEmpty(str) ? def : str;
	}

	/**
	 * 仅null时返回默认值
	 */
	public static String nullToDefault(String str, String def) {
		return null == str ? def : str;
	}

	public static int parseInt(String str, int def) {
		try {
			// A null str throws NullPointerException at trim and bad digits throw
			// NumberFormatException, so both give def; " 12 " gives 12, "1.5" gives def.
			return Integer.parseInt(str.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	public static boolean parseBoolean(String str, boolean def) {
		if ("true".equalsIgnoreCase(str)) {
			return true;
		}
		// Only true or false in any letter case count; null, "1" or "yes" return def.
		return "false".equalsIgnoreCase(str) ? false : def;
	}
}
