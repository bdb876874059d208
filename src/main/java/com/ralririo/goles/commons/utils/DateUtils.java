/*
 * Static helpers that read one Calendar field of a Date or shift it, compare two dates by day, and
 * pick the later or earlier of two nullable dates.
 */
package com.ralririo.goles.commons.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class DateUtils {
	/**
	 * calendarEnum is a Calendar field constant such as Calendar.YEAR, read in the default time
	 * zone.
	 */
	public static int get(Date date, int calendarEnum) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		return calendar.get(calendarEnum);
	}
	
	public static Date add(int i, Date date, int calendarEnum) {
		Calendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(date.getTime());
		calendar.add(calendarEnum, i);
		return new Date(calendar.getTimeInMillis());
	}
	public static boolean isSameDay(Date date, Date date2) {
		long day = TimeUnit.DAYS.toMillis(1);
		// Days are whole 86,400,000 ms blocks since the epoch, so they split at UTC midnight, not
		// local midnight.
		long actualDate = date.getTime()/day;
		long oldDate = date2.getTime()/day;
		return actualDate == oldDate;
    }
	public static Date getLastDate(Date dateA, Date dateB) {
		if (dateA == null && dateB == null) {
			return null;
		}
		if (dateA != null && dateB != null && dateA.after(dateB)) {
			return dateA;
		}
		if (dateB != null && dateA != null && dateB.after(dateA)) {
			return dateB;
		}
		// Reached when both dates are equal, returning dateA, or when exactly one is null,
		// returning the other.
		return (dateA != null? dateA: dateB);
	}
	public static Date getFirstDate(Date dateA, Date dateB) {
		if (dateA == null && dateB == null) {
			return null;
		}
		if (dateA != null && dateB != null && dateA.before(dateB)) {
			return dateA;
		}
		if (dateB != null && dateA != null && dateB.before(dateA)) {
			return dateB;
		}
		return (dateA != null? dateA: dateB);
	}
}
