/*
 * Opens the find-friends screen under Robolectric, with READ_CONTACTS already granted and a
 * TestServer answering user_permission_screen. It waits until the tab layout holds both tabs with
 * their custom views, then reads each tab's title text in order.
 */
package com.application.zomato.user.contactPermissions.view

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

// Find friends: a loaded page shows its tabs, each with the server's title.
@RunWith(RobolectricTestRunner::class)
class ContactPermissionsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // Both guards keep initialization to once per process, because a repeated call to either
        // initializer throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    // Requests go to the base URL of the app settings and fail under the test; wait for the callback.
    private fun awaitUntil(done: () -> Boolean) {
        // Up to 300 rounds of idling the main looper and sleeping 20 ms run before the final check
        // fails the test.
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(done())
    }

    @Test
    fun loadedPageShowsTabTitles() {
        val page = """{"status":"success","response":{"header":{"title":{"text":"Find friends"}},"tabs":[
          {"tab_data":{"identifier":"on_app","title":{"text":"On the app (2)"}},"items":[]},
          {"tab_data":{"identifier":"invite","title":{"text":"Invite"}},"items":[]}]}}"""
        val server = com.application.zomato.app.TestServer(mapOf("user_permission_screen" to page)).routeApp()
        // The permission is granted before setup, so the activity starts with the contacts
        // permission already held.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(ContactPermissionsActivity::class.java).setup().get()
        server.routeApp()
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabsLayout)
        // Both the tab count and the second tab's custom view are awaited, because the titles are
        // read from the custom views that the !! below requires.
        awaitUntil { tabs.tabCount == 2 && tabs.getTabAt(1)?.customView != null }
        server.stop()
        // Each title comes from the R.id.title TextView inside a tab's custom view, in tab order.
        val titles = (0 until 2).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.title).text.toString() }
        assertEquals(listOf("On the app (2)", "Invite"), titles)
    }
}
