/*
 * Exercises the notification preferences screen as a signed-in user (uid 7 and an access token in
 * SharedPrefs) against separate canned GET and POST answers for one path. The @Before step sets up
 * WorkManager and Firebase only when they are not already set up. The test waits for three visible
 * toggles and checks that they follow is_selected. It then turns on the third, taps the visible
 * button, and expects a POST naming that toggle plus the server's "Saved" toast.
 */
package com.application.zomato.notification

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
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
import org.robolectric.shadows.ShadowToast

// The preferences screen shows the user's settings as the server sends them; turning one on and saving
// posts the changed states and shows the server's message.
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // WorkManager.initialize throws when WorkManager is already initialized in the process,
        // hence the isInitialized guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // initializeApp for the default app throws if one already exists, so it runs only while
        // getApps is empty.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun changedToggleIsSaved() {
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "tok-7")
        // The keys start with the HTTP method, so the same path gets one answer for GET and
        // another for POST.
        val server = TestServer(mapOf("GET api.foodapp.example/gw/user/notification_preferences" to """{"status":"success","fullResponse":{"data":[
            {"title":{"text":"Orders"},"toggle":{"id":"orders_all","is_selected":true},"items":[
              {"title":{"text":"Push"},"toggle":{"id":"orders_push","is_selected":true}},{"title":{"text":"WhatsApp"},"toggle":{"id":"orders_whatsapp","is_selected":false}}]}]}}""",
            "POST api.foodapp.example/gw/user/notification_preferences" to """{"status":"success","message":"Saved"}""")).routeApp()
        val activity = Robolectric.buildActivity(NotificationPrefActivity::class.java,
            NotificationPrefActivity.createIntent(app, "settings")).setup().get()
        server.routeApp()
        // This is a lambda, so each call re-scans the current tree. Only shown CompoundButtons
        // count, in tree order; the next assertion expects the section toggle first, then Push,
        // then WhatsApp.
        val toggles = { all(activity.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown } }
        TestServer.idleUntil(15000) { toggles().size == 3 }
        assertEquals(listOf(true, true, false), toggles().map { it.isChecked })
        // Index 2 is the WhatsApp toggle, which is unchecked at first, so this click checks it.
        toggles()[2].performClick()
        // The first shown view with id R.id.button in tree order is the one tapped to save.
        all(activity.window.decorView).first { it.id == R.id.button && it.isShown }.performClick()
        TestServer.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "Saved" }
        server.stop()
        // server.requests.toString() is the failure message, so a failing run prints every
        // recorded request.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST") && "orders_whatsapp" in it })
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
