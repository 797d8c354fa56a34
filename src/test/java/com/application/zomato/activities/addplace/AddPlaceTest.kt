/*
 * Drives the add-place and added-places screens under Robolectric. Each test builds the real
 * activity, clicks its views and reads the intents it started through shadowOf. Network calls are
 * answered by a local TestServer holding canned JSON, and the tests poll the main looper with
 * TestServer.idleUntil until the answer has been handled. The location step is faked by handing
 * the add screen a result for the search activity it started, and the search screen itself is
 * built from that same intent.
 */
package com.application.zomato.activities.addplace

import android.app.Activity
import android.content.Intent
import com.zomato.commons.ZLatLng
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.searchplace.SearchPlaceActivity
import com.zomato.ui.android.nitro.actionviews.ZActionView

// Add a place. Submit needs a name and a picked location; it posts the suggestion and opens the new place.
@RunWith(RobolectricTestRunner::class)
class AddPlaceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun submitNeedsNameAndPickedLocation() {
        val add = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        add.infoForm.suggestNameEt.setText("Corner Cafe")
        // With only a name typed, submit stays disabled; it turns on once a picked location comes
        // back below.
        assertFalse(add.submitButton.isEnabled)
        add.infoForm.locationContainer.performClick()
        // The location row starts the search screen for a result. The fake answer is delivered
        // against that same intent so its request code matches, and it carries an address and a
        // ZLatLng.
        val search = shadowOf(add).nextStartedActivityForResult
        val picked = Intent().putExtra("address", "12 Main Street").putExtra("latlng", ZLatLng(12.5, 77.25))
        shadowOf(add).receiveResult(search.intent, Activity.RESULT_OK, picked)
        assertTrue(add.submitButton.isEnabled)
        // ZLatLng(12.5, 77.25) is stored as the text "12.5,77.25": latitude first, then a comma
        // with no space.
        assertTrue(add.coordinates == "12.5,77.25")
        // The clients are rewired after the activity is set up, so clients built during its
        // creation are caught too.
        val server = com.application.zomato.app.TestServer(mapOf("suggest_restaurant_v2.json" to
            """{"response":{"status":"success","message":"Thanks","res_id":901}}""")).routeApp()
        add.submitButton.performClick()
        var next: Intent? = null
        // nextStartedActivity hands out each started intent only once, so the poll keeps just the
        // one carrying res_id and passes over any other intent started in between.
        assertTrue(com.application.zomato.app.TestServer.idleUntil {
            shadowOf(add).nextStartedActivity?.takeIf { it.hasExtra("res_id") }?.let { next = it }; next != null })
        assertTrue(next!!.getIntExtra("res_id", 0) == 901)
        // Request lines are recorded URL-encoded, so the space in the name reads %20 and the comma
        // in the coordinates reads %2C.
        assertTrue(server.requests.any { it.contains("restaurant_name=Corner%20Cafe") && it.contains("coordinates=12.5%2C77.25") })
    }

    @Test
    fun placeSearchShowsItsCurrentLocationRow() {
        val add = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        add.infoForm.locationContainer.performClick()
        val intent = shadowOf(add).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchPlaceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Searches depth-first for the first RecyclerView under the given view, returning null if
        // there is none.
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(search.window.decorView)!!
        // Position 0 of the search list is expected to be the current-location action row.
        assertTrue(list.getChildAt(0) is ZActionView)
    }

    // The places the user added open as a list; a place opens its restaurant, and one with no restaurant yet does nothing.
    @Test
    fun addedPlacesListOpensTheirRestaurants() {
        // Two listings are served: the "Live" one carries res_details with id 901, and the "In
        // review" one has no res_details at all.
        val server = com.application.zomato.app.TestServer(mapOf("user_added_listings.json" to """{"response":{"status":"success","response":[
            {"status_text":"Live","date_added":"1 May","res_details":{"id":901,"name":"Corner Cafe"}},{"status_text":"In review","date_added":"2 May"}]}}""")).routeApp()
        val added = Robolectric.buildActivity(com.application.zomato.activities.addedplaces.AddedPlacesActivity::class.java).setup().get()
        // This second call wires in clients built while the listings screen was being set up,
        // which the first call could not reach.
        server.routeApp()
        val list = added.layoutHolder.recyclerView
        // Two listings give three items, one more than the places, so the places sit at children 1
        // and 2.
        assertTrue(com.application.zomato.app.TestServer.idleUntil { list.adapter?.itemCount == 3 })
        // Measuring and laying the list out by hand at 1080x2000 makes it bind child views that
        // can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(2).performClick()
        // Child 2 is the listing without res_details, so tapping it starts no activity.
        assertTrue(shadowOf(added).nextStartedActivity == null)
        list.getChildAt(1).performClick()
        assertTrue(shadowOf(added).nextStartedActivity.getIntExtra("res_id", 0) == 901)
        server.stop()
    }
}
