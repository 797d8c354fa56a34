/*
 * Exercises two collection screens against canned JSON from a local TestServer. One test launches
 * a single collection through its own launch helper from a host activity. The other builds the
 * collections list from deep-link extras and scrolls it to pull a second page. Because
 * RecyclerView only keeps the visible rows bound, each test scrolls inside its poll and gathers
 * what it sees, either from rendered text or from the adapter's items, before the server is
 * stopped and the results are asserted.
 */
package com.application.zomato.collections.v14.views

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.application.zomato.collections.CollectionsAdapter
import com.application.zomato.collections.NitroCollectionActivity
import com.application.zomato.collections.NitroCollectionCardData
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionsTest {

    // A launched collection asks for its details and lists its name and the restaurants the server answers.
    @Test
    fun collectionShowsItsRestaurants() {
        // Builds one restaurant_card snippet whose title is n and whose subtitle is n followed by
        // " cuisines", so each card's subtitle can be told apart.
        fun card(n: String) = """{"layout_config":{"snippet_type":"restaurant_card"},"restaurant_card":{"title":{"text":"$n"},"subtitle1":{"text":"$n cuisines"}}}"""
        val server = TestServer(mapOf("get_user_collection_details" to """{"name":"Best Rooftops","subtitle":"2 places","num_restaurants":2,
            "user_collection_id":55,"collection_items":[${card("High Ultra Lounge")},${card("Skyye")}]}""")).routeApp()
        // A bare FragmentActivity acts as the caller, so the intent built by launch can be read
        // back and used to start the real screen.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CollectionDetailsActivity.launch(host, CollectionBundleDataClass().apply { collectionId = "55"; source = "DeepLinkRouter" })
        val activity = Robolectric.buildActivity(CollectionDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Rewires any network clients that were built while the details screen set up.
        server.routeApp()
        val rv = activity.findViewById<RecyclerView>(R.id.collection_details_rv)
        val seen = mutableSetOf<String>()
        // The set keeps every text seen on any pass, because rows that scroll away are recycled
        // and their text would otherwise be lost.
        fun shown() = seen.apply { addAll(texts(rv)) }
        // Each pass scrolls to position 2 so the second card gets bound, and stops once its
        // subtitle has been seen or 15 seconds pass.
        TestServer.idleUntil(15000) { rv.scrollToPosition(2); "Skyye cuisines" in shown() }
        // Stopping before the assertions ends any further answers; the recorded request list is
        // printed if the check fails.
        server.stop()
        assertTrue(server.requests.toString(), server.requests.any { "user_collection_id=55" in it })
        assertTrue(shown().toString(), shown().containsAll(listOf("Best Rooftops", "High Ultra Lounge cuisines", "Skyye cuisines")))
    }

    // Scrolling the collections list (zomato://collections) to load page 2 wiped the first 10 cards, leaving only the 5 new ones.
    @Test
    fun secondPageOfCollectionsKeepsTheFirst() {
        // Builds one page of featured collections with ids from..to inclusive, always reporting a
        // total count of 15.
        fun page(from: Int, to: Int) = """{"user_collections_featured_count":15,"user_collections_featured":[${
            (from..to).joinToString(",") { """{"user_collection":{"user_collection_id":$it,"name":"Collection $it"}}""" }}]}"""
        // Route keys match as substrings of the request line, so "&start=0&" picks page 1
        // (collections 1 to 10) and "&start=10&" picks page 2 (collections 11 to 15).
        val server = TestServer(mapOf("&start=0&" to page(1, 10), "&start=10&" to page(11, 15))).routeApp()
        // As DeepLinkRouter.openCollections builds it from zomato://collections?type=featured&city_id=1.
        val intent = Intent(RuntimeEnvironment.getApplication(), NitroCollectionActivity::class.java).putExtra("type", "featured").putExtra("city_id", "1")
        val activity = Robolectric.buildActivity(NitroCollectionActivity::class.java, intent).setup().get()
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // Reads the names from the adapter's items rather than the views, keeping only
        // NitroCollectionCardData so other item types are ignored.
        fun names() = ((list(activity.window.decorView)?.adapter as? CollectionsAdapter)?.items ?: emptyList())
            .filterIsInstance<NitroCollectionCardData>().map { it.userCollection.collectionName }
        // Scrolling to the last loaded item each pass triggers the next page; the wait ends once
        // the start=10 request was made and Collection 15 is listed.
        TestServer.idleUntil(15000) { list(activity.window.decorView)?.scrollToPosition(names().size - 1); server.requests.any { "&start=10&" in it } && "Collection 15" in names() }
        server.stop()
        // An exact, ordered list of all 15 names means the first page must still be there ahead of
        // the second.
        assertEquals((1..15).map { "Collection $it" }, names())
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
