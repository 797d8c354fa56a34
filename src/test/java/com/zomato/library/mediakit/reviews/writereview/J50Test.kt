package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// J50: write a review. A signed-in user's request opens the write-review screen for the restaurant,
// which shows the review form.
@RunWith(RobolectricTestRunner::class)
class J50Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun signedInUserGetsReviewFormForRestaurant() {
        // Signed in, through the app's preference store.
        SharedPrefs.putInt(7, "uid")
        SharedPrefs.putString("access_token", "t")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WriteReviewActivity.startWriteReview(host, 55, 4.0, 0, "res_page")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(55, next.getIntExtra("res_id", 0))
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, next).setup().get()
        val form = write.supportFragmentManager.findFragmentByTag("DEFAULT") as WriteReviewFragment
        assertTrue(form.isAdded && form.view != null)
        assertEquals(55, form.requireArguments().getInt("res_id"))
    }
}
