package payments.zomato.upibind.flows

import android.content.Intent
import com.application.zomato.R
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J46: UPI home. Started as the UPI link starts it (payments kit first), it shows the manage page in its container.
@RunWith(RobolectricTestRunner::class)
class J46Test {
    @Test
    fun upiHomeShowsManagePage() {
        val ctx = RuntimeEnvironment.getApplication()
        PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
        val home = Robolectric.buildActivity(UpiDashboardActivity::class.java, Intent(ctx, UpiDashboardActivity::class.java)).setup().get()
        val manage = home.supportFragmentManager.findFragmentByTag("ManageParentFragment")!!
        assertEquals(home.findViewById<android.view.View>(R.id.fragment_container), manage.requireView().parent)
    }
}
