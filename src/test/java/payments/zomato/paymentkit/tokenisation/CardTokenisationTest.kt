package payments.zomato.paymentkit.tokenisation

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J32 Save cards with network tokenisation.
@RunWith(RobolectricTestRunner::class)
class CardTokenisationTest {

    // Started as DeepLinkRouter.openCardTokenisation starts it; the cards request fails here and
    // the page shows its no-content (retry) view.
    @Test
    fun failedCardListShowsRetry() {
        val ctx = RuntimeEnvironment.getApplication()
        PaymentSdkClient(ctx, TokenRequest("tokenisation", "7"), false).ensureInitialized()
        val intent = Intent(ctx, CardTokenisationActivity::class.java)
            .putExtra("init_data", TokenisationInitData("tokenisation", "7", null, "DeepLinkRouter"))
        val activity = Robolectric.buildActivity(CardTokenisationActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(CardTokenisationActivity.AC_FRAGMENT_TAG)
        assertTrue(fragment is CardTokenisationFragment)
        val page = fragment as CardTokenisationFragment
        val end = System.currentTimeMillis() + 15000
        while (page.noContentView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, page.noContentView.visibility)
    }
}
