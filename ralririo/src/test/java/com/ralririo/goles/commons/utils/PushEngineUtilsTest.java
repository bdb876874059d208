/*
 * Checks which PushEngine id getPushEngineId gives for a platform number and a packed app version;
 * platforms 1 and 2 ignore the version and platform 3 throws.
 */
package com.ralririo.goles.commons.utils;

import static org.junit.Assert.assertEquals;

import com.ralririo.goles.commons.constants.PushEngine;

import org.junit.Test;

public class PushEngineUtilsTest {

	@Test
	public void androidEngineFollowsVersionCutOffs() {
		// The cut-offs are versions packed as DeviceUtils packs them: 1004002 is 1.4.2 and 5000000
		// is 5.0.0, so 1.4.1 still gets C2DM, 1.4.2 up to 4.999.999 get GCM, and 5.0.0 gets GCM2.
		assertEquals(PushEngine.PUSH_ENGINE_ID_GOOGLE_C2DM, PushEngineUtils.getPushEngineId(0, 1004001L));
		assertEquals(PushEngine.PUSH_ENGINE_ID_GOOGLE_GCM, PushEngineUtils.getPushEngineId(0, 1004002L));
		assertEquals(PushEngine.PUSH_ENGINE_ID_GOOGLE_GCM, PushEngineUtils.getPushEngineId(0, 4999999L));
		assertEquals(PushEngine.PUSH_ENGINE_ID_GOOGLE_GCM2, PushEngineUtils.getPushEngineId(0, 5000000L));
	}

	@Test
	public void otherPlatformsHaveOneEngineEach() {
		assertEquals(PushEngine.PUSH_ENGINE_ID_APPLE2, PushEngineUtils.getPushEngineId(1, 0L));
		assertEquals(PushEngine.PUSH_ENGINE_ID_WINDOWS_PHONE, PushEngineUtils.getPushEngineId(2, 0L));
	}

	@Test(expected = RuntimeException.class)
	public void unknownPlatformIsRejected() {
		PushEngineUtils.getPushEngineId(3, 5000000L);
	}
}
