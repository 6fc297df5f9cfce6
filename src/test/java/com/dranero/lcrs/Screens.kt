/*
 * Robolectric helpers that build screens from explicit intents and read back, one by one, the
 * intents those screens start.
 */
package com.dranero.lcrs

import android.app.Activity
import android.content.Intent
import android.os.Looper

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import kotlin.concurrent.thread

/**
 * Runs the named activity through create, start and resume; an intent without an explicit
 * component fails on !!.
 */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Starts the activity that the manifest names as the launcher. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/**
 * Removes and returns the oldest start the app recorded, or null when none is left.
 */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Calls as the game's scripts do, from another thread. */
fun fromGameThread(call: () -> Unit): Intent? {
    thread { call() }.join()
    // Runs work the call posted to the main thread before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle()
    return nextStarted()
}

fun assertWebPage(intent: Intent?, url: String, title: String) {
    assertEquals("com.dranero.lcrs.webview.CommonWebViewActivity", intent?.component?.className)
    assertEquals(url, intent?.getStringExtra("url"))
    assertEquals(title, intent?.getStringExtra("title"))
}
