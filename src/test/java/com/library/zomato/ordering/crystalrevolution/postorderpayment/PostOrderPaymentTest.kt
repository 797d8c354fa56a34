/*
 * Drives PostOrderPaymentActivity against a TestServer built from a map of URL fragments to canned
 * JSON; every request it serves is recorded in server.requests as a string. Each test starts a
 * plain FragmentActivity and waits for PaymentSdkState.appPayments before opening the payment
 * screen. The first test follows the flow through the payment options screen and a saved-card
 * result to the pod/payment request. The second shows the failure sheet directly and checks that
 * its retry button dismisses the sheet but leaves the activity open.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import com.google.gson.Gson
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

// Pay after order: opened from the tracking page's "pay online" action (CrystalActionHandler2) while the app is
// in the foreground (its start fetched the payments token, which builds the payments kit).
@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentTest {

    @Test
    fun picksASavedCardAndSendsThePayment() {
        // Four routes: the payments token, init, the user's default payment (a card with id 11),
        // and the pod/payment reply with order id P-9.
        val server = TestServer(mapOf("get_payments_sdk_token" to """{"response":{"access_token":"pay-1","expires_in":3600}}""",
            "/init" to """{"response":{"status":"success"}}""",
            "get_user_default_payment" to """{"response":{"user_preferred_payment":{"payment_method_id":11,"payment_method_type":"card","status":1,"default_payment_object":{"card":{"card_id":11}}}}}""",
            "pod/payment" to """{"status":"success","order_id":"P-9","payments_hash":"h-9"}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // idleUntil keeps running until the payments kit object exists, so the payment screen is
        // never opened before it is ready.
        TestServer.idleUntil { PaymentSdkState.appPayments != null }
        // Gson builds the extra from JSON: tab 5001, a numeric amount of 120.0, and pay-later data
        // whose amounts are the strings "120".
        val data = Gson().fromJson("""{"tab_id":"5001","amount":120.0,"next_page_data_pay_later":{"amount":"120","amount_plus_zcredits":"120","cart":"{}"}}""", NextPageDataSelectPaymentMethod::class.java)
        val intent = Intent(ctx, PostOrderPaymentActivity::class.java).putExtra("extra_data", data)
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, intent).setup().get()
        // routeApp is called again once the activity is built, before its outgoing requests are
        // awaited.
        server.routeApp()
        // peekNextStartedActivity leaves the started intent queued, so nextStartedActivity below
        // can still take it.
        TestServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val options = shadowOf(activity).nextStartedActivity
        // If no activity was started, options is null, the class name is null, and the assertion
        // fails.
        assertEquals(PaymentOptionsActivity::class.java.name, options?.component?.className)
        // Returns RESULT_OK with a saved card whose id is 11, the same id as the default payment
        // route.
        shadowOf(activity).receiveResult(options, Activity.RESULT_OK, Intent().putExtra("saved_card", ZCard().apply { cardId = 11 }))
        // the place-order sheet counts down (4 s) before the payment goes out
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); server.requests.any { "pod/payment" in it } }
        // The wait above moves the main looper forward 200 ms per pass, so the 4 s countdown needs
        // about 20 passes. The server is stopped only once a pod/payment request has been
        // recorded.
        server.stop()
        // The request is URL-encoded, with %22 for a quote and %3A for a colon. The two fragments
        // therefore match "payment_method_id":"11 and "amount":"120: the chosen card and the
        // amount as strings.
        assertTrue(server.requests.any { "pod/payment" in it && "payment_method_id%22%3A%2211" in it && "amount%22%3A%22120" in it })
    }

    @Test
    fun retryOnTheFailureSheetKeepsThePaymentOpen() {
        // Only the token and init routes are given; there is no payment route, since no payment
        // request is made.
        val server = TestServer(mapOf("get_payments_sdk_token" to """{"response":{"access_token":"pay-1","expires_in":3600}}""",
            "/init" to """{"response":{"status":"success"}}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        TestServer.idleUntil { PaymentSdkState.appPayments != null }
        val data = Gson().fromJson("""{"tab_id":"5001","amount":120.0}""", NextPageDataSelectPaymentMethod::class.java)
        val activity = Robolectric.buildActivity(PostOrderPaymentActivity::class.java, Intent(ctx, PostOrderPaymentActivity::class.java).putExtra("extra_data", data)).setup().get()
        // The failure state is reached by calling showBottomSheet directly, not through a failed
        // request.
        activity.showBottomSheet(PostOrderBottomSheetInitModel(bottomSheetState = BottomSheetState.TYPE_SHOW_FAILURE))
        // Idling runs the fragment transaction, so the sheet is attached and has a view before it
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the tag is missing or names another fragment type.
        val sheet = activity.supportFragmentManager.findFragmentByTag("PostOrderPaymentBottomSheet") as PostOrderPaymentBottomSheet
        sheet.requireView().findViewById<android.view.View>(com.application.zomato.R.id.btn_retry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        // The sheet counts as dismissed whether its removal is still in progress or it is already
        // detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        // The activity must stay open, so the payment can be tried again.
        assertTrue(!activity.isFinishing)
    }
}
