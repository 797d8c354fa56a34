/*
 * Opens FeedPostActivity for post p-1 against a TestServer whose post/info reply holds a section
 * header and a feed post containing one text snippet. The test then reads every TextView under the
 * window to find the header, the snippet text and the post_comment_review title. The try/finally
 * stops the server even when an assertion fails.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// A post link (zomato://fp?post_id=p-1) asks for the post and shows its header and the post's own item rows,
// under the title its action bar shows.
@RunWith(RobolectricTestRunner::class)
class FeedPostTest {
    /**
     * Walks the view tree depth-first and collects each TextView's text in order. Other leaf views
     * add nothing, and buttons and edit fields count because they are TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun postPageShowsThePost() {
        // One text_snippet_type_1 item, nested inside the post's items list.
        val text = """{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Great pizza and beer"}}}"""
        val server = TestServer(mapOf("post/info" to """{"status":"0","has_more":false,"results":[
            {"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"Anita reviewed Toit"}}},
            {"layout_config":{"snippet_type":"feed_post_type_1"},"feed_post_type_1":{"post_id":"p-1","items":[$text]}}]}""")).routeApp()
        try {
            // A plain host activity supplies the context for createIntent and for the string
            // lookup at the end.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val root = Robolectric.buildActivity(FeedPostActivity::class.java, FeedPostActivity.createIntent(host, "p-1")).setup().get().window.decorView
            // Both texts must be present; the wait fails if either is missing when idleUntil gives
            // up.
            assertTrue(TestServer.idleUntil { texts(root).containsAll(listOf("Anita reviewed Toit", "Great pizza and beer")) })
            // The post id must be sent as a query parameter of post/info.
            assertTrue(server.requests.any { "post/info?post_id=p-1" in it })
            assertTrue(texts(root).contains(host.getString(com.application.zomato.R.string.post_comment_review)))
        } finally { server.stop() }
    }
}
