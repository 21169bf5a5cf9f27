/*
 * Robolectric tests of the application. A lazily started default application must refuse to start
 * when the signing certificate cannot be read. The test application's trim-memory handler must
 * drop expired cache entries and keep fresh ones.
 */
package com.alberia.app

import com.alberia.app.notification.SystemAppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.CacheEntry

@RunWith(RobolectricTestRunner::class)
class AlberiaApplicationTest {
    @Test
    @LazyApplication(LazyLoad.ON)
    fun unsignedStartIsRefused() {
        val e = assertThrows(SecurityException::class.java) { RuntimeEnvironment.getApplication() }
        assertEquals("App integrity check failed: Unable to read app signing certificate", e.message)
    }

    @Test
    @Config(application = AlberiaTestApplication::class)
    fun trimMemoryUiHiddenDropsExpiredCacheEntries() {
        val now = System.currentTimeMillis()
        SystemAppCache.cacheEntries.clear()
        // At 300_001 ms old, one millisecond past five minutes, this entry must be dropped, while
        // the one stamped now stays.
        SystemAppCache.cacheEntries["old.app"] = CacheEntry(now - 300_001L, true)
        SystemAppCache.cacheEntries["new.app"] = CacheEntry(now, false)
        // Level 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, the level named in the test.
        AlberiaApplication().onTrimMemory(20)
        assertEquals(setOf("new.app"), SystemAppCache.cacheEntries.keys)
    }
}
