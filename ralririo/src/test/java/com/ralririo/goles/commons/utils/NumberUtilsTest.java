/*
 * Checks that NumberUtils.getBiggerLong gives the larger of two Longs, the other one when only one
 * is null, and null when both are.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NumberUtilsTest {

	@Test
	public void biggerLongIgnoresNulls() {
		assertEquals(Long.valueOf(9L), NumberUtils.getBiggerLong(3L, 9L));
		assertEquals(Long.valueOf(9L), NumberUtils.getBiggerLong(9L, 3L));
		assertEquals(Long.valueOf(5L), NumberUtils.getBiggerLong(5L, null));
		assertEquals(Long.valueOf(7L), NumberUtils.getBiggerLong(null, 7L));
		assertNull(NumberUtils.getBiggerLong(null, null));
	}
}
