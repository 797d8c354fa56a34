/*
 * Robolectric tests for two web view activities. Each is opened with the same page URL and title,
 * and ShadowWebView reports the last URL passed to loadUrl. The third test recreates the activity
 * and seeds two history entries in the new WebView. It then checks that pressing back does not
 * finish the activity.
 */
package com.library.zomato.ordering.webview

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.application.zomato.R
import com.application.zomato.routers.webview.ZFallbackWebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The in-app web views open the page they are given.
@RunWith(RobolectricTestRunner::class)
class InAppWebViewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val page = "https://pages.example/terms"

    @Test
    fun webViewActivityLoadsTheGivenPage() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(app, page, "Terms")).setup().get()
        // Runs queued main-looper work, so any load posted after setup has happened before
        // lastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.findViewById<WebView>(R.id.zomato_web_view)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun fallbackWebViewLoadsTheGivenPage() {
        val activity = Robolectric.buildActivity(ZFallbackWebviewActivity::class.java,
            Intent(app, ZFallbackWebviewActivity::class.java).putExtra("url", page).putExtra("title", "Terms")).setup().get()
        // Read straight after setup without idling, so the fallback activity must load the page
        // during its lifecycle calls.
        assertEquals(page, shadowOf(activity.zfvwWebview).lastLoadedUrl)
    }

    @Test
    fun backAfterRecreationGoesBackInThePage() {
        val controller = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(app, page, "Terms")).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up on the recreated activity, whose WebView is a new instance.
        val web = controller.get().findViewById<WebView>(R.id.zomato_web_view)!!
        // Two history entries give the WebView a page to go back to.
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory("$page/next")
        controller.get().onBackPressed()
        // isFinishing false means the back press was handled inside the page rather than closing
        // the activity.
        assertEquals(false, controller.get().isFinishing)
    }
}
