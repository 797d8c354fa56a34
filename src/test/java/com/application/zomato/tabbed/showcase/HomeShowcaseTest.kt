/*
 * Checks that the showcase screen, given a two-item snippet response and an entity id in its
 * extras, opens on the matching item and that a back press then finishes it. The main looper is
 * advanced 400 ms before and after the back press, so that any posted or delayed work has run
 * before isFinishing is read.
 */
package com.application.zomato.tabbed.showcase

import android.content.Intent
import android.os.Bundle
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeShowcaseTest {

    @Test
    fun showcaseOpensOnTheTappedItemAndBackClosesIt() {
        val ctx = RuntimeEnvironment.getApplication()
        val response = SnippetResponseData().apply {
            snippetData = SnippetItemListResponse(itemList = listOf(
                V2ImageTextSnippetDataType40(id = "a"), V2ImageTextSnippetDataType40(id = "b")))
        }
        // As OrderKitBridgeImpl.onViewCreatedHost passes the home bundle on.
        val bundle = Bundle().apply { putSerializable("SNIPPET_RESPONSE_DATA", response); putString("ENTITY_ID", "b") }
        val controller = Robolectric.buildActivity(ShowcaseActivity::class.java,
            Intent(ctx, ShowcaseActivity::class.java).putExtras(bundle)).setup()
        val activity = controller.get()
        // The ids run "a", "b", so entity id "b" maps to pager index 1; the !! fails the test if
        // viewPager is null.
        assertEquals(1, activity.viewPager!!.currentItem)

        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.onBackPressed()
        // Without this second idle, any work the back press posts to the main looper would not yet
        // have run when isFinishing is read.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(activity.isFinishing)
    }
}
