/*
 * Round-trips a two-element list through CacheManager under the key LIST/KEY, checking existence
 * and reads before a write, after it and after clearCache. A missing entry reads as null rather
 * than throwing, and the key contains a slash.
 */
package com.dorvevo.library.commom.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void storesReadsAndClearsObjectsByKey() {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        assertFalse(CacheManager.isCacheFileExits("LIST/KEY"));
        assertNull(CacheManager.readObject("LIST/KEY"));

        assertTrue(CacheManager.writeObject(list, "LIST/KEY"));
        assertTrue(CacheManager.isCacheFileExits("LIST/KEY"));
        assertEquals(list, CacheManager.readObject("LIST/KEY"));

        CacheManager.clearCache("LIST/KEY");
        assertNull(CacheManager.readObject("LIST/KEY"));
    }
}
