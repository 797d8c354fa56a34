package com.library.zomato.ordering.feed.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedPostTest {

    @Test
    fun postPageShowsThePostAndEnablesCommentingOnlyForNonBlankText() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(FeedPostActivity::class.java,
            FeedPostActivity.createIntent(host, "p-1")).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FeedPostFragment>().single()
        assertEquals("p-1", fragment.requireArguments().getString("param_post_id"))

        activity.onSheetCancelled()
        val send = activity.findViewById<View>(R.id.postCommentTextView)!!
        val field = activity.findViewById<ZTextInputField>(R.id.commentEditText)!!
        field.editText.setText("   ")
        assertFalse(send.isEnabled)
        field.editText.setText("Looks great")
        assertTrue(send.isEnabled)
    }
}
