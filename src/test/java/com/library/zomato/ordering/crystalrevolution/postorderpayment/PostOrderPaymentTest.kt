package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.content.Intent
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

// J35 Pay after order: opened from the tracking page's "pay online" action (CrystalActionHandler2).
@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentTest {

    private fun open(): PostOrderPaymentActivity {
        val ctx = RuntimeEnvironment.getApplication()
        // The order being tracked was paid through the app's payments client.
        PaymentSdkClient(ctx, TokenRequest("delivery", "1"), false).ensureInitialized()
        val data = NextPageDataSelectPaymentMethod().apply { tabId = "5001"; amount = 120.0 }
        val intent = Intent(ctx, PostOrderPaymentActivity::class.java).putExtra("extra_data", data)
        return Robolectric.buildActivity(PostOrderPaymentActivity::class.java, intent).setup().get()
    }

    // Closing the payment sheet hands RESULT_OK back to the tracking page.
    @Test
    fun dismissingTheSheetReturnsToTracking() {
        val activity = open()
        assertFalse(activity.isFinishing)
        activity.onSheetDismissed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
