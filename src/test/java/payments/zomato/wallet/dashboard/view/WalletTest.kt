/*
 * Runs the wallet dashboard, recharge cart and user-details screens at a fixed 360x800 dp size
 * against a TestServer. Each test starts its activity with a ZWalletAPIData init model, then polls
 * the main looper until views, adapter items or view-model LiveData reflect the server answers.
 * Dashboard tests reach ZWalletDashboardFragment by its tag and inspect its adapter list or
 * RecyclerView children. The refresh test changes the shared route map between requests, so one
 * server can give a second, different answer.
 */
package payments.zomato.wallet.dashboard.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.application.zomato.app.TestServer
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsActivity
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsFragment
import java.util.concurrent.TimeUnit

// Wallet home (zomato://wallet/home) shows the server's balance, page title and the selected category's transactions;
// the recharge cart shows its title bar and amount pills.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class WalletTest {
    @Test
    fun walletHomeShowsTransactions() {
        // Two routes are served: the home page, with a header, one balance snippet and a
        // paging_view_data category marked selected; and the recharge cart, with an
        // enter_amount_snippet holding one +500 pill.
        val server = TestServer(mapOf("zomato_money/home" to """{"status":"success","header":{"title":{"text":"Food Money"}},
            "results":[{"layout_config":{"snippet_type":"image_text_snippet_type_30"},"image_text_snippet_type_30":{"items":[{"title":{"text":"Balance 250.00"}}]}}],
            "paging_view_data":{"title":{"text":"Transactions"},"categories":[{"id":"all","title":{"text":"All"},"is_selected":true,
            "items":[{"id":"t1","title":{"text":"Added money"},"right_title":{"text":"+200"}}]}]}}""",
            "prepaid_wallet/recharge" to """{"status":"success","response":{"header":{"title":{"text":"Add Food Money"}},"results":[{"layout_config":{"snippet_type":"enter_amount_snippet"},
            "enter_amount_snippet":{"text_field":{"hint":{"text":"Amount"}},"collection_items":[{"id":"p1","value":500,"title":{"text":"+500"}}]}}]}}""")).routeApp()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, ZWalletDashboardActivity::class.java).putExtra("init_model", ZWalletAPIData())
            val activity = Robolectric.buildActivity(ZWalletDashboardActivity::class.java, intent).setup().get()
            // Unlike the UPI walk, this one requires a laid-out width; it still collects only
            // TextViews that are shown.
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.width > 0 }?.text?.toString())
            // All five texts must be visible at once: the header, the balance snippet, the paging
            // title, and the selected category's one transaction with its amount.
            val wanted = listOf("Food Money", "Balance 250.00", "Transactions", "Added money", "+200")
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(activity.window.decorView).containsAll(wanted) })
            // The recharge cart (zomato://wallet/add_money_cart) shows its page title in its action bar, its amount field and pills.
            val cart = Robolectric.buildActivity(payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity::class.java,
                Intent(app, payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity::class.java).putExtra("init_model", ZWalletAPIData(initialAmount = 250))).setup().get()
            // The action bar's custom view must hold exactly these two texts in this order, while
            // the +500 pill may appear anywhere in the window.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(cart.supportActionBar!!.customView) == listOf("←", "Add Food Money") && "+500" in texts(cart.window.decorView) })
        } finally { server.stop() }
    }

    // A home list snippet with a header image but no header text still shows its rows, and its bottom separator
    // takes the bottom separator's own colour.
    @Test
    fun walletHomeShowsImageOnlyHeaderListAndBottomSeparatorColour() {
        // The snippet has a header image but no header title, plus a bottom_separator of type line
        // with a red 500 bg_color.
        val server = TestServer(mapOf("zomato_money/home" to """{"status":"success","results":[{"layout_config":{"snippet_type":"image_text_snippet_type_30"},
            "snippet_config":{"bottom_separator":{"type":"line","bg_color":{"type":"red","tint":"500"}}},
            "image_text_snippet_type_30":{"image":{"url":"https://example.com/h.png"},"items":[{"title":{"text":"Balance 250.00"}}]}}]}""")).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletDashboardActivity::class.java).putExtra("init_model", ZWalletAPIData())
            val activity = Robolectric.buildActivity(ZWalletDashboardActivity::class.java, intent).setup().get()
            // The fragment is looked up by the tag "ZWalletDashboardFragment"; the cast fails if
            // it is missing.
            val frag = activity.supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment") as ZWalletDashboardFragment
            // Reads the adapter's current list, or an empty list while the adapter is still null.
            fun items() = frag.adapter?.currentList.orEmpty()
            assertTrue(TestServer.idleUntil(8000) { items().any { it is ImageTextSnippetDataType30 } })
            // single() also requires that exactly one separator item was added, and its colour
            // type must be the bottom separator's "red".
            assertEquals("red", items().filterIsInstance<SnippetConfigSeparatorType>().single().colorData?.type)
        } finally { server.stop() }
    }

    // A pull to refresh whose answer adds an image to a v2_image_text_snippet_type_62 row shows that image.
    @Test
    fun walletHomeRefreshShowsNewRowImage() {
        // The image argument is spliced into the item JSON right after its title: "" leaves the
        // row without an image, while a leading comma plus an image key adds one.
        fun home(image: String) = """{"status":"success","results":[{"layout_config":{"snippet_type":"v2_image_text_snippet_type_62"},
            "v2_image_text_snippet_type_62":{"items":[{"title":{"text":"Food Money card"}$image}]}}]}"""
        // The same mutable map is handed to the server, so the change made at 467 is what later
        // requests receive.
        val routes = mutableMapOf("zomato_money/home" to home(""))
        val server = TestServer(routes).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletDashboardActivity::class.java).putExtra("init_model", ZWalletAPIData())
            val activity = Robolectric.buildActivity(ZWalletDashboardActivity::class.java, intent).setup().get()
            val frag = activity.supportFragmentManager.findFragmentByTag("ZWalletDashboardFragment") as ZWalletDashboardFragment
            // Finds the first V2ImageTextSnippetView among the RecyclerView's attached children
            // and returns its image view, or null before that row is bound.
            fun rowImage(): View? = frag.recyclerView?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
                .filterIsInstance<com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetView>().firstOrNull() }
                ?.findViewById(com.application.zomato.R.id.image)
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); rowImage() != null })
            // The first answer has no image, so the row's image view exists but is hidden.
            assertFalse(rowImage()!!.isVisible)
            routes["zomato_money/home"] = home(""","image":{"url":"https://example.com/card.png","aspect_ratio":1}""")
            // The refresh is started on the view model directly, without a swipe gesture.
            frag.viewModel.onPullToRefresh()
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                // Two home requests show that the refresh went out again, and the row is re-bound
                // with the new image now visible.
                server.requests.count { "zomato_money/home" in it } == 2 && rowImage()?.isVisible == true })
        } finally { server.stop() }
    }

    // When the user-details submit call fails, the progress container is hidden again (loading ends).
    @Test
    fun userDetailsSubmitFailureEndsLoading() {
        // Only the form is routed; prepaid_wallet/add has no entry, and the test expects its
        // submit call to end in the failure path.
        val server = TestServer(mapOf("prepaid_wallet/signup_form" to """{"status":"success","response":{"header_text":{"text":"Your details"},
            "footer_data":{"checkout_button":{"text":"Submit"}},"items":[]}}""")).routeApp()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), ZWalletUserDetailsActivity::class.java).putExtra("init_model", ZWalletAPIData())
            val activity = Robolectric.buildActivity(ZWalletUserDetailsActivity::class.java, intent).setup().get()
            val frag = activity.supportFragmentManager.findFragmentByTag("ZWalletUserDetailsFragment") as ZWalletUserDetailsFragment
            // The bottom button's text comes from footer_data.checkout_button, so seeing "Submit"
            // means the form answer has been applied.
            assertTrue(TestServer.idleUntil(8000) { frag.bottomButton?.text?.toString() == "Submit" })
            frag.bottomButton!!.performClick()
            // The wait ends only once the add request was sent and loadingLD has gone back to
            // false.
            assertTrue(TestServer.idleUntil(8000) { server.requests.any { "prepaid_wallet/add" in it } && frag.viewModel.loadingLD.value == false })
            // The progress container must be hidden again after the failure.
            assertFalse(frag.refreshProgressContainer!!.isVisible)
        } finally { server.stop() }
    }
}
