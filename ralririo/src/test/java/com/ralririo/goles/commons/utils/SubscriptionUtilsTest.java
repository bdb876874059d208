/*
 * Checks the event bitmask of SubscriptionUtils, where event n is bit n, its merge and unmerge of
 * bits 1 and 6, the language code for a locale, and two string splitters.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SubscriptionUtilsTest {

	@Test
	public void idAllEventsHasOneBitPerEventAndReadsBack() {
		// The app's "basics" subscription: events 1, 2, 3, 4, 7, 8, 12, 13 and 15.
		Set<Integer> basics = new HashSet<Integer>(Arrays.asList(1, 2, 3, 4, 7, 8, 12, 13, 15));
		Long id = SubscriptionUtils.getIdAllEvents(basics);
		// Event n sets bit n: events 1 to 4 make 0x1E, 7 and 8 add 0x180, 12 and 13 add 0x3000,
		// and 15 adds 0x8000, summing to 0xB19E.
		assertEquals(Long.valueOf(0xB19EL), id);
		assertEquals(basics, SubscriptionUtils.getEventsByIdAllEvents(id));
		assertEquals(Long.valueOf(0L), SubscriptionUtils.getIdAllEvents(Collections.<Integer>emptySet()));
	}

	@Test
	public void eventsAreReadFromBits1To25Only() {
		// Bits 0 and 26 are ignored, so of the three bits set only event 25 comes back.
		assertEquals(Collections.singleton(25), SubscriptionUtils.getEventsByIdAllEvents(0x1L | 0x2000000L | 0x4000000L));
		assertTrue(SubscriptionUtils.getEventsByIdAllEvents(0L).isEmpty());
	}

	@Test
	public void mergeMovesBits1And6AndUnmergeRestoresThem() {
		// With bit 21 set, bits 1 and 6 of 0x200042 become bits 22 and 24, and bit 21 alone
		// becomes bits 23 and 25; without bit 21 the value is kept, and unmerge maps each case
		// back.
		assertEquals(Long.valueOf(0x1400000L), SubscriptionUtils.mergeSubscriptionEvents(0x200042L));
		assertEquals(Long.valueOf(0x2800000L), SubscriptionUtils.mergeSubscriptionEvents(0x200000L));
		assertEquals(Long.valueOf(0x42L), SubscriptionUtils.mergeSubscriptionEvents(0x42L));
		assertEquals(Long.valueOf(0x200042L), SubscriptionUtils.unMergeSubscriptionEvents(0x1400000L));
		assertEquals(Long.valueOf(0x200000L), SubscriptionUtils.unMergeSubscriptionEvents(0x2800000L));
		assertEquals(Long.valueOf(0x42L), SubscriptionUtils.unMergeSubscriptionEvents(0x42L));
	}

	@Test
	public void smlLanguageIsZeroOnlyForSpainLocales() {
		for (String locale : new String[] { "es_ES", "ca_ES", "gl_ES", "eu_ES" }) {
			assertEquals(locale, Long.valueOf(0L), SubscriptionUtils.getSMLLanguage(locale));
		}
		assertEquals(Long.valueOf(1L), SubscriptionUtils.getSMLLanguage("es_AR"));
		assertEquals(Long.valueOf(1L), SubscriptionUtils.getSMLLanguage(null));
	}

	@Test
	public void splitKeepsEmptyChunksButNoTrailingOne() {
		// getSplitted keeps the empty chunk between two commas but not the one after the last;
		// getLastSplitted splits once at the last separator and gives an empty list when there is
		// none.
		assertEquals(Arrays.asList("a", "", "b"), SubscriptionUtils.getSplitted("a,,b,", ','));
		assertEquals(Arrays.asList("a.b", "c"), SubscriptionUtils.getLastSplitted("a.b.c", '.'));
		assertTrue(SubscriptionUtils.getLastSplitted("abc", '.').isEmpty());
	}
}
