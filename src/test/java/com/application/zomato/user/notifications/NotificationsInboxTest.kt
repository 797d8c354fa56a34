/*
 * Each test stores uid 7 and has a TestServer answer notifications.json/7 with canned
 * notifications. It opens NotificationActivity from the MePage source and waits until the
 * repository or adapter holds the expected entries or reports an error. The follow tests then idle
 * the main looper so the rows are laid out and tap the first shown ZUKToggleButton in the view
 * tree. They check either the adapter cell's state or the follow.json request. Views are found by
 * walking the tree with views, not by id.
 */
package com.application.zomato.user.notifications

import android.content.Intent
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.ui.android.buttons.ZUKToggleButton
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

// Notifications inbox. The first page of the user's notifications is requested on open and listed.
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstPageIsRequestedAndListed() {
        SharedPrefs.putInt(7, "uid")
        val server = TestServer(mapOf("notifications.json/7" to
            """{"more":0,"notifications":[{"notification":{"id":1,"title":"Asha Rao started following you","time":"2h"}}]}""")).routeApp()
        val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        // An error also ends the wait early, and the next line tells the two outcomes apart.
        assertTrue(TestServer.idleUntil { inbox.repository.notifications.isNotEmpty() || inbox.repository.hasError })
        assertFalse(inbox.repository.hasError)
        assertEquals(1, inbox.repository.notifications.size)
        // The request must ask for type 1 and page 0 at the stored uid's path.
        assertTrue(server.requests.any { it.contains("notifications.json/7?type=1") && it.contains("page=0") })
    }

    // Tapping FOLLOW while the inbox also lists a notification about a restaurant (subject id "r_41") marks the row
    // as followed instead of crashing the screen.
    @Test
    fun followWithARestaurantNotificationListedUpdatesTheRow() {
        SharedPrefs.putInt(7, "uid")
        val server = TestServer(mapOf("notifications.json/7" to
            """{"more":0,"notifications":[{"notification":{"summary":"Cafe Lota added a new dish","subject":{"id":"r_41"}}},
                {"notification":{"summary":"Asha Rao started following you","action":"FOLLOW","subject":{"id":"42"}}}]}""")).routeApp()
        try {
            val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
            val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
            // Two cells are expected, because both notifications have a summary.
            assertTrue(TestServer.idleUntil { inbox.adapter.cells.size == 2 || inbox.repository.hasError })
            ShadowLooper.idleMainLooper()
            // Taps the first visible toggle; of the two rows, only the second has the action
            // FOLLOW.
            views(inbox.window.decorView).filterIsInstance<ZUKToggleButton>().first { it.isShown }.performClick()
            // cells[1] is the FOLLOW row, so the tap must have updated that row and not the
            // restaurant row at index 0.
            assertTrue(inbox.adapter.cells[1].followedByBrowser)
        } finally { server.stop() }
    }

    // A notification without a summary gets no row; tapping FOLLOW on the row below it follows that row's user.
    @Test
    fun followToggleBelowASkippedNotificationFollowsItsOwnUser() {
        SharedPrefs.putInt(7, "uid")
        val server = TestServer(mapOf("notifications.json/7" to
            """{"more":0,"notifications":[{"notification":{"summary":"","action":"FOLLOW","subject":{"id":"11"}}},
                {"notification":{"summary":"Asha Rao started following you","action":"FOLLOW","subject":{"id":"42"}}}]}""")).routeApp()
        try {
            val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
            val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
            // One cell is expected: the notification with an empty summary, subject 11, gets no
            // row.
            assertTrue(TestServer.idleUntil { inbox.adapter.cells.size == 1 || inbox.repository.hasError })
            ShadowLooper.idleMainLooper()
            views(inbox.window.decorView).filterIsInstance<ZUKToggleButton>().first { it.isShown }.performClick()
            // The request is waited for rather than checked at once, since it is recorded some
            // time after the tap.
            assertTrue(server.requests.toString(), TestServer.idleUntil { server.requests.any { "follow.json" in it } })
            // followed_id must be 42, the subject of the listed row, and not 11 from the skipped
            // notification.
            assertTrue(server.requests.toString(), server.requests.any { "follow.json" in it && "followed_id=42" in it })
        } finally { server.stop() }
    }

    // A summary naming its user through a placeholder ("|0#$name|") shows the name with its span, not as plain text.
    @Test
    fun summaryPlaceholderKeepsItsSpan() {
        SharedPrefs.putInt(7, "uid")
        // ${'$'} puts a literal dollar sign into the raw string, so the server sends |0#$name|.
        // The single object supplies the name.
        val server = TestServer(mapOf("notifications.json/7" to
            """{"more":0,"notifications":[{"notification":{"summary":"|0#${'$'}name| started following you","objects":[{"object":{"name":"Asha Rao"}}]}}]}""")).routeApp()
        try {
            val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
            val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
            assertTrue(TestServer.idleUntil { inbox.adapter.cells.size == 1 || inbox.repository.hasError })
            ShadowLooper.idleMainLooper()
            // The row is found by its text with the name already substituted.
            val text = views(inbox.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Asha Rao started following you" }.text
            // Offsets 0 to 8 cover the eight-character name. Exactly one ClickableTextSpan must
            // lie over them, and a plain String counts as 0.
            assertEquals(1, (text as? Spanned)?.getSpans(0, 8, ClickableTextSpan::class.java)?.size ?: 0)
        } finally { server.stop() }
    }

    /**
     * Returns v and every descendant in pre-order, hidden ones included, so callers filter by type
     * and by isShown.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
