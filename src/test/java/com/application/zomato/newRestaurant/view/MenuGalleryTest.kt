package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MenuGalleryTest {

    @Test
    fun menuThatCannotBeLoadedShowsTheNoDataView() {
        val ctx = RuntimeEnvironment.getApplication()
        // As DeepLinkRouter.openMenuGallery builds it.
        val intent = Intent(ctx, MenuGallery::class.java).putExtra("type", "menu").putExtra("res_id", 55)
            .putExtra("res_phone", "").putExtra("fromShowNotification", false)
        val activity = Robolectric.buildActivity(MenuGallery::class.java, intent).setup().get()
        val noData = activity.findViewById<View>(R.id.no_data_container)!!

        val end = System.currentTimeMillis() + 15000
        while (noData.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, noData.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_pager_container)!!.visibility)
    }
}
