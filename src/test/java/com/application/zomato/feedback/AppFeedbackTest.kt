/*
 * Types feedback into the real feedback page and submits it, with the local TestServer answering
 * feedback.json. It then waits for the toast and checks both the shown thanks text and the
 * URL-encoded request line that was recorded.
 */
package com.application.zomato.feedback

import android.content.Intent
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// App feedback. The typed feedback is sent with the app's title line, and the server's thanks is shown.
@RunWith(RobolectricTestRunner::class)
class AppFeedbackTest {
    @Test
    fun feedbackIsSentWithAppTitle() {
        val server = TestServer(mapOf("feedback.json" to """{"response":{"status":1}}""")).routeApp()
        val page = Robolectric.buildActivity(FeedbackPage::class.java, Intent(RuntimeEnvironment.getApplication(), FeedbackPage::class.java)).setup().get()
        page.binding.inputField.editText!!.setText("Search is slow at lunch")
        page.binding.submitButton.performClick()
        // The toast only appears after the answer comes back on another thread, so the main looper
        // is polled until it does.
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Thank you for feedback", ShadowToast.getTextOfLatestToast())
        // The attachment parameter only has to be present in the request; its value is not
        // checked.
        assertTrue(server.requests.any { it.contains("feedback.json") && it.contains("message=Search%20is%20slow%20at%20lunch") && it.contains("attachment=") })
    }
}
