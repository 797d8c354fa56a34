/*
 * Opens the restaurant chooser with the photos target and serves one restaurant from the local
 * test server. It then taps that restaurant's row and checks that the started intent names
 * SelectMediaActivity and carries the restaurant's id, 55.
 */
package com.application.zomato.chooserestaurant

import android.content.Intent
import com.application.zomato.app.TestServer
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

// Upload photos, first step: pick the restaurant. A tapped row opens the photo picker for that restaurant.
@RunWith(RobolectricTestRunner::class)
class UploadPhotosTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pickedRestaurantOpensPhotoPicker() {
        TestServer(mapOf("reviewsuggestions.json" to """{"restaurants":[{"restaurant":{"id":55,"name":"Dosa Corner"}}]}""")).routeApp()
        val intent = Intent(app, ChooseRestaurantActivity::class.java)
            .putExtra("target", ChooseRestaurantActivity.Target.TARGET_PHOTOS)
        val choose = Robolectric.buildActivity(ChooseRestaurantActivity::class.java, intent).setup().get()
        val list = choose.binding.recyclerView
        // The wait is for a second child; the one served restaurant is then the last child, which
        // is the row tapped next.
        assertTrue(TestServer.idleUntil { list.childCount > 1 })
        list.getChildAt(list.childCount - 1).performClick()
        val next = shadowOf(choose).nextStartedActivity
        // component!! holds because the started intent names an explicit class.
        assertEquals(SelectMediaActivity::class.java.name, next.component!!.className)
        assertEquals(55, next.getIntExtra("res_id", 0))
    }
}
