package com.library.zomato.ordering.order.history

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J36 Order history.
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    // Opened with the extras DeepLinkRouter.openOrderHistory builds for ?type=favorites; the
    // history request fails here and the page shows its empty (retry) state.
    @Test
    fun favouritesHistoryShowsEmptyStateOnFailure() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, OrderHistoryActivity::class.java)
            .putExtra("order_history_type", OrderHistoryType.FAVORITES)
            .putExtra("extra_top_padding", false)
            .putExtra("KEY_DISABLE_PAGE_HEADER", false)
        val activity = Robolectric.buildActivity(OrderHistoryActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is OrderHistoryFragment)
        assertEquals(OrderHistoryType.FAVORITES, fragment!!.arguments?.getSerializable("order_history_type"))
        val empty = (fragment as OrderHistoryFragment).viewHolder!!.emptyStatesView.container
        val end = System.currentTimeMillis() + 15000
        while (empty.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
