/*
 * Checks DateUtils on instants built from whole days since the epoch, so each day boundary falls
 * at a UTC midnight.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DateUtilsTest {

	private static final long DAY = TimeUnit.DAYS.toMillis(1);

	@Test
	public void sameDayMeansSameUtcDay() {
		// The last millisecond of day 100 is still day 100; one millisecond later is day 101.
		assertTrue(DateUtils.isSameDay(new Date(100 * DAY), new Date(101 * DAY - 1)));
		assertFalse(DateUtils.isSameDay(new Date(101 * DAY - 1), new Date(101 * DAY)));
	}

	@Test
	public void lastAndFirstDateSkipNulls() {
		Date early = new Date(DAY), late = new Date(2 * DAY);
		// assertSame: the argument itself comes back; a null argument is skipped and two nulls
		// give null.
		assertSame(late, DateUtils.getLastDate(early, late));
		assertSame(late, DateUtils.getLastDate(late, early));
		assertSame(early, DateUtils.getFirstDate(late, early));
		assertSame(early, DateUtils.getFirstDate(early, late));
		assertSame(early, DateUtils.getLastDate(null, early));
		assertSame(late, DateUtils.getFirstDate(late, null));
		assertNull(DateUtils.getLastDate(null, null));
		assertNull(DateUtils.getFirstDate(null, null));
	}
}
