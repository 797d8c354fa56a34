package com.library.zomato.ordering.feedback

import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.crystal.data.FeedbackInitModel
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

    // The tracking page's review action opens the feedback form with the chosen rating and the
    // server's postback params.
    @Test
    fun reviewActionOpensFeedbackWithRating() {
        val ctx = RuntimeEnvironment.getApplication()
        val action = PostOrderReviewActionData("{\"order_id\":\"5001\"}", 4)
        val intent = FeedbackActivity.createIntentFromAction(ctx, action)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackActivity")
        assertTrue(fragment is FeedbackFragment)
        val model = fragment!!.arguments?.getSerializable("init_model") as FeedbackInitModel
        assertEquals(4, model.rating)
        assertEquals("5001", model.params["order_id"])
    }
}
