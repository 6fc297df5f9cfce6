/*
 * Tests the web screen: the intent from open carries a url and title that the page shows and
 * loads, the back button finishes it, and its WebViewClient keeps web links in the view while
 * handing other schemes to the system.
 */
package com.dranero.lcrs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.dranero.lcrs.webview.CommonWebViewActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/** Records what startActivityIfNeeded hands to the system, which Robolectric drops. */
@Implements(Activity::class)
class RecordingActivity : ShadowActivity() {
    /**
     * Collects every intent passed to startActivityIfNeeded in started.
     */
    @Implementation
    fun startActivityIfNeeded(intent: Intent, requestCode: Int) = started.add(intent)

    companion object {
        val started = mutableListOf<Intent>()
    }
}

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the web screen with no url or title extras.
     */
    private fun webView() = start(Intent(app, CommonWebViewActivity::class.java)).findViewById<WebView>(R.id.common_webview)

    @Test
    fun showsTitleLoadsUrlAndBackCloses() {
        CommonWebViewActivity.open(launch(), "https://example.com/a", "标题")
        val page = start(nextStarted()!!)
        assertEquals("标题", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("https://example.com/a", shadowOf(page.findViewById<WebView>(R.id.common_webview)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)

        // Without a url extra nothing is loaded.
        assertNull(shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    @Config(shadows = [RecordingActivity::class])
    fun linksStayInTheWebViewOrGoToTheSystem() {
        val view = webView()
        val client = shadowOf(view).webViewClient
        // False means the WebView loads the https page itself, so no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com"))
        assertNull(nextStarted())
        // A tel link is handed to the system as a plain ACTION_VIEW start.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"))
        val call = nextStarted()
        assertEquals(Intent.ACTION_VIEW, call?.action)
        assertEquals("tel:10086", call?.dataString)

        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end"
        assertTrue(client.shouldOverrideUrlLoading(view, link))
        // With no installed activity able to handle the parsed intent, nothing is launched, yet
        // the link is still consumed.
        assertEquals(0, RecordingActivity.started.size)
        val scanner = ComponentName("com.example.scan", "com.example.scan.ScanActivity")
        // Registers a browsable zxing handler in the package the link names, so the same link now
        // resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(scanner)
        shadowOf(app.packageManager).addIntentFilterForActivity(scanner, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("zxing")
        })
        assertTrue(client.shouldOverrideUrlLoading(view, link))
        val launched = RecordingActivity.started.single()
        assertEquals("zxing://scan/", launched.dataString)
        assertNull(launched.component)
    }
}
