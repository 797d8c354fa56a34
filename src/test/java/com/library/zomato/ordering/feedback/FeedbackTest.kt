package com.library.zomato.ordering.feedback

import android.view.View
import com.application.zomato.app.TestServer
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J37 Rate order / give feedback.
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    // The tracking page's review action opens the feedback form with the chosen rating: the form is asked
    // for with the order and rating, and its rows show with the loading overlay gone.
    @Test
    fun reviewActionOpensTheOrdersFeedbackForm() {
        val server = TestServer(mapOf("add-feedback-page" to """{"status":"success","title":{"text":"Rate your order"},"rating":4,"items":[
            {"type":"TAP_TO_RATE","data":{"header_title":{"text":"How was your order?"},"rating":4,"rating_id":1}}]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = FeedbackActivity.createIntentFromAction(ctx, PostOrderReviewActionData("{\"order_id\":\"5001\"}", 4))
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        server.routeApp()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackActivity") as FeedbackFragment
        TestServer.idleUntil { fragment.adapter.itemCount > 0 }
        server.stop()
        assertTrue(server.requests.any { "add-feedback-page" in it && "\"order_id\":\"5001\"" in it && "\"rating\":4" in it })
        assertTrue(fragment.adapter.itemCount > 0)
        assertEquals(View.GONE, fragment.overlay?.visibility)
    }
}
