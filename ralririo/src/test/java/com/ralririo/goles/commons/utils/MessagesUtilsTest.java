/*
 * Checks the against mappings of MessagesUtils: messages 1 and 2 swap, message 3 has no
 * counterpart and gives null, sound 2 maps to 4 and sound 3 to itself.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MessagesUtilsTest {

	@Test
	public void againstMapsSwapTheGoalMessagesAndSounds() {
		assertEquals(Long.valueOf(2L), MessagesUtils.getMessageAgainst(1L));
		assertEquals(Long.valueOf(1L), MessagesUtils.getMessageAgainst(2L));
		assertEquals(Long.valueOf(0L), MessagesUtils.getAdmirationsAgainst(0L));
		assertNull(MessagesUtils.getMessageAgainst(3L));
		assertEquals(Long.valueOf(4L), MessagesUtils.getSoundAgainst(2L));
		assertEquals(Long.valueOf(3L), MessagesUtils.getSoundAgainst(3L));
		// The goal message and its admirations for GOOL_MESSAGE_ID join into Goool!.
		assertEquals("Goool!", MessagesUtils.getGoalMessage(MessagesUtils.GOOL_MESSAGE_ID) + MessagesUtils.getAdmirations(MessagesUtils.GOOL_MESSAGE_ID));
		assertEquals("default", MessagesUtils.getSoundSystem());
	}
}
