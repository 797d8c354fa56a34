/*
 * Robolectric tests for search results and autosuggestions. Each test builds its activity through
 * that activity's own createIntent and waits for a given text or view state before asserting.
 * Tests that set up a TestServer answer the search or suggestion paths with JSON snippets and stop
 * the server before asserting. The first test sets up no server and expects the error view. Shown
 * content is read through texts, which walks a view tree and collects TextView texts.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * No TestServer is set up in this test; it expects the pizza search to fail and the error view
     * to appear.
     */
    @Test
    fun searchWhoseRequestFailsShowsTheErrorView() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(ctx, SearchV14Activity.InitModel(searchKeyword = "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        // activity.fragmentTag is the tag the fragment is looked up by, and the unsafe cast throws
        // if nothing matches.
        val fragment = activity.supportFragmentManager.findFragmentByTag(activity.fragmentTag) as SearchV14Fragment
        assertEquals("pizza", fragment.initModel?.searchKeyword)

        // !! fails at once if the fragment's layout has no error_view.
        val errorView = fragment.requireView().findViewById<View>(R.id.error_view)!!
        // A manual poll against a 15000 ms wall-clock deadline: each pass runs the queued
        // main-looper work, then sleeps 100 ms of real time before checking again.
        val end = System.currentTimeMillis() + 15000
        while (errorView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        // Asserted separately, so a timeout shows up as a visibility mismatch.
        assertEquals(View.VISIBLE, errorView.visibility)
    }

    // The answer's text row (text_snippet_type_1) is drawn, and its restaurant card is listed.
    @Test
    fun searchShowsTheTextRowAndCardOfItsAnswer() {
        // Two results, with the text row first and the card second; the adapter must later hold
        // exactly these 2 items.
        val card = """{"layout_config":{"snippet_type":"restaurant_card"},"restaurant_card":{"title":{"text":"Pizza Hut"},"subtitle1":{"text":"Pizza, Fast Food"}}}"""
        val text = """{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Pizza places"}}}"""
        val server = TestServer(mapOf("get_search_results_v2" to """{"has_more":false,"results":[$text,$card]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(ctx, SearchV14Activity.InitModel(searchKeyword = "pizza"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Reads only the RecyclerView's attached children, so rows not currently laid out do not
        // count.
        fun shown(): List<String> = (0 until rv.childCount).flatMap { i -> texts(rv.getChildAt(i)) }
        TestServer.idleUntil(15000) { "Pizza places" in shown() }
        server.stop()
        // The message argument prints every shown text if the row is missing.
        assertTrue(shown().toString(), "Pizza places" in shown())
        // An itemCount of 2 matches the two results, which shows the card is listed without
        // checking its text.
        assertEquals(2, rv.adapter?.itemCount)
    }

    // The suggestions page opened with a query lists that query's suggestions, a card whose subtext and info text
    // carry no color of their own included (their default color, a theme attribute, was read as a color resource and ended the page).
    @Test
    fun suggestionsListAGenericCardWithoutTextColors() {
        // The card's name, subtext and info_text carry only text, with no color field.
        val card = """{"type":"autosuggest_generic_card","autosuggest_generic_card":{"name":{"text":"Pizza Hut"},"subtext":{"text":"Restaurant"},"info_text":{"text":"Delivering now"}}}"""
        // get_blank_state is answered with empty results, and get_suggestions returns the single
        // card.
        val server = TestServer(mapOf("get_blank_state" to """{"results":[]}""", "get_suggestions" to """{"results":[$card]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        // Opens with the query piz, which the request check below looks for as search_key.
        val intent = AutoSuggestionV14Activity.createIntent(ctx, "piz", null, null, null, null, null, null, null, null, null, null, false)
        val activity = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        // Waits on the subtext, one of the two texts without a color of its own.
        TestServer.idleUntil(15000) { "Restaurant" in texts(activity.window.decorView) }
        server.stop()
        // The request line must contain "search_key":"piz", so the query travels as JSON; on
        // failure the message lists every request.
        assertTrue(server.requests.toString(), server.requests.any { "get_suggestions" in it && "\"search_key\":\"piz\"" in it })
        // The name and both uncolored texts must all be drawn somewhere in the window.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("Pizza Hut", "Restaurant", "Delivering now")))
    }

    // A suggestion that is a dish row whose image carries a row of tags (image_tag_bottom_container, horizontal) lists
    // the dish with its tags (each tag was bound before it had layout params, and the page ended).
    @Test
    fun suggestionsListADishWithARowOfImageTags() {
        // Two tags in a horizontal row: Bestseller and Spicy.
        val tags = """{"orientation":"horizontal","items":[{"title":{"text":"Bestseller"}},{"title":{"text":"Spicy"}}]}"""
        // The dish row carries its tags under media_container.image_tag_bottom_container.
        val dish = """{"layout_config":{"snippet_type":"image_text_snippet_type_29","layout_type":"grid","section_count":1},"image_text_snippet_type_29":
            {"items":[{"middle_container":{"title":{"text":"Paneer Tikka"}},"media_container":{"image_tag_bottom_container":$tags}}]}}"""
        val server = TestServer(mapOf("get_blank_state" to """{"results":[]}""", "get_suggestions" to """{"results":[$dish]}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = AutoSuggestionV14Activity.createIntent(ctx, "pan", null, null, null, null, null, null, null, null, null, null, false)
        val activity = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, intent).setup().get()
        TestServer.idleUntil(15000) { "Paneer Tikka" in texts(activity.window.decorView) }
        server.stop()
        // The dish title and both tag titles must all be present.
        assertTrue(texts(activity.window.decorView).toString(),
            texts(activity.window.decorView).containsAll(listOf("Paneer Tikka", "Bestseller", "Spicy")))
    }

    /**
     * Shared walk: a TextView yields its text, a ViewGroup yields its children's texts depth
     * first, and any other view yields nothing. Visibility is not checked, so hidden views count
     * too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
