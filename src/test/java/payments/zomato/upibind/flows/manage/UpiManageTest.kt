/*
 * Opens ManageParentActivity from a upi/manage deep link against a TestServer and checks two
 * things. First, the manage answer's account row shows and a click on it sends the mandates
 * request named in its button action. Second, recreating the activity leaves exactly one
 * ManageParentFragment. Both tests grant the SMS and phone permissions, initialize
 * PaymentSdkClient and route the app to the server before starting the page.
 */
package payments.zomato.upibind.flows.manage

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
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
import org.robolectric.shadows.ShadowLooper
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import java.util.concurrent.TimeUnit

// UPI manage page, opened as the upi/manage link opens it: it shows the rows of its gw/upi/v1/manage answer
// (a v3_image_text_snippet_type_27 account row), and a tap on the row runs its button's action (the mandates request).
@RunWith(RobolectricTestRunner::class)
class UpiManageTest {
    @Test
    fun manageRowsShowAndRowActs() {
        // The row's right_button carries an open_active_mandates click action whose url is
        // gw/upi/v1/mandates; that path is not routed, and the test only checks that it was
        // requested.
        val server = TestServer(mapOf("gw/upi/v1/manage" to """{"status":"success","results":[{"layout_config":{"snippet_type":"v3_image_text_snippet_type_27"},
            "v3_image_text_snippet_type_27":{"items":[{"title":{"text":"Dosa Bank 1234"},"right_button":{"text":"Autopay",
            "click_action":{"type":"open_active_mandates","open_active_mandates":{"url":"gw/upi/v1/mandates"}}}}]}}]}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            shadowOf(ctx).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            val page = Robolectric.buildActivity(ManageParentActivity::class.java,
                ManageParentActivity.createIntent(ctx, null, "zomato://upi/manage?flow_type=INTENT")).setup().get()
            // Keeps only shown, laid-out TextViews whose text is exactly the account title.
            fun rows(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.height > 0 && it.text.toString() == "Dosa Bank 1234" })
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); rows(page.window.decorView).isNotEmpty() })
            var row: View = rows(page.window.decorView).first()
            // The click listener sits on an ancestor of the title text, so the walk climbs parents
            // until it reaches the first view that has one.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            // Success only needs the mandates path to appear among the recorded requests; the
            // answer to it is not checked.
            assertTrue(TestServer.idleUntil(5000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); server.requests.any { "gw/upi/v1/mandates" in it } })
        } finally { server.stop() }
    }

    // Turning the phone keeps the manage page: the page the activity gets back is kept, not added a second time.
    @Test
    fun manageSurvivesRecreation() {
        // An empty results list is enough, because only the fragment count matters here.
        val server = TestServer(mapOf("gw/upi/v1/manage" to """{"status":"success","results":[]}""")).routeApp()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            shadowOf(ctx).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
            PaymentSdkClient(ctx, TokenRequest("upi", "7"), false).ensureInitialized()
            server.routeApp()
            val page = Robolectric.buildActivity(ManageParentActivity::class.java,
                ManageParentActivity.createIntent(ctx, null, "zomato://upi/manage?flow_type=INTENT")).setup()
            // recreate() destroys the activity and builds a new one from its saved state, and the
            // fragment manager restores the fragments it held.
            page.recreate()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // Exactly one means the rebuilt activity did not add a fresh ManageParentFragment on
            // top of the restored one.
            assertEquals(1, page.get().supportFragmentManager.fragments.count { it is ManageParentFragment })
        } finally { server.stop() }
    }
}
