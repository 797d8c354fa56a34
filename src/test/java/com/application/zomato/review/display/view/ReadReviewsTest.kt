/*
 * Robolectric tests that open ReviewDisplayActivity for restaurant 55 against a TestServer with a
 * canned reviews reply, then poll the main looper until the expected texts are on screen. Each
 * test builds its own server and stops it in finally, so a failed assertion does not leave it
 * running. The local texts helper walks the window's view tree and keeps only text from TextViews
 * that are shown and laid out with a height above zero. Rows that are bound but not yet measured
 * therefore do not count.
 */
package com.application.zomato.review.display.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Read a restaurant's reviews (zomato://reviews/55): the screen asks for that restaurant's reviews and lists them.
@RunWith(RobolectricTestRunner::class)
class ReadReviewsTest {
    @Test
    fun reviewsScreenListsRestaurantReviews() {
        // The key names the endpoint and the value is its JSON reply: one result of type
        // feed_snippet_type_3 with a title and subtitle, and has_more false so no further page is
        // asked for.
        val server = TestServer(mapOf("search/reviews.json" to """{"has_more":false,"results":[{"layout_config":{"snippet_type":"feed_snippet_type_3"},
            "feed_snippet_type_3":{"title":{"text":"Asha Rao"},"subtitle":{"text":"Crisp dosa and quick service"}}}]}""")).routeApp()
        try {
            // The res_id extra is what the request checked at the end must carry as res_id=55.
            val intent = Intent(RuntimeEnvironment.getApplication(), ReviewDisplayActivity::class.java).putExtra("res_id", 55)
            val reviews = Robolectric.buildActivity(ReviewDisplayActivity::class.java, intent).setup().get()
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 }?.text?.toString())
            // Each poll advances the main looper by 100 ms so the network result, binding and
            // layout can finish; 8000 bounds the wait.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts(reviews.window.decorView).containsAll(listOf("Reviews", "Asha Rao", "Crisp dosa and quick service")) })
            assertTrue(server.requests.any { it.contains("search/reviews.json?res_id=55") })
        } finally { server.stop() }
    }

    @Test
    fun reviewsWithAPillSectionFirstAreListed() {
        // The same single review, plus a TAGS_PILLS page section with empty data listed ahead of
        // it, which must not keep the review from showing.
        val server = TestServer(mapOf("search/reviews.json" to """{"has_more":false,"results":[{"layout_config":{"snippet_type":"feed_snippet_type_3"},
            "feed_snippet_type_3":{"title":{"text":"Asha Rao"},"subtitle":{"text":"Crisp dosa and quick service"}}}],
            "page_sections":[{"type":"TAGS_PILLS","subtitle":{"text":"Read about"},"data":[]}]}""")).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), ReviewDisplayActivity::class.java).putExtra("res_id", 55)
            val reviews = Robolectric.buildActivity(ReviewDisplayActivity::class.java, intent).setup().get()
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 }?.text?.toString())
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // No screen title is required here, only the review's two texts.
                texts(reviews.window.decorView).containsAll(listOf("Asha Rao", "Crisp dosa and quick service")) })
        } finally { server.stop() }
    }

    // With more reviews than one page, the next page is asked for when the list's end shows, and its reviews are
    // listed under the first (the list keeps laying out while the load-more row goes away).
    @Test
    fun reviewsListTheNextPage() {
        // has_more is true and every call gets this same reply, so the next page repeats the
        // review; two copies of its title prove that page was appended.
        val server = TestServer(mapOf("search/reviews.json" to """{"has_more":true,"results":[{"layout_config":{"snippet_type":"feed_snippet_type_3"},
            "feed_snippet_type_3":{"title":{"text":"Asha Rao"},"subtitle":{"text":"Crisp dosa and quick service"}}}]}""")).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), ReviewDisplayActivity::class.java).putExtra("res_id", 55)
            val reviews = Robolectric.buildActivity(ReviewDisplayActivity::class.java, intent).setup().get()
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 }?.text?.toString())
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts(reviews.window.decorView).count { it == "Asha Rao" } >= 2 })
            // At least two reviews requests for restaurant 55: the first page and the next.
            assertTrue(server.requests.count { it.contains("search/reviews.json?res_id=55") } >= 2)
        } finally { server.stop() }
    }
}
