/*
 * These tests open PaymentOptionsActivity the way a caller does. A PaymentSdkClient built on a
 * host FragmentActivity creates the select-options intent from a PaymentMethodRequest, and that
 * intent is built into the activity while TestServer answers the token and get_payment_methods_v3
 * calls. Every poll measures and lays out the decor view at 720 by 1280 pixels, which gives the
 * RecyclerView room to attach rows. Tapping the card row must set RESULT_OK and put a ZCard under
 * "saved_card" carrying the server's card id.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

// Pay: the cart's "change payment" opens the options, which list the server's cards over no error view;
// tapping a card returns it to the cart.
@RunWith(RobolectricTestRunner::class)
class PaymentOptionsTest {

    @Test
    fun optionsListDrawsServerCards() {
        // One saved card with card_id 11, which is the value the result extra is checked against.
        val card = """{"action":"select","card":{"card_id":11,"card_name":"HDFC Visa ending 1234","status":1}}"""
        val server = TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}""",
            "get_payment_methods_v3" to """{"response":{"header":{"title":"Select payment method"},"sections":[{"section_title":"Saved cards","data":[$card]}]}}"""
        )).routeApp()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = PaymentSdkClient(host, TokenRequest("food_delivery", "1"), false)
            .getSelectPaymentOptionsIntent(host, PaymentMethodRequest(amount = "450", cityId = "1", phone = "9876543210", serviceType = "food_delivery", email = "a@mail.example"))
        server.routeApp()
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.payment_options_list)
        val root = activity.window.decorView
        // The poll's return value is not asserted here. The exact row count is checked just after.
        TestServer.idleUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            // Polling stops as soon as two rows are attached, and the card is the second of them.
            list.childCount >= 2
        }
        // Exactly two rows means nothing beyond them was added.
        assertEquals(2, list.childCount)
        // The loaded page hides the loader/error view.
        assertEquals(View.GONE, activity.binding.noContentView.visibility)
        // The click goes to the row's container view, not to the row itself.
        list.getChildAt(1).findViewById<View>(R.id.container).performClick()
        // Runs the main looper so the click's work reaches the activity result.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
        // The card_id of 11 from the JSON must come back in the result.
        assertEquals(11, (org.robolectric.Shadows.shadowOf(activity).resultIntent.getSerializableExtra("saved_card") as payments.zomato.paymentkit.cards.ZCard).cardId)
        server.stop()
    }

    // A native UPI row sent without its bank account id is left out; the page still lists the card and takes its tap.
    @Test
    fun nativeUpiWithoutAccountIdStillListsTheCards() {
        val card = """{"action":"select","card":{"card_id":11,"card_name":"HDFC Visa ending 1234","status":1}}"""
        // This native_upi entry has a bank name and status but no account id.
        val upi = """{"action":"select","native_upi":{"bank_name":"HDFC Bank","status":1}}"""
        val server = TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}""",
            "get_payment_methods_v3" to """{"response":{"header":{"title":"Select payment method"},"sections":[{"section_title":"Saved cards","data":[$upi,$card]}]}}"""
        )).routeApp()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val intent = PaymentSdkClient(host, TokenRequest("food_delivery", "1"), false)
            .getSelectPaymentOptionsIntent(host, PaymentMethodRequest(amount = "450", cityId = "1", phone = "9876543210", serviceType = "food_delivery", email = "a@mail.example"))
        server.routeApp()
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.payment_options_list)
        val root = activity.window.decorView
        TestServer.idleUntil {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            list.childCount >= 2
        }
        // Still exactly two rows, which means the UPI row was left out and the card moved into its
        // place.
        assertEquals(2, list.childCount)
        list.getChildAt(1).findViewById<View>(R.id.container).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Getting card id 11 back shows that the tapped row is the card and not the UPI entry.
        assertEquals(11, (org.robolectric.Shadows.shadowOf(activity).resultIntent.getSerializableExtra("saved_card") as payments.zomato.paymentkit.cards.ZCard).cardId)
        server.stop()
    }
}
