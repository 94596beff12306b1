/*
 * Parses a date string with a full date-time pattern first and then a date-only pattern, returning
 * null when neither fits.
 */
package com.raltezo.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * 解析发布时间，"yyyy-MM-dd HH:mm:ss"或"yyyy-MM-dd"，无法解析时返回null
	 */
	public static Date parseDate(String str) {
		// Order matters: the date-only pattern would accept the leading part of a full timestamp
		// and drop its time.
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }) {
			try {
				return new SimpleDateFormat(pattern).parse(str);
			} catch (ParseException e) {
				// 换下一种格式
			}
		}
		return null;
	}
}
