package payments.zomato.paymentkit.linkpaytm

import android.content.Intent
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J33 Link a third-party wallet: Continue is allowed only with a valid email and a phone.
@RunWith(RobolectricTestRunner::class)
class LinkWalletTest {

    @Test
    fun invalidEmailDisablesContinue() {
        val ctx = RuntimeEnvironment.getApplication()
        // The payment options page that opens this screen runs after the kit is initialised.
        PaymentSdkClient(ctx, TokenRequest("delivery", "1"), false).ensureInitialized()
        val model = LinkWalletModel().apply { walletName = "wallet"; walletType = "wallet"; phone = "9876543210"; email = "" }
        val intent = Intent(ctx, LinkWalletActivity::class.java).putExtra("link_wallet_model", model)
        val activity = Robolectric.buildActivity(LinkWalletActivity::class.java, intent).setup().get()
        val views = activity.views
        assertFalse(views.continueButton.isEnabled)
        views.emailField.inputEditText.setText("user@mail.example")
        assertTrue(views.continueButton.isEnabled)
        views.emailField.inputEditText.setText("user at mail")
        assertFalse(views.continueButton.isEnabled)
    }
}
