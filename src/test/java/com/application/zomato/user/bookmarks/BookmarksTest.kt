package com.application.zomato.user.bookmarks

import android.content.Intent
import com.application.zomato.R
import com.application.zomato.bookmarks.data.RemoveBookmarkActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    @Test
    fun removingABookmarkThatTheServerRejectsShowsTheErrorAndStopsProgress() {
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NitroBookmarksActivity::class.java,
            Intent(ctx, NitroBookmarksActivity::class.java)).setup().get()
        val viewModel = activity.viewModel as BookmarksViewModel

        activity.onActionItemClick(ActionItemData("remove_bookmark", RemoveBookmarkActionData("42")), null)
        assertTrue(viewModel.showProgress)

        val end = System.currentTimeMillis() + 15000
        val message = ctx.getString(R.string.something_went_wrong_generic)
        while (!ShadowToast.showedToast(message) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        assertTrue(ShadowToast.showedToast(message))
        assertFalse(viewModel.showProgress)
    }
}
