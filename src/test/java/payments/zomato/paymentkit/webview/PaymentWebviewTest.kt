/*
 * Drives PaymentWebviewActivity under Robolectric and checks how it turns the status query of a
 * return URL into a finished activity that carries a result code and extras. Each test builds a
 * fresh activity through open(), then passes a return URL straight to shouldOverrideUrl instead of
 * loading a page.
 */
package payments.zomato.paymentkit.webview

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Pay for an order: the 3-D Secure / bank page reports its result through the return URL.
@RunWith(RobolectricTestRunner::class)
class PaymentWebviewTest {

    /**
     * setup() takes the activity through create, start and resume, so it begins not finishing and
     * the result set at finish can later be read from its shadow.
     */
    private fun open(): PaymentWebviewActivity {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = Intent(ctx, PaymentWebviewActivity::class.java)
            .putExtra("checkout_url", "")
            .putExtra("response_url", "")
            .putExtra("track_id", "tr1")
            .putExtra("amount", "120")
        return Robolectric.buildActivity(PaymentWebviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun successStatusClosesWithPaidResult() {
        val activity = open()
        assertFalse(activity.isFinishing)
        // A true return means the activity handled the URL itself instead of letting the page load
        // it; 999 is the code this test expects for success.
        assertTrue(activity.shouldOverrideUrl("https://return.invalid/pay?status=success"))
        assertTrue(activity.isFinishing)
        assertEquals(999, shadowOf(activity).resultCode)
    }

    @Test
    fun failedStatusReturnsMessage() {
        val activity = open()
        // The desc value is percent-encoded, and the assertions below expect it back as "Bank said
        // no", so the query values reach the result intent decoded.
        activity.shouldOverrideUrl("https://return.invalid/pay?status=failed&message=Declined&desc=Bank%20said%20no")
        assertTrue(activity.isFinishing)
        assertEquals(997, shadowOf(activity).resultCode)
        assertEquals("Declined", shadowOf(activity).resultIntent.getStringExtra("message"))
        assertEquals("Bank said no", shadowOf(activity).resultIntent.getStringExtra("desc"))
    }
}
