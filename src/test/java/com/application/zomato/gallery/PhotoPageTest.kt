/*
 * Drives the gallery photo page and the comments screen under Robolectric, with a local TestServer
 * serving photo details and recording edit requests. Each test builds the screen from the extras
 * or Parcelable photo it reads, rewires network clients after setup, polls until the answer or the
 * request appears, and stops the server before asserting. Shown text is gathered by walking the
 * view tree, and the edit test decodes the recorded request line to find the tag markup that was
 * sent.
 */
package com.application.zomato.gallery

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class PhotoPageTest {

    // The photo page (extras as DeepLinkRouter.openGalleryPhoto builds them for zomato://pv/<id>) asks for the
    // photo and shows its caption, likes and comments counts from the answer.
    @Test
    fun photoPageShowsThePhotoDetails() {
        val server = TestServer(mapOf("photo.json/r_abcdefghij12" to """{"photo_id":"r_abcdefghij12","url":"http://127.0.0.1:1/p.jpg",
            "caption":"Masala dosa with chutney","user":{"id":5,"name":"Asha Rao"},"restaurant":{"id":123,"name":"Spice Route"},
            "comments_count":2,"likes_count":7,"active_flag":1}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZGallery::class.java).putExtra("source", "DeepLinkRouter")
            .putExtra("single_photo", "true").putExtra("photo_id", "r_abcdefghij12").putExtra("total_photo_count", 1)
            .putExtra("showComments", false).putExtra("showCommentsSource", 0)
        val activity = Robolectric.buildActivity(ZGallery::class.java, intent).setup().get()
        // Rewires clients built while ZGallery was being set up.
        server.routeApp()
        fun shown() = texts(activity.window.decorView)
        TestServer.idleUntil(15000) { "Masala dosa with chutney" in shown() }
        server.stop()
        // The answer's likes_count 7 and comments_count 2 are expected to be shown as "7 likes"
        // and "2 comments".
        assertTrue(shown().toString(), shown().containsAll(listOf("Masala dosa with chutney", "7 likes", "2 comments")))
        // The comments icon opens the photo's comments.
        activity.findViewById<View>(R.id.zphoto_tab_comments_icon).performClick()
        // The comments screen is built from the exact intent the icon started.
        val comments = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(texts(comments.window.decorView).contains("2 comments"))
    }

    // Editing one's own comment that tags a user keeps the tag: done sends it as {uid:N} again, not as the plain name.
    @Test
    fun editingATaggedCommentKeepsTheTag() {
        val server = TestServer(mapOf("edit_photo_comment.json" to """{"status":"success"}""")).routeApp()
        // Storing uid 7 as the signed-in user makes the comment by user 7 the viewer's own.
        SharedPrefs.putInt(7, "uid")
        val photo = ZomatoNetworkHelper.fromJson(ZPhotoDetails::class.java, """{"photo_id":"r_abcdefghij12","comments_count":1,
            "comments":[{"comment":{"id":31,"text":"{uid:9} try this","user":{"id":7,"name":"Asha Rao"}}}]}""") as ZPhotoDetails
        // Mapping uid 9 to Meera makes the stored text "{uid:9} try this" display as "Meera try
        // this".
        photo.comments[0].setCommentTagMap(mapOf(9 to "Meera"))
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPhotoCommentsLikes::class.java).putExtra("zphoto", photo)
        val comments = Robolectric.buildActivity(ZPhotoCommentsLikes::class.java, intent).setup().get()
        server.routeApp()
        ShadowLooper.idleMainLooper()
        val list = comments.findViewById<ViewGroup>(R.id.zphoto_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Meera try this" in texts(it) }.performLongClick()
        // The listener is invoked directly with menu item id 0, the item that puts the comment
        // into the edit box, as the next assertion checks.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(0))
        val edit = comments.findViewById<EditText>(R.id.view_edit_comment_text)
        assertEquals("Meera try this", edit.text.toString())
        // Pressing done in the edit box sends the edit request.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestServer.idleUntil(10000) { server.requests.any { "edit_photo_comment.json" in it } }
        server.stop()
        // single fails unless exactly one edit request was made; decoding the line turns the
        // encoded braces and spaces back into "{uid:9} try this".
        assertTrue(URLDecoder.decode(server.requests.single { "edit_photo_comment.json" in it }, "UTF-8").contains("comment={uid:9} try this"))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
