/*
 * Opens the photo tagging screen with a ZPhotoDetails carrying tag maps, as PhotoTagClickListener
 * passes them, and checks how the {uid:N} markup is turned into names in the friend and caption
 * boxes. Saving is done through the header's right button: one test checks the OK result and the
 * finish, and another checks through a local TestServer that the caption is sent with its uid
 * markup back in place.
 */
package com.application.zomato.gallery

import android.app.Activity
import android.content.Intent
import com.application.zomato.R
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

@RunWith(RobolectricTestRunner::class)
class PhotoTaggingTest {

    @Test
    fun taggingPrefillsTheTaggedFriendsAndSavingClosesWithOk() {
        val ctx = RuntimeEnvironment.getApplication()
        // One tagged friend, uid 5 named Asha.
        val photo = ZPhotoDetails().apply { id = "ph1"; setTagWithMap(mapOf(5 to "Asha")) }
        // As PhotoTagClickListener builds it.
        val intent = Intent(ctx, ZPhotoTagging::class.java).putExtra("tagButtonLocationX", 500)
            .putExtra("photoId", "ph1").putExtra("photo", photo)
        val activity = Robolectric.buildActivity(ZPhotoTagging::class.java, intent).setup().get()
        // Tagged names are joined with a trailing ", ", so the single tag reads "Asha, ".
        assertEquals("Asha, ", activity.friendTagBox.text.toString())

        activity.findViewById<android.view.View>(R.id.header_button_right_next)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Runs the main looper for up to two seconds so that a delayed finish has time to take
        // effect.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun captionTaggingOneFriendTwiceShowsTheNameBothTimes() {
        val ctx = RuntimeEnvironment.getApplication()
        val photo = ZPhotoDetails().apply {
            id = "ph1"
            // The same uid appears twice, so both occurrences must be replaced by the name, not
            // just the first.
            caption = "{uid:5} cooked and {uid:5} served"
            setTagCaptionMap(mapOf(5 to "Asha"))
        }
        val intent = Intent(ctx, ZPhotoTagging::class.java).putExtra("tagButtonLocationX", 500)
            .putExtra("photoId", "ph1").putExtra("photo", photo)
        val activity = Robolectric.buildActivity(ZPhotoTagging::class.java, intent).setup().get()
        assertEquals("Asha cooked and Asha served", activity.captionBox.text.toString())
    }

    // Saving a caption that tags a friend keeps the tag: the caption is sent as {uid:N} again, not as the plain name.
    @Test
    fun savingATaggedCaptionKeepsTheTag() {
        // Only editphoto.json is routed; any other request gets a 404 with an empty JSON body.
        val server = com.application.zomato.app.TestServer(mapOf("editphoto.json" to """{"status":"success"}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val photo = ZPhotoDetails().apply { id = "ph1"; caption = "{uid:5} cooked"; setTagCaptionMap(mapOf(5 to "Asha")) }
        val intent = Intent(ctx, ZPhotoTagging::class.java).putExtra("tagButtonLocationX", 500)
            .putExtra("photoId", "ph1").putExtra("photo", photo)
        val activity = Robolectric.buildActivity(ZPhotoTagging::class.java, intent).setup().get()
        // Rewires clients built while the tagging screen was being set up.
        server.routeApp()
        activity.findViewById<android.view.View>(R.id.header_button_right_next)!!.performClick()
        com.application.zomato.app.TestServer.idleUntil(10000) { server.requests.any { "editphoto.json" in it } }
        server.stop()
        // The shown caption reads "Asha cooked"; the decoded request must carry "{uid:5} cooked"
        // instead.
        assertTrue(java.net.URLDecoder.decode(server.requests.single { "editphoto.json" in it }, "UTF-8").contains("caption={uid:5} cooked"))
    }
}
