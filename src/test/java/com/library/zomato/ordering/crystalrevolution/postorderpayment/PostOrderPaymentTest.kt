package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

// J35 Pay after order: opened from the tracking page's "pay online" action (CrystalActionHandler2) while the app is
// in the foreground (its start fetched the payments token, which builds the payments kit).
@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentTest {

    @Test
    fun asksForTheDefaultMethodAndOpensThePaymentOptions() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val server = TestServer(mapOf("get_payments_sdk_token" to """{"response":{"access_token":"pay-1","expires_in":3600}}""",
            "/init" to """{"response":{"status":"success"}}""",
            "get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_id":11,"payment_method_type":"card","status":1}}}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        TestServer.idleUntil { PaymentSdkState.appPayments != null }
        val data = NextPageDataSelectPaymentMethod().apply { tabId = "5001"; amount = 120.0 }
        val intent = Intent(ctx, PostOrderPaymentActivity::class.java).putExtra("extra_data", data)
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        server.stop()
        assertTrue(server.requests.any { "get_user_default_payment" in it })
        assertEquals(PaymentOptionsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
