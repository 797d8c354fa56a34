package payments.zomato.upibind.flows

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// J46: UPI home. Started as the UPI link starts it (payments kit first), with the SMS and phone permissions allowed,
// it asks for the UPI home page and shows its title and sections.
@RunWith(RobolectricTestRunner::class)
class J46Test {
    @Test
    fun upiHomeShowsServerPage() {
        val server = TestServer(mapOf("gw/upi/v1/home" to """{"status":"success","header_data":{"title":{"text":"UPI payments"}},"sections":[{"type":"accounts",
            "results":[{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Link your bank account"}}}]}]}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            shadowOf(ctx).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            val home = Robolectric.buildActivity(UpiDashboardActivity::class.java, Intent(ctx, UpiDashboardActivity::class.java)).setup().get()
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 }?.text?.toString())
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts(home.window.decorView).containsAll(listOf("UPI payments", "Link your bank account")) })
        } finally { server.stop() }
    }
}
