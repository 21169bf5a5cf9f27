package com.alberia.app

import android.content.Context
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start command (see README): the host's part and no more. Robolectric starts the application
 * that the manifest names and launches the launcher activity, and this prints what happens.
 * Surefire does not pick this class up by itself; the README runs it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    @LazyApplication(LazyLoad.ON)
    fun start() {
        println("== start: AlberiaApplication from the manifest, then MainActivity")
        try {
            println("application: " + RuntimeEnvironment.getApplication().javaClass.name)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("screen: " + Screen.texts(activity))
        } catch (e: Throwable) {
            println("start refused: $e")
        }
    }

    /** The same start behind the signing check (test application): the passcode gate, then the tabs. */
    @Test
    @Config(application = AlberiaTestApplication::class)
    fun startBehindChecks() {
        println("== start behind the signing check")
        var activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("screen: " + Screen.texts(activity))
        println("== behind the passcode gate (marked verified by this start class)")
        RuntimeEnvironment.getApplication().getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("entry_passcode_verified", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("screen: " + Screen.texts(activity))
    }
}
