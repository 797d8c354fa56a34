package com.library.zomato.ordering.order.referral

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

// J49: refer friends. The referral code is fetched on open; when that fails the screen shows its
// no-content view instead of the share panel.
@RunWith(RobolectricTestRunner::class)
class J49Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedReferralFetchShowsNoContent() {
        val intent = Intent(app, ReferralActivity::class.java).putExtra("share_type", "referral").putExtra("city_id", 1)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (referral.noContentView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, referral.noContentView.visibility)
        assertEquals(View.GONE, referral.sharePromoContainer.visibility)
    }
}
