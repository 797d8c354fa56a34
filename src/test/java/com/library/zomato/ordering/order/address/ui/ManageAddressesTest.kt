/*
 * Opens UserAddressesActivity with a plain intent and no TestServer routed, and expects the
 * address fetch to fail. It then polls in real time until the no-data container shows, and checks
 * that the address list is hidden.
 */
package com.library.zomato.ordering.order.address.ui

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
class ManageAddressesTest {

    @Test
    fun addressBookWhoseFetchFailsShowsTheNoDataState() {
        val ctx = RuntimeEnvironment.getApplication()
        // As DeepLinkRouter (addressbook) builds it.
        val activity = Robolectric.buildActivity(UserAddressesActivity::class.java,
            Intent(ctx, UserAddressesActivity::class.java)).setup().get()
        val noData = activity.findViewById<View>(R.id.orders_no_data_container)!!

        // Waits up to 15000 ms of wall-clock time, idling the main looper and sleeping 100 ms each
        // round. The assertion below fails if the container never showed.
        val end = System.currentTimeMillis() + 15000
        while (noData.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(100)
        }
        assertEquals(View.VISIBLE, noData.visibility)
        // The list view must be GONE, not merely empty.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycleView)!!.visibility)
    }
}
