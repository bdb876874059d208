package com.drabelio.android.utils;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the match lists.
 */
public class DateUtils {

	public static boolean isToday(Date date) {
		return isDaysFromToday(date, 0);
	}

	public static boolean isTomorrow(Date date) {
		return isDaysFromToday(date, 1);
	}

	private static boolean isDaysFromToday(Date date, int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		Calendar other = Calendar.getInstance();
		other.setTime(date);
		return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	public static String getFormattedDate(Context context, Long date) {
		return date == null ? "" : Utils.formatMatchDate(context, new Date(date), false);
	}

	public static int getYearFromDate(long date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
		return calendar.get(Calendar.YEAR);
	}
}
