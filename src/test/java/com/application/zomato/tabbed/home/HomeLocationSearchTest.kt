package com.application.zomato.tabbed.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.TestServer
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.helpers.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// In its own class (the location kept by another test of the JVM would skip the search): signed in with no location,
// Home opens the location search at its search field; typing searches, the picked result is saved and the page closes.
@RunWith(RobolectricTestRunner::class)
class HomeLocationSearchTest {
    @Test
    fun homeWithoutLocationSearchesAndSavesThePick() {
        val place = """"city_id":3,"entity_id":21,"entity_type":"subzone","entity_name":"Koramangala","display_title":"Koramangala","display_subtitle":"Bengaluru""""
        val located = """{"location_id":9021,$place,"entity_latitude":12.93,"entity_longitude":77.62}"""
        val server = TestServer(mapOf("location_search.json" to """{"status":"success","location_suggestions":[{"title":"Search results","data":[{$place}]}]}""",
            "location_geodata" to """{"status":"success","location":$located}""",
            "tabbed/home" to """{"status":"success","location":$located,"tabs":[{"id":"TAB_TYPE_HOME","title":{"text":"Delivery"},"subtabs":[{"title":"Delivery","page_type":"PAGE_SEARCH_V14"}]}]}""")).routeApp()
        try {
            SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "token")
            val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(Robolectric.buildActivity(Splash::class.java).setup().get()).nextStartedActivity).setup().get()
            assertTrue(TestServer.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
            val search = Robolectric.buildActivity(ConsumerLocationSearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            search.onEnterAnimationComplete() // as the system does at the end of the enter transition
            fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            val field = edit(search.findViewById(R.id.select_location_container))
            assertTrue(field?.isShown == true)
            field!!.setText("Kora")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the typing delay
            fun find(v: View, t: String): TextView? = if (v is TextView && v.text.toString() == t) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), t) } }
            assertTrue(TestServer.idleUntil { server.routeApp(); find(search.window.decorView, "Koramangala") != null })
            var row: View = find(search.window.decorView, "Koramangala")!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            // a searched place has no address id: its row's edit action is described as a saved location, not an address
            assertEquals("Select saved location", androidx.databinding.DataBindingUtil.getBinding<com.library.zomato.ordering.databinding.LocationItemLocationBinding>(row)!!.edit.contentDescription)
            row.performClick()
            assertTrue(TestServer.idleUntil { server.routeApp(); search.isFinishing })
            assertEquals(21, LocationController.getLocation()?.entityId)
        } finally { server.stop() }
    }
}
