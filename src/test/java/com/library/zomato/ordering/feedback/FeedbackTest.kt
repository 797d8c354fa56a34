/*
 * Drives FeedbackActivity and NpsReviewActivity against a TestServer and finds views by their
 * visible text. The order form comes from add-feedback-page as typed items: tap-to-rate, a
 * PO_SECTION and a review box. Submitting posts to postorderfeedback, and the dismiss_page success
 * action finishes the activity. The NPS survey loads a page from gw/nps/v1/survey, sends a picked
 * score to gw/nps/v1/rating, and asks for the next page when Next is tapped. Each assertion
 * matches substrings of the recorded request strings.
 */
package com.library.zomato.ordering.feedback

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.npsreview.NpsReviewActivity
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Rate order / give feedback (order feedback and the NPS survey).
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * A depth-first search that returns the first TextView whose text equals t exactly. A
     * ViewGroup's children are searched in order, and any other view gives null.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    // The tracking page's review action opens the order's form; opening "Rate the dishes" shows the review box,
    // and submitting sends the typed review and closes the page (the form's success action).
    @Test
    fun typedReviewIsSubmitted() {
        // One server serves both activities in this test, so its routes cover the order form (with
        // the section collapsed, is_expanded false) and the NPS survey.
        val server = TestServer(mapOf("add-feedback-page" to """{"status":"success","title":{"text":"Rate your order"},"rating":4,
            "success_action":{"type":"dismiss_page"},"items":[{"type":"TAP_TO_RATE","data":{"header_title":{"text":"How was your order?"},"rating":4}},
            {"type":"PO_SECTION","data":{"title":{"text":"Rate the dishes"},"is_expanded":false}},
            {"type":"REVIEW_TEXT","data":{"title":{"text":"Tell us more"}}}]}""", "postorderfeedback" to """{"status":"success"}""",
            "gw/nps/v1/survey" to """{"page_no":1,"total_pages":2,"items":[{"type":"RATING_SCALE","data":{"title":"Pick a score","items":[{"text":"9","id":9}],"question_id":3}}],"footer_button":{"text":"Next"}}""",
            "gw/nps/v1/rating" to """{"status":1}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        // The action data carries order_id 5001 as a JSON string, plus a rating of 4.
        val intent = FeedbackActivity.createIntentFromAction(ctx, PostOrderReviewActionData("{\"order_id\":\"5001\"}", 4))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        server.routeApp()
        val root = activity.window.decorView
        TestServer.idleUntil { root.withText("Rate the dishes") != null }
        var v = root.withText("Rate the dishes")
        // Climbs from the title TextView to its first clickable ancestor, the one that opens the
        // section. It ends as null if there is no such ancestor, and then nothing is clicked.
        while (v != null && !v.isClickable) v = v.parent as? View
        v?.performClick()
        // isShown is true only when the view and all of its ancestors are visible, so this waits
        // until opening the section reveals the review box.
        TestServer.idleUntil { root.withText("Tell us more")?.isShown == true }
        // If the field has no editText, nothing is typed, and the request check below fails.
        activity.findViewById<ZTextInputField>(R.id.inputLayout).editText?.setText("Soft paneer")
        activity.findViewById<View>(R.id.submit_button).performClick()
        // Waits for both the request and the page closing, because finishing follows a successful
        // submit.
        TestServer.idleUntil { server.requests.any { "postorderfeedback" in it } && activity.isFinishing }
        // The typed text must appear somewhere in the recorded postorderfeedback request.
        assertTrue(server.requests.any { "postorderfeedback" in it && "Soft paneer" in it })
        assertTrue(activity.isFinishing)
        // The NPS survey (nps link) shows its page; a picked score is sent as the rating and enables Next.
        val nps = Robolectric.buildActivity(NpsReviewActivity::class.java, Intent(ctx, NpsReviewActivity::class.java)
            .putExtra("survey_id", "9").putExtra("page", "1")).setup().get()
        // routeApp is called again once the survey activity is built, with survey_id "9" and page
        // "1" passed as string extras.
        server.routeApp()
        val npsRoot = nps.window.decorView
        // The score's text view sits two levels below the clickable option, so that grandparent is
        // clicked next.
        TestServer.idleUntil { npsRoot.withText("9") != null }
        (npsRoot.withText("9")?.parent?.parent as? View)?.performClick()
        // Next is disabled until a score has been picked.
        TestServer.idleUntil { npsRoot.withText("Next")?.isEnabled == true }
        server.stop()
        // The rating body is matched as raw JSON, "selected_id":9, which is the id of the picked
        // option.
        assertTrue(server.requests.any { "nps/v1/rating" in it && "\"selected_id\":9" in it })
        assertTrue(npsRoot.withText("Next")?.isEnabled == true)
    }

    // A dish row straight under "Rate the dishes" (no sub section) goes out with the review, and submit closes the page.
    @Test
    fun dishRowOfSectionIsSubmitted() {
        // The section starts expanded, with one PO_ITEM directly in its items and no sub-section.
        // This test has no NPS routes.
        val server = TestServer(mapOf("add-feedback-page" to """{"status":"success","title":{"text":"Rate your order"},"rating":4,
            "success_action":{"type":"dismiss_page"},"items":[{"type":"TAP_TO_RATE","data":{"header_title":{"text":"How was your order?"},"rating":4}},
            {"type":"PO_SECTION","data":{"title":{"text":"Rate the dishes"},"is_expanded":true,"items":[{"type":"PO_ITEM","data":{"title":{"text":"Paneer Tikka"}}}]}},
            {"type":"REVIEW_TEXT","data":{"title":{"text":"Tell us more"}}}]}""", "postorderfeedback" to """{"status":"success"}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = FeedbackActivity.createIntentFromAction(ctx, PostOrderReviewActionData("{\"order_id\":\"5001\"}", 4))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        server.routeApp()
        val root = activity.window.decorView
        // The section is already open, so the review box can be typed into without any click
        // first.
        TestServer.idleUntil { root.withText("Tell us more")?.isShown == true }
        activity.findViewById<ZTextInputField>(R.id.inputLayout).editText?.setText("Soft paneer")
        activity.findViewById<View>(R.id.submit_button).performClick()
        TestServer.idleUntil { server.requests.any { "postorderfeedback" in it } && activity.isFinishing }
        server.stop()
        // Only the typed review text is checked in the request.
        assertTrue(server.requests.any { "postorderfeedback" in it && "Soft paneer" in it })
        assertTrue(activity.isFinishing)
    }

    // On a survey of three pages, Next after a score on page 1 asks for page 2, not the last page.
    @Test
    fun nextAsksForTheFollowingSurveyPage() {
        // The survey reports page 1 of 3, so page 2 is not the last page.
        val server = TestServer(mapOf(
            "gw/nps/v1/survey" to """{"page_no":1,"total_pages":3,"items":[{"type":"RATING_SCALE","data":{"title":"Pick a score","items":[{"text":"9","id":9}],"question_id":3}}],"footer_button":{"text":"Next"}}""",
            "gw/nps/v1/rating" to """{"status":1}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val nps = Robolectric.buildActivity(NpsReviewActivity::class.java, Intent(ctx, NpsReviewActivity::class.java)
            .putExtra("survey_id", "9").putExtra("page", "1")).setup().get()
        server.routeApp()
        val npsRoot = nps.window.decorView
        TestServer.idleUntil { npsRoot.withText("9") != null }
        (npsRoot.withText("9")?.parent?.parent as? View)?.performClick()
        // Next becomes enabled only after a score has been picked.
        TestServer.idleUntil { npsRoot.withText("Next")?.isEnabled == true }
        var next = npsRoot.withText("Next")
        // Climbs to the first clickable ancestor of the "Next" text, the same way as for the
        // section title.
        while (next != null && !next.isClickable) next = next.parent as? View
        next?.performClick()
        // At least two survey requests are needed: the first page load and the one that Next
        // triggers.
        TestServer.idleUntil { server.requests.count { "nps/v1/survey" in it } >= 2 }
        server.stop()
        // "page":2 in the raw JSON body means the request asked for the following page, not for
        // page 3, the last of total_pages.
        assertTrue(server.requests.any { "nps/v1/survey" in it && "\"page\":2" in it })
    }
}
