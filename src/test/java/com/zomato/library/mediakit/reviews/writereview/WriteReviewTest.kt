/*
 * These are Robolectric tests that drive WriteReviewActivity against a local TestServer, which
 * serves a rating landing page made of toggle, review-text and submit items. Each test stores a
 * user id and an access token in SharedPrefs, starts the screen from a plain host activity through
 * startWriteReview, and then builds the recorded intent into a real activity. Small helpers walk
 * the decor view tree to find text views on screen, and TestServer.idleUntil polls that tree while
 * the main looper advances 100 ms per step. The server is stopped in a finally block, so a failed
 * assert does not leave it running.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Write a review. The user picks the visit's experience, writes the review and posts it: the form closes and
// the review goes to the upload service.
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {
    @Test
    fun postedReviewGoesToUpload() {
        // Builds one TOGGLE_OBJECT item whose experience is the lowercased title. For example,
        // toggle("Delivery", false) gives experience "delivery" with is_selected false, and the
        // later request check for "experience=delivery" looks for that value.
        val toggle = { t: String, on: Boolean -> """{"type":"TOGGLE_OBJECT","data":{"title":{"text":"$t"},"experience":"${t.lowercase()}","is_selected":$on}}""" }
        // There is a single route, keyed on "rating/landing_page". Its page has Dining selected,
        // Delivery unselected and a submit button with minimum_text_length 10.
        val server = TestServer(mapOf("rating/landing_page" to """{"status":"success","items":[{"type":"TOGGLE_OBJECTS","items":[${toggle("Dining", true)},${toggle("Delivery", false)}]},
            {"type":"REVIEW_TEXT","data":{"placeholder_text":"Write a review"}},{"type":"SUBMIT_BUTTON","data":{"text":"Post review","minimum_text_length":10}}]}""")).routeApp()
        try {
            // A user id of 7 and an access token of "t" are stored before the screen is launched,
            // so they are in place when it starts.
            SharedPrefs.putInt(7, "uid")
            SharedPrefs.putString("access_token", "t")
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Robolectric only records the intent that startWriteReview fires from host. The next
            // line reads that intent back and builds it into WriteReviewActivity itself.
            WriteReviewActivity.startWriteReview(host, 55, 4.0, 0, "res_page")
            val write = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // Flattens the tree depth-first, listing each parent before its children.
            fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
            // Returns the first TextView with exactly this text that isShown, or null while no
            // such view exists yet.
            fun shown(text: String) = views(write.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            // Each call moves the main looper clock forward by 100 ms, so every poll of idleUntil
            // also lets delayed posts run.
            val idle = { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            // The Delivery toggle appearing shows that the landing page has loaded and been drawn.
            assertTrue(TestServer.idleUntil(8000) { idle(); shown("Delivery") != null })
            // The photo row is one horizontal line: add tile, gallery tile, then the photos.
            val addTile = write.findViewById<View>(com.application.zomato.R.id.add_photo_container)
            // The add tile's parent must be a LinearLayout. The cast throws if it is not, and the
            // orientation must be horizontal.
            assertTrue((addTile.parent as android.widget.LinearLayout).orientation == android.widget.LinearLayout.HORIZONTAL)
            // A picked photo carries its remove icon (a glyph) over its corner, not under it.
            addTile.performClick()
            // Clicking the add tile should start a picker for a result. The recorded request is
            // then answered with RESULT_OK and a list holding one Photo under
            // "selected_media_photo_list".
            val pick = shadowOf(write).nextStartedActivityForResult
            shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().putExtra("selected_media_photo_list", arrayListOf(Photo("file:///sdcard/DCIM/idli.jpg"))))
            // The check passes only when the icon is shown and its glyph text is not empty. Its
            // bottom must also not exceed the bottom of the image_view found under the icon's
            // parent. The ?.let ... == true form turns a missing icon into false instead of an
            // exception.
            assertTrue(TestServer.idleUntil(2000) { idle(); write.findViewById<TextView>(R.id.dismiss_icon)?.let { it.isShown && it.text.isNotEmpty() &&
                it.bottom <= (it.parent as View).findViewById<View>(R.id.image_view).bottom } == true })
            // Switching to Delivery should send a new landing-page request with
            // experience=delivery, after which the form must show Post review again.
            shown("Delivery")!!.performClick()
            assertTrue(TestServer.idleUntil(8000) { idle(); server.requests.any { "experience=delivery" in it } && shown("Post review") != null })
            // The condition always returns false, so this only runs the looper for the whole 1000
            // budget, letting pending work settle before text is typed.
            TestServer.idleUntil(1000) { idle(); false }
            // A review shorter than the page's minimum_text_length can't be posted.
            views(write.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("Too short")
            assertTrue(TestServer.idleUntil(2000) { idle(); shown("Post review")?.isEnabled == false })
            // This text is well over 10 characters, so the button must turn enabled.
            views(write.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("Crisp dosa, quick service, friendly staff.")
            assertTrue(TestServer.idleUntil(2000) { idle(); shown("Post review")?.isEnabled == true })
            shown("Post review")!!.performClick()
            // Posting must finish the form.
            assertTrue(TestServer.idleUntil(5000) { idle(); write.isFinishing })
            // The upload is checked as a service started on the application, matched by a class
            // name ending in UploadService.
            val upload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            assertTrue(upload?.component?.className?.endsWith("UploadService") == true)
        } finally { server.stop() }
    }

    // Switching the visit's experience shows the new form alone: the one left behind is hidden, not drawn under it.
    @Test
    fun switchedExperienceHidesTheFormLeft() {
        val toggle = { t: String, on: Boolean -> """{"type":"TOGGLE_OBJECT","data":{"title":{"text":"$t"},"experience":"${t.lowercase()}","is_selected":$on}}""" }
        // Builds a page in which exactly one of the two toggles is selected: Dining when dining is
        // true, otherwise Delivery.
        val page = { dining: Boolean -> """{"status":"success","items":[{"type":"TOGGLE_OBJECTS","items":[${toggle("Dining", dining)},${toggle("Delivery", !dining)}]},
            {"type":"REVIEW_TEXT","data":{"placeholder_text":"Write a review"}},{"type":"SUBMIT_BUTTON","data":{"text":"Post review","minimum_text_length":10}}]}""" }
        // There are two routes. Requests carrying experience=delivery get the page with Delivery
        // selected, and the landing page gets the page with Dining selected.
        val server = TestServer(mapOf("experience=delivery" to page(false), "rating/landing_page" to page(true))).routeApp()
        try {
            SharedPrefs.putInt(7, "uid")
            SharedPrefs.putString("access_token", "t")
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            WriteReviewActivity.startWriteReview(host, 56, 4.0, 0, "res_page")
            val write = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
            fun shown(text: String) = views(write.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
            val idle = { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
            assertTrue(TestServer.idleUntil(8000) { idle(); shown("Delivery") != null })
            shown("Delivery")!!.performClick()
            assertTrue(TestServer.idleUntil(8000) { idle(); server.requests.any { "experience=delivery" in it } })
            // The forms are looked up by the fragment tags "FORCED" and "DEFAULT" in the
            // activity's support fragment manager.
            val forms = write.supportFragmentManager
            assertTrue(TestServer.idleUntil(2000) { idle(); forms.findFragmentByTag("FORCED")?.isVisible == true })
            // The !! means the DEFAULT form must still be attached after the switch, and it must
            // be hidden rather than removed.
            assertTrue(forms.findFragmentByTag("DEFAULT")!!.isHidden)
        } finally { server.stop() }
    }
}
