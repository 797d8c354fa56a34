/*
 * Runs the app's launch path under Robolectric: first Splash, then HomeActivity built from the
 * intent Splash started. A TestServer answers start.json with a force-update app_blocker. A
 * @Before step initialises WorkManager and FirebaseApp when they are not yet set up. The test
 * waits for the start request, idles further, pauses and resumes Home, then polls for the blocker
 * dialog fragment by its TAG and checks its web view and whether it can be cancelled.
 */
package com.library.zomato.ordering.order

import androidx.work.Configuration
import androidx.work.WorkManager
import com.application.zomato.activities.Splash
import com.application.zomato.app.TestServer
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// When the app's start answer carries a force-update blocker, Home shows the blocker page
// (a web view of the blocker's link that cannot be dismissed).
@RunWith(RobolectricTestRunner::class)
class StartUpBlockerTest {
    /**
     * A getter, so each read fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // WorkManager.initialize and FirebaseApp.initializeApp for the default app both throw when
        // called a second time, so each call is guarded by a check of the current state.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun forceUpdateBlockerShowsOnHome() {
        val server = TestServer(mapOf("start.json" to """{"is_access_token_valid":1,"is_access_uuid_valid":1,
            "app_blocker":{"link":"https://brand.example/app-update","type":"force_update","is_cancellable":0}}""")).routeApp()
        SharedPrefs.putInt(7, "uid")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        server.routeApp()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        TestServer.idleUntil { server.requests.any { it.contains("start.json") } }
        // The condition is never true, so this call only idles until the 1500 limit runs out.
        TestServer.idleUntil(1500) { false }
        // Home goes through pause and resume after the start answer has had time to arrive.
        home.pause().resume()
        var blocker: AppBlockerWebViewDialogFragment? = null
        // Each poll stores the found fragment in blocker and stops once its view exists, so
        // webView can be read below.
        TestServer.idleUntil { blocker = home.get().supportFragmentManager.findFragmentByTag(AppBlockerWebViewDialogFragment.TAG) as? AppBlockerWebViewDialogFragment; blocker?.view != null }
        server.stop()
        // The web view's last loaded URL must be the link from app_blocker.
        assertEquals("https://brand.example/app-update", shadowOf(blocker!!.webView).lastLoadedUrl)
        // is_cancellable 0 in the answer must give a dialog that cannot be cancelled.
        assertTrue(!blocker!!.isCancelable)
    }
}
