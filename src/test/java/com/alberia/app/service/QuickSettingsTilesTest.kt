/*
 * Tests the three quick-settings tile services against a running ShizukuServer and the device
 * shell. startTile binds each service through Robolectric with a proxied IQSService in the intent
 * extras, then calls onStartListening. tap clicks the tile and waits until its lock is free and
 * its state matches the expected one. Settings are seeded and read back through
 * ShizukuSettingsHelper, so each test checks what a toggle writes and what toggling off restores.
 * Without a server, a click must launch MainActivity, leave the tile inactive and log no command.
 */
package com.alberia.app.service

import android.app.Application
import com.alberia.app.AlberiaTestApplication
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.service.quicksettings.IQSService
import android.service.quicksettings.Tile
import com.alberia.app.MainActivity
import com.alberia.stubs.shizuku.ShizukuServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MainTileService
import unnamed.SettingsNamespace
import unnamed.SettingsNamespace.SECURE
import unnamed.SettingsNamespace.SYSTEM
import unnamed.ShizukuSettingsHelper
import java.io.File
import java.lang.reflect.Proxy

/**
 * The three quick-settings tiles, started as the system starts them, on the Shizuku-server and
 * device-shell stand-ins (stubs/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AlberiaTestApplication::class)
class QuickSettingsTilesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: ShizukuServer? = null

    @Before
    fun setUp() {
        // Removing the device directory clears seeded settings and commands.log, so each test
        // starts from an empty device.
        File(System.getenv("ALBERIA_DEVICE_DIR") ?: "target/device").deleteRecursively()
    }

    @After
    fun tearDown() {
        server?.stop()
        idleMain()
    }

    @Test
    fun keepScreenOnTileSetsNeverTimeoutAndRestoresTheOriginal() {
        connectShizuku()
        put(SYSTEM, "screen_off_timeout", "60000")
        val tile = startTile(KeepScreenOnTileService::class.java)

        tap(tile, Tile.STATE_ACTIVE)
        // 2147483647 is Int.MAX_VALUE; after the second tap the seeded 60000 must return, so the
        // tile has to keep the original before overwriting it.
        assertEquals("2147483647", get(SYSTEM, "screen_off_timeout"))
        tap(tile, Tile.STATE_INACTIVE)
        assertEquals("60000", get(SYSTEM, "screen_off_timeout"))
    }

    @Test
    fun keepScreenOnTileWithoutSavedOriginalRestoresThirtySeconds() {
        connectShizuku()
        // Seeding Int.MAX_VALUE makes the tile read as already active once listening, with no
        // original of its own saved, so deactivation falls back to 30000.
        put(SYSTEM, "screen_off_timeout", "2147483647")
        val tile = startTile(KeepScreenOnTileService::class.java)
        waitUntil { tile.qsTile.state == Tile.STATE_ACTIVE }

        tap(tile, Tile.STATE_INACTIVE)
        assertEquals("30000", get(SYSTEM, "screen_off_timeout"))
    }

    @Test
    fun readingModeTileTurnsOnDaltonizerAndRestoresTheBackup() {
        connectShizuku()
        put(SECURE, "accessibility_display_daltonizer_enabled", "0")
        put(SECURE, "accessibility_display_daltonizer", "11")
        val tile = startTile(ReadingModeTileService::class.java)

        // Turning on replaces the seeded daltonizer mode 11 with 0 as well as setting the enabled
        // flag; the second tap must bring back both seeded values.
        tap(tile, Tile.STATE_ACTIVE)
        assertEquals("1", get(SECURE, "accessibility_display_daltonizer_enabled"))
        assertEquals("0", get(SECURE, "accessibility_display_daltonizer"))
        tap(tile, Tile.STATE_INACTIVE)
        assertEquals("0", get(SECURE, "accessibility_display_daltonizer_enabled"))
        assertEquals("11", get(SECURE, "accessibility_display_daltonizer"))
    }

    @Test
    fun ultraDarkModeTileTogglesReduceBrightColors() {
        connectShizuku()
        val tile = startTile(UltraDarkModeTileService::class.java)

        tap(tile, Tile.STATE_ACTIVE)
        assertEquals("1", get(SECURE, "reduce_bright_colors_activated"))
        tap(tile, Tile.STATE_INACTIVE)
        assertEquals("0", get(SECURE, "reduce_bright_colors_activated"))
    }

    @Test
    fun withoutShizukuEachTileOpensTheApp() {
        // All three tile classes are checked in one test; the simple class name is the assertion
        // message, so a failure names the tile.
        for (cls in listOf(KeepScreenOnTileService::class.java, ReadingModeTileService::class.java, UltraDarkModeTileService::class.java)) {
            val tile = startTile(cls)
            tile.onClick()
            idleMain()
            // nextStartedActivity removes the launch it returns, so each iteration sees only the
            // launch its own click caused.
            assertEquals(cls.simpleName, MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        }
        // An absent command log shows that no tile reached the shell while Shizuku was missing.
        assertFalse(File(System.getenv("ALBERIA_DEVICE_DIR") ?: "target/device", "commands.log").exists())
    }

    private fun connectShizuku() {
        // Passing true starts the server with the app already authorised, so no permission request
        // comes before the helper reports Shizuku available.
        server = ShizukuServer.start(app, ShizukuServer.Answer.ALLOW, true)
        waitUntil { ShizukuSettingsHelper.isShizukuAvailable() }
    }

    /**
     * Binds the tile as the quick-settings host does (its IQSService and a token in the intent) and
     * starts listening. The host's startActivity sends the tile's PendingIntent.
     */
    private fun <T : MainTileService> startTile(cls: Class<T>): T {
        val binder = Binder()
        // The proxy implements the host side: asBinder returns the binder the tile receives and
        // startActivity sends the PendingIntent. Every other call returns false when its return
        // type is primitive boolean, because a null there would fail on unboxing, and null
        // otherwise.
        val host = Proxy.newProxyInstance(IQSService::class.java.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "startActivity" -> (args[1] as PendingIntent).send().let { null }
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IQSService
        // attachInterface makes this binder's local-interface lookup return the proxy, so the tile
        // gets the proxy back directly, with no transaction.
        binder.attachInterface(host, IQSService::class.java.name)
        // TileService looks up the host's IQSService and its token under these two extra keys when
        // it is bound; a fresh Binder serves as the token.
        val extras = Bundle().apply { putBinder("service", binder); putBinder("token", Binder()) }
        val service = Robolectric.buildService(cls, Intent(app, cls).putExtras(extras)).create().bind().get()
        service.onStartListening()
        idleMain()
        return service
    }

    /** Taps the tile and waits until its toggle has run (the toggle tiles hold their lock meanwhile). */
    private fun tap(tile: MainTileService, expectedState: Int) {
        tile.onClick()
        // Both conditions must hold: the expected state alone could show before the toggle's
        // writes finish, so the released lock marks their end.
        waitUntil { !tile.lock.isLocked && tile.qsTile.state == expectedState }
    }

    private fun put(ns: SettingsNamespace, key: String, value: String) =
        runBlocking { ShizukuSettingsHelper.putSetting(ns, key, value) }

    private fun get(ns: SettingsNamespace, key: String) = runBlocking { ShizukuSettingsHelper.readSetting(ns, key) }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleMain()
            Thread.sleep(50)
        }
    }
}
