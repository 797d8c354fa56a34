/*
 * Robolectric tests open the location videos activity against canned get_location_videos answers
 * and check the screen. The first reads the heading and restaurant names through texts; the second
 * searches the view tree for the page's overlay and expects its no-content view with the progress
 * bar gone; the third reads the audio manager's shadow to compare the focus listener taken while
 * playing with the one given up after a drawer-opened local broadcast. Each test calls routeApp
 * after building the activity and stops the server once its wait ends.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.app.TestServer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationVideosTest {

    // The location videos page (as zomato://locationvideos opens it) shows the heading text and the video
    // cards with their restaurants from the server's answer.
    @Test
    fun locationVideosShowTheVideoCards() {
        // Local builder for one video entry; the id sets the restaurant id, the media id and the
        // url.
        fun video(id: Int, name: String) = """{"restaurant":{"id":$id,"name":"$name"},"media":{"id":"v$id","url":"http://127.0.0.1:1/v$id.mp4","aspect_ratio":1.77}}"""
        val server = TestServer(mapOf("get_location_videos" to """{"total_count":2,"heading_subtext":"Watch before you go",
            "videos":[${video(1, "Toit Brewpub")},${video(2, "Truffles")}]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, Intent(ctx, LocationVideosActivity::class.java)).setup().get()
        server.routeApp()
        // Re-reads the decor view's texts on each call.
        fun shown() = texts(activity.window.decorView)
        TestServer.idleUntil(15000) { "Toit Brewpub" in shown() }
        server.stop()
        assertTrue(shown().toString(), shown().containsAll(listOf("Watch before you go", "Toit Brewpub")))
    }

    // A 2xx answer with no `videos` list must not leave the page's loader spinning for good, with no
    // error view and no retry.
    @Test
    fun answerWithoutVideosShowsTheRetryError() {
        val server = TestServer(mapOf("get_location_videos" to """{"total_count":0}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, Intent(ctx, LocationVideosActivity::class.java)).setup().get()
        server.routeApp()
        // Depth-first search returning the view itself if it is an overlay, else the first overlay
        // found among its children in index order, or null.
        fun find(v: View): BaseNitroOverlay<*>? = v as? BaseNitroOverlay<*>
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // !! throws if the page has no overlay.
        val overlay = find(activity.window.decorView)!!
        TestServer.idleUntil(15000) { overlay.noContentView?.visibility == View.VISIBLE }
        server.stop()
        assertTrue(server.requests.toString(), server.requests.any { "get_location_videos" in it })
        assertEquals("error (retry) view", View.VISIBLE, overlay.noContentView?.visibility)
        // The progress bar must be gone as well, so the loader is not left showing over the error
        // view.
        assertEquals(View.GONE, overlay.progressBar.visibility)
    }

    // The playing video takes audio focus; opening the drawer pauses it and must give the focus back, so that
    // other apps do not stay silenced.
    @Test
    fun pausedVideoGivesUpItsAudioFocus() {
        val server = TestServer(mapOf("get_location_videos" to """{"total_count":1,"heading_subtext":"Watch before you go",
            "videos":[{"restaurant":{"id":1,"name":"Toit Brewpub"},"media":{"id":"v1","url":"http://127.0.0.1:1/v1.mp4","aspect_ratio":1.77}}]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, Intent(ctx, LocationVideosActivity::class.java)).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { "Toit Brewpub" in texts(activity.window.decorView) }
        server.stop()
        val audio = shadowOf(ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // The listener of the last focus request, or null if none was requested.
        val focus = audio.lastAudioFocusRequest?.listener
        assertNotNull("the playing video's audio focus", focus)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("DrawerFragment").putExtra("DrawerState", "DrawerOpened"))
        TestServer.idleUntil(2000) { audio.lastAbandonedAudioFocusListener != null }
        // assertSame checks identity: the abandoned listener must be the very object that took
        // focus.
        assertSame(focus, audio.lastAbandonedAudioFocusListener)
    }

    /**
     * Unlike the visible-only helpers in the other tests, this one collects every TextView's text,
     * hidden or empty ones included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
