package com.library.zomato.ordering.newpromos.view

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J30 Promos and offers.
@RunWith(RobolectricTestRunner::class)
class PromosTest {

    // The cart's promo row opens the promo wall (extras as MenuCartNavigatorImpl puts them);
    // the promo request fails here and the page shows its "no promos" state.
    @Test
    fun failedPromoWallShowsNoPromos() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, PromoActivity::class.java)
            .putExtra("PROMO_INIT_RES_ID", 18)
            .putExtra("PROMO_INIT_PAYMENT_MODE", "delivery")
            .putExtra("PROMO_INIT_POSTBACK_PARAMS", "")
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        val noPromos = activity.findViewById<View>(R.id.no_promos)!!
        val end = System.currentTimeMillis() + 15000
        while (noPromos.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, noPromos.visibility)
        assertEquals(View.GONE, activity.promoRecyclerView.visibility)
    }
}
