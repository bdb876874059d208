/*
 * Checks SimpleDiskCache's expiring entries in a temporary folder, without Robolectric. An entry
 * put with an expiry of 3 is read back, and its stored expiresAt is checked to be at least three
 * hours ahead. The file is then rewritten with expiresAt in the past, so the expiring read returns
 * null while the plain read still finds the value.
 */
package com.drabelio.android.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabelio.android.utils.SimpleDiskCache;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The week lists of predictions are cached for 3 hours (LocalPredictionDataSource.savePredictions); the rankings without expiry. */
public class WeekListCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void entryWithExpiryIsGoneOnceItExpires() throws Exception {
        SimpleDiskCache cache = SimpleDiskCache.open(folder.getRoot(), 1, 1 << 20);
        // now is taken before the put, so expiresAt must be at least now plus 10,800,000 ms.
        long now = System.currentTimeMillis();
        cache.putIntoCache("USER_PREDICTIONSnext", "week", 3);
        assertEquals("week", cache.getObjectFromCacheWithExpiry("USER_PREDICTIONSnext", String.class));

        // The entry's file is the only file in the folder other than cache.version.
        File entry = folder.getRoot().listFiles((d, name) -> !name.equals("cache.version"))[0];
        ObjectNode json = (ObjectNode) new ObjectMapper().readTree(entry);
        assertTrue(json.get("expiresAt").asLong() >= now + TimeUnit.HOURS.toMillis(3));
        // Writing expiresAt as now minus 1 expires the entry without waiting three hours.
        new ObjectMapper().writeValue(entry, json.put("expiresAt", now - 1));
        assertNull(cache.getObjectFromCacheWithExpiry("USER_PREDICTIONSnext", String.class));
        assertEquals("the plain read keeps it", "week", cache.getObjectFromCache("USER_PREDICTIONSnext", String.class));
    }
}
