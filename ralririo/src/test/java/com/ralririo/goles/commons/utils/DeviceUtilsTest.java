/*
 * Checks how DeviceUtils packs a version string into a number and picks a locale string.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeviceUtilsTest {

	@Test
	public void numericVersionPacksThreePartsByThousands() {
		// Each part takes three digits: 1.4.2 gives 1*1000000 + 4*1000 + 2 = 1004002; spaces are
		// trimmed and a missing third part counts as 0.
		assertEquals(Long.valueOf(1004002L), DeviceUtils.getNumericVersion("1.4.2"));
		assertEquals(Long.valueOf(5012000L), DeviceUtils.getNumericVersion(" 5.12 "));
	}

	@Test(expected = IllegalArgumentException.class)
	public void numericVersionRejectsNull() {
		DeviceUtils.getNumericVersion(null);
	}

	@Test
	public void localeFallsBackToSpanishAndDropsVariant() {
		assertEquals("es_ES", DeviceUtils.getLocale(null));
		assertEquals("es_ES", DeviceUtils.getLocale("  "));
		// Everything from @ on is dropped; null or blank text gives es_ES.
		assertEquals("en_US", DeviceUtils.getLocale("en_US@calendar=japanese"));
		assertEquals("fr_FR", DeviceUtils.getLocale("fr_FR"));
	}
}
