package payments.zomato.upibind.flows

import android.Manifest
import android.content.Intent
import android.view.View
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

// J46: UPI home. Started as the UPI link starts it (payments kit first, SMS and phone permissions granted), it asks
// gw/upi/v1/home and lists the rows of the answer's sections.
@RunWith(RobolectricTestRunner::class)
class J46Test {
    @Test
    fun upiHomeListsServerRows() {
        val row = """{"layout_config":{"snippet_type":"image_text_snippet_type_43"},"type":"image_text_snippet_type_43","image_text_snippet_type_43":{"items":[{"title":{"text":"Pay Asha Rao"}}]}}"""
        val server = TestServer(mapOf("gw/upi/v1/home" to """{"status":"success","sections":[{"type":"accounts","results":[$row]}]}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            shadowOf(ctx).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            val home = Robolectric.buildActivity(UpiDashboardActivity::class.java, Intent(ctx, UpiDashboardActivity::class.java)).setup().get()
            fun shown(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == "Pay Asha Rao") ||
                (v is android.view.ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it)) })
            assertTrue(TestServer.idleUntil { server.requests.any { "gw/upi/v1/home" in it } && shown(home.window.decorView) })
        } finally {
            server.stop()
        }
    }
}
