/*
 * Starts QrCaptureActivity against a TestServer that answers the scan page and validate-vpa. It
 * waits for the page title from the first answer, feeds one barcode straight to onBarcodeUpdated,
 * and checks two results: the validate-vpa request carries the scanned payee address, and the
 * deeplink in its answer becomes the next started activity.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.google.android.gms.vision.barcode.Barcode
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Scan and pay: the scan page shows its title from the answer; a scanned UPI QR code (handed over as the
// detector's tracker hands it) is sent to validate-vpa, and the answer's deep link opens the next screen.
@RunWith(RobolectricTestRunner::class)
class UpiScanAndPayTest {
    @Test
    fun scannedQrIsValidatedAndOpensItsLink() {
        val server = TestServer(mapOf("gw/upi/v1/scan-pay-page" to """{"status":"success","response":{"header_data":{"title":{"text":"Scan any QR code"}}}}""",
            "gw/upi/v1/validate-vpa" to """{"status":"success","response":{"response_action":{"type":"deeplink","deeplink":{"url":"zomato://upi/pay?vpa=asha"}}}}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            // key_map is passed as a HashMap holding device_id.
            val intent = Intent(ctx, QrCaptureActivity::class.java).putExtra("key_map", hashMapOf("device_id" to "d1"))
            val scan = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get()
            assertTrue(TestServer.idleUntil(8000) { scan.findViewById<TextView>(R.id.pageTitle).text.toString() == "Scan any QR code" })
            scan.onBarcodeUpdated(Barcode().apply { displayValue = "upi://pay?pa=asha@zpay&pn=Asha" })
            // peekNextStartedActivity reads the queued start without consuming it, and its data
            // must equal the deeplink url from the validate-vpa answer.
            assertTrue(TestServer.idleUntil(8000) { shadowOf(scan).peekNextStartedActivity()?.data?.toString() == "zomato://upi/pay?vpa=asha" })
            // The request body must hold scanned_data set to the pa value alone, not the whole
            // scanned URI.
            assertTrue(server.requests.any { "validate-vpa" in it && "\"scanned_data\":\"asha@zpay\"" in it })
        } finally { server.stop() }
    }
}
