/*
 * These tests drive LinkWalletActivity against a TestServer that answers the payments SDK token
 * request and, depending on the test, add_wallet and link_wallet. Each test initialises a
 * PaymentSdkClient, calls routeApp again, and only then opens the screen. The screen is given
 * either a LinkWalletModel extra for the link flow or auth_type_otp extras for a payment's OTP
 * page. Results are observed through server.requests, the activity's views and fragment container,
 * and the latest toast.
 */
package payments.zomato.paymentkit.linkpaytm

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.TestServer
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.wallets.LinkWalletFragment

// Link a third-party wallet: Continue is allowed only with a valid email, and sends the OTP request.
@RunWith(RobolectricTestRunner::class)
class LinkWalletTest {

    @Test
    fun continueSendsAddWalletAndShowsOtp() {
        // Two routes are set up: a bearer token reply for the SDK, and an add_wallet reply saying
        // the OTP was sent.
        val server = TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}""",
            "add_wallet" to """{"response":{"status":"success","message":"OTP sent"}}"""
        )).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        // The payment options page that opens this screen runs after the kit is initialised.
        PaymentSdkClient(ctx, TokenRequest("delivery", "1"), false).ensureInitialized()
        server.routeApp()
        // The email starts empty, so whether Continue is enabled depends only on what is typed
        // into the email field.
        val model = LinkWalletModel().apply { walletName = "wallet"; walletType = "wallet"; phone = "9876543210"; email = "" }
        val intent = Intent(ctx, LinkWalletActivity::class.java).putExtra("link_wallet_model", model)
        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, intent).setup().get()
        val views = activity.views
        // "user at mail" has no @, so Continue must stay disabled.
        views.emailField.inputEditText.setText("user at mail")
        assertFalse(views.continueButton.isEnabled)
        views.emailField.inputEditText.setText("user@mail.example")
        assertTrue(views.continueButton.isEnabled)
        views.continueButton.performClick()
        // A form-encoded body turns @ into %40. The add_wallet request must therefore contain
        // "user%40mail.example".
        assertTrue(TestServer.idleUntil { server.requests.any { it.contains("add_wallet") && it.contains("user%40mail.example") } })
        // After Continue, the fragment container must hold LinkWalletFragment, the OTP page.
        assertTrue(activity.fragmentManager.findFragmentById(R.id.renamedfragment_container) is LinkWalletFragment)
        server.stop()
    }

    @Test
    fun linkReplyWithoutWalletShowsTheOtpPageAgain() {
        val server = TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}""",
            "add_wallet" to """{"response":{"status":"success","message":"OTP sent","auth_reference_id":"ar-1"}}""",
            "link_wallet" to """{"response":{"status":"success","message":""}}"""
        )).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        PaymentSdkClient(ctx, TokenRequest("delivery", "1"), false).ensureInitialized()
        server.routeApp()
        // The email is already valid, so Continue can be tapped at once.
        val model = LinkWalletModel().apply { walletName = "wallet"; walletType = "wallet"; phone = "9876543210"; email = "user@mail.example" }
        val intent = Intent(ctx, LinkWalletActivity::class.java).putExtra("link_wallet_model", model)
        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, intent).setup().get()
        activity.views.continueButton.performClick()
        // This is a lambda, so each poll looks up the data container again.
        val data = { activity.findViewById<View>(R.id.renameddata_container) }
        assertTrue(TestServer.idleUntil { data()?.visibility == View.VISIBLE })
        val fragment = activity.fragmentManager.findFragmentById(R.id.renamedfragment_container) as LinkWalletFragment
        // Once a four-digit OTP is typed, the fragment's secondary button must be enabled.
        fragment.otpInputField.editText.setText("4321")
        assertTrue(fragment.secondaryButton.isEnabled)
        fragment.secondaryButton.performClick()
        // The answer carries no wallet, so the screen stays open and shows the OTP page again.
        assertTrue(TestServer.idleUntil { server.requests.any { it.contains("link_wallet") } && data()?.visibility == View.VISIBLE })
        // The progress container must be back to GONE after the link_wallet reply.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.renamedprogress_bar_container).visibility)
        assertFalse(activity.isFinishing)
        server.stop()
    }

    @Test
    fun wrongOtpAnswerShowsAMessageAndKeepsTheScreen() {
        // complete_lazypay_payment has no route, so the OTP confirm is answered with an error (404).
        val server = TestServer(mapOf(
            "get_payments_sdk_token" to """{"response":{"token_type":"Bearer","access_token":"t","expires_in":3600,"status_code":200}}"""
        )).routeApp()
        // The server has only the token route for this test.
        val ctx = RuntimeEnvironment.getApplication()
        PaymentSdkClient(ctx, TokenRequest("delivery", "1"), false).ensureInitialized()
        server.routeApp()
        // The wallet payment's OTP page, as the payment flow opens it.
        val intent = Intent(ctx, LinkWalletActivity::class.java)
            .putExtra("auth_type_otp", true).putExtra("track_id", "tr1").putExtra("otp_message", "Enter the OTP")
        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, intent).setup().get()
        // Running the main looper lets the OTP fragment be attached before it is looked up.
        ShadowLooper.idleMainLooper()
        val fragment = activity.fragmentManager.findFragmentById(R.id.renamedfragment_container) as LinkWalletFragment
        fragment.otpInputField.editText.setText("1234")
        fragment.secondaryButton.performClick()
        // Waits until any toast has been shown.
        assertTrue(TestServer.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        // The typed OTP must appear in the complete_lazypay_payment request as otp=1234.
        assertTrue(server.requests.any { it.contains("complete_lazypay_payment") && it.contains("otp=1234") })
        // The error reply must show the generic payments error string.
        assertEquals(ctx.getString(R.string.payments_generic_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        server.stop()
    }
}
