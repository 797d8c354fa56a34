/*
 * A Robolectric test opens the legends calendar with an init model for type legends, answers its
 * calendar request with one text snippet and no header, and checks the rendered strings. It polls
 * with routeApp, a main-looper idle and a 100 ms sleep until the title appears or 15 s pass. The
 * @Before step initializes WorkManager and Firebase only when not yet done, and texts keeps only
 * visible, non-empty TextView strings.
 */
package com.application.zomato.legendsCalendar.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel

// The calendar link (zomato://calendar?type=legends) shows the events of its answer (which has no header).
@RunWith(RobolectricTestRunner::class)
class LegendsCalendarTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }


    @Test
    fun calendarWithoutHeaderShowsItsEvents() {
        // The key carries the type=legends query, matching the type in the init model's map.
        val answers = TestServer(mapOf("v2/intercity/calendar?type=legends" to """{"results":[{"layout_config":{"snippet_type":"text_snippet_type_2"},
            "text_snippet_type_2":{"title":{"text":"Legends of Lucknow"},"subtitle1":{"text":"12 Jan"}}}]}""")).routeApp()
        val intent = Intent(app, LegendsCalendarActivity::class.java).putExtra("init_model", LegendsCalendarInitModel("legends", hashMapOf("type" to "legends")))
        val activity = Robolectric.buildActivity(LegendsCalendarActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        while ("Legends of Lucknow" !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
        // Exact list in view-tree order: subtitle before title, and no header text, since the
        // answer has none.
        assertEquals(listOf("12 Jan", "Legends of Lucknow"), texts(activity.window.decorView))
    }

    /**
     * Depth-first: ViewGroups recurse over their children by index; a TextView counts only when
     * shown with non-empty text.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
