package com.application.zomato.newRestaurant.editorialReview.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationVideosTest {

    // J22: the location videos page (as zomato://locationvideos opens it) shows the heading text and the video
    // cards with their restaurants from the server's answer.
    @Test
    fun locationVideosShowTheVideoCards() {
        fun video(id: Int, name: String) = """{"restaurant":{"id":$id,"name":"$name"},"media":{"id":"v$id","url":"http://127.0.0.1:1/v$id.mp4","aspect_ratio":1.77}}"""
        val server = TestServer(mapOf("get_location_videos" to """{"total_count":2,"heading_subtext":"Watch before you go",
            "videos":[${video(1, "Toit Brewpub")},${video(2, "Truffles")}]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, Intent(ctx, LocationVideosActivity::class.java)).setup().get()
        server.routeApp()
        fun shown() = texts(activity.window.decorView)
        TestServer.idleUntil(15000) { "Toit Brewpub" in shown() }
        server.stop()
        assertTrue(shown().toString(), shown().containsAll(listOf("Watch before you go", "Toit Brewpub")))
    }

    // J22: without the mend a 2xx answer with no `videos` list leaves the page's loader spinning for good, with no
    // error view and no retry.
    @Test
    fun answerWithoutVideosShowsTheRetryError() {
        val server = TestServer(mapOf("get_location_videos" to """{"total_count":0}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LocationVideosActivity::class.java, Intent(ctx, LocationVideosActivity::class.java)).setup().get()
        server.routeApp()
        fun find(v: View): BaseNitroOverlay<*>? = v as? BaseNitroOverlay<*>
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val overlay = find(activity.window.decorView)!!
        TestServer.idleUntil(15000) { overlay.noContentView?.visibility == View.VISIBLE }
        server.stop()
        assertTrue(server.requests.toString(), server.requests.any { "get_location_videos" in it })
        assertEquals("error (retry) view", View.VISIBLE, overlay.noContentView?.visibility)
        assertEquals(View.GONE, overlay.progressBar.visibility)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
