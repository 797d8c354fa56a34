/*
 * Checks that the bookmarks activity requests bookmarks.json from a TestServer and shows the
 * cuisines of both restaurants it returns. The text is found by walking the window's view tree.
 */
package com.application.zomato.user.bookmarks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The bookmarks page (zomato://bookmarks) lists each bookmarked restaurant with its cuisines.
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    /**
     * Collects text depth-first from every TextView under v, hidden ones included. Other leaf
     * views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookmarksListTheRestaurantsWithTheirCuisines() {
        val server = TestServer(mapOf("bookmarks.json" to """{"num_found":2,"wishlists":[
            {"id":101,"name":"Toit Brewpub","cuisines":"Pizza, Beer","thumb":""},{"id":102,"name":"Truffles","cuisines":"Burgers, Cafe","thumb":""}]}""")).routeApp()
        // finally stops the server even when an assertion fails.
        try {
            SharedPrefs.putInt(7, "uid")
            val ctx = RuntimeEnvironment.getApplication()
            val a = Robolectric.buildActivity(NitroBookmarksActivity::class.java, Intent(ctx, NitroBookmarksActivity::class.java)).setup().get()
            val root = a.window.decorView
            // idleUntil returns whether the condition came true. Each cuisine string must match
            // the whole text of one TextView.
            assertTrue(TestServer.idleUntil { texts(root).containsAll(listOf("Pizza, Beer", "Burgers, Cafe")) })
            assertTrue(server.requests.any { "bookmarks.json" in it })
        } finally { server.stop() }
    }
}
