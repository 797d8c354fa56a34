package com.application.zomato.review.display.view

import android.content.Intent
import com.application.zomato.app.TestServer
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J51: read a restaurant's reviews. The screen shows its title toolbar and asks for the restaurant's reviews once.
@RunWith(RobolectricTestRunner::class)
class J51Test {
    @Test
    fun reviewsScreenRequestsRestaurantReviews() {
        val server = TestServer(mapOf("search/reviews.json" to """{"has_more":false,"results":[]}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewDisplayActivity::class.java).putExtra("res_id", 55)
        val reviews = Robolectric.buildActivity(ReviewDisplayActivity::class.java, intent).setup().get()
        assertTrue(reviews.supportActionBar!!.customView is ZToolBar)
        assertTrue(TestServer.idleUntil(5000) { server.requests.any { it.contains("search/reviews.json?res_id=55") } })
        TestServer.idleUntil(1000) { false }
        assertTrue(server.requests.count { it.contains("search/reviews.json") } == 1)
    }
}
