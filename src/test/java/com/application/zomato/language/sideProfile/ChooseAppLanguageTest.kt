/*
 * A Robolectric test opens the language chooser against a canned get_languages answer, waits for
 * the Hindi row, taps it and then the apply button, and reads the stored language code. The
 * @Before step does the library setup the merged manifest would otherwise do, with a guard on each
 * call so it never initializes twice. The texts helper collects every TextView's text, hidden or
 * empty ones included.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs

// The language screen lists the server's languages under the server's title; picking Hindi and
// applying stores it as the selected language.
@RunWith(RobolectricTestRunner::class)
class ChooseAppLanguageTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // WorkManager.initialize and FirebaseApp.initializeApp for the default app both throw if
        // already done, hence the checks.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun pickingHindiAndApplyingStoresIt() {
        val server = TestServer(mapOf("get_languages" to """{"status":"success","title":"App language","language_data":[
            {"display_name":"English","display_code":"en","select_button_title":"Continue"},
            {"display_name":"Hindi","display_code":"hi","select_button_title":"Continue in Hindi"}]}""")).routeApp()
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java,
            ChooseLanguageActivity.createIntent(app)).setup().get()
        server.routeApp()
        val rv = activity.findViewById<RecyclerView>(R.id.langRv)
        // Re-scans the recycler's attached children on each call and returns the first whose texts
        // contain Hindi, or null.
        val hindi = { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { "Hindi" in texts(it) } }
        TestServer.idleUntil(15000) { hindi() != null }
        server.stop()
        assertTrue("App language" in texts(activity.supportActionBar!!.customView))
        hindi()!!.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.langSelectBtn)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The stored value should be the picked entry's display_code; the empty default makes a
        // missing key fail the comparison.
        assertEquals("hi", SharedPrefs.getString("selected_language", ""))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
