/*
 * Robolectric tests for the referral screens. Most tests start a TestServer with canned JSON
 * bodies keyed by path text, route the app to it and build the activity. They then poll
 * TestServer.idleUntil until the expected view state appears. Assertions read views directly, and
 * some also check server.requests, the recorded request lines, to confirm which path was called.
 * Tests that open a server inside try stop it in finally, even when an assertion fails. The
 * scratch card detail test needs no server because all its data travels in the intent.
 */
package com.library.zomato.ordering.order.referral

import android.content.Intent
import android.view.View
import com.application.zomato.app.TestServer
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

// Refer friends. The referral code is fetched on open (the older request path) and its share panel is shown.
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun referralCodeIsFetchedAndShown() {
        // Only referralcode.json is answered, and the share message the test later compares comes
        // from this body's referral_message.
        val server = TestServer(mapOf("referralcode.json" to """{"response":{"status":"success","referral_code":"ASHA50",
            "referral_title":"Invite friends","referral_message":"Your friend gets 50 off"}}""")).routeApp()
        val intent = Intent(app, ReferralActivity::class.java).putExtra("share_type", "referral").putExtra("city_id", 1)
        // setup() runs create, start and resume, so whatever the activity does on open has already
        // begun when this returns.
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        // idleUntil returns whether its condition became true before the timeout, and wrapping it
        // in assertTrue turns a timeout into a failure here.
        assertTrue(TestServer.idleUntil { referral.sharePromoContainer.visibility == View.VISIBLE })
        assertEquals("Your friend gets 50 off", referral.shareMessageText.text.toString())
        // Recorded lines carry method and host, e.g. "GET api.foodapp.example/referralcode.json",
        // so this pins both the verb and the path.
        assertTrue(server.requests.any { it.contains("GET api.foodapp.example/referralcode.json") })
    }

    // Scratch cards: the rewards answer's v2_image_text_snippet_type_40 cards show as rows under the header.
    @Test
    fun rewardCardsAreShown() {
        // One card in the shape the rewards answer nests under items; its top title, Card one, is
        // the text the test searches for.
        val card = """{"id":"1","top_container":{"title":{"text":"Card one"}},"bottom_container":{"title":{"text":"You won Rs 50"}}}"""
        // The result names its snippet type in layout_config and carries the items under a key of
        // that same name; only the card text is checked, not the grid layout.
        val server = TestServer(mapOf("gamification_rewards" to """{"status":"success","response":{"header":{"title":{"text":"Your rewards"}},
            "results":[{"layout_config":{"snippet_type":"v2_image_text_snippet_type_40","layout_type":"grid","section_count":2},
            "v2_image_text_snippet_type_40":{"items":[$card]}}]}}""")).routeApp()
        try {
            val page = Robolectric.buildActivity(ReferralScratchCardActivity::class.java, Intent(app, ReferralScratchCardActivity::class.java)).setup().get()
            // Local recursive walk: a ViewGroup contributes its children's texts in order, a
            // TextView its text, and listOfNotNull drops every other view.
            fun texts(v: View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
            // Searches the whole window from decorView with a 5000 ms limit, so the card counts
            // wherever on the page it is drawn.
            assertTrue(TestServer.idleUntil(5000) { "Card one" in texts(page.window.decorView) })
        } finally { server.stop() }
    }

    // Brand referral (zomato://game?type=info): after the collect answer the bottom button keeps spinning, its text never returns.
    @Test
    fun collectButtonLoaderClearsAfterAnswer() {
        // get_info supplies one bottom button whose click action is collect_coupon with postback
        // c1, and game/play answers the collect.
        val server = TestServer(mapOf("game/get_info" to """{"page_data":{"bottom_container":{"buttons":{"items":[{"text":"Collect",
            "click_action":{"type":"collect_coupon","data":{"postback_params":"c1"}}}]}}}}""",
            "game/play" to """{"page_data":{"top_container":{"title":{"text":"Coupon collected"}}}}""")).routeApp()
        try {
            val intent = Intent(app, BrandReferralActivity::class.java).putExtra("init_model", BrandReferralInitModel("info", hashMapOf("type" to "info")))
            val activity = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup().get()
            // The unsafe cast throws if no fragment carries this tag, failing the test on this
            // line.
            val fragment = activity.supportFragmentManager.findFragmentByTag("BrandReferralFragment") as BrandReferralFragment
            // Queried again on every call instead of cached, so each check reads whichever button
            // holds view tag 0 at that moment.
            fun button() = fragment.bottomButtonContainer?.findViewWithTag<ZButton>(0)
            // Waits until the get_info answer is bound and the button reads Collect.
            assertTrue(TestServer.idleUntil { button()?.text?.toString() == "Collect" })
            button()!!.performClick()
            // Confirms the click reached the server before the button is checked.
            assertTrue(TestServer.idleUntil { server.requests.any { "game/play" in it } })
            // Result ignored: this only waits up to 5000 ms for the text, and the assertEquals
            // below then reports the actual text if it never came back.
            TestServer.idleUntil(5000) { button()?.text?.toString() == "Collect" }
            assertEquals("Collect", button()?.text?.toString())
        } finally { server.stop() }
    }

    // Scratch card detail: after a rotation the card must still wait to be scratched, not show revealed.
    @Test
    fun recreatedDetailKeepsScratchOverlay() {
        val snippet = V2ImageTextSnippetDataType40(id = "12", overlayContainer = V2ImageTextSnippetDataType40.OverlayContainerData(ImageData("https://img.example/scratch.png")))
        val data = DetailedScratchCardData(successActionData = ActionItemData("reveal"), snippetData = ScratchSnippetData("v2_image_text_snippet_type_40", snippet))
        val intent = Intent(app, DetailedScratchCardActivity::class.java).putExtra("init_model", DetailedScratchCardActivity.InitModel(null, "test", data))
        // The controller is kept because recreate() replaces the activity, and get() then returns
        // the new instance.
        val controller = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, intent).setup()
        assertEquals(View.VISIBLE, controller.get().binding.overlayContainer.visibility)
        // recreate() destroys the activity and builds a new one from saved state; the overlay must
        // still be VISIBLE on that new instance.
        assertEquals(View.VISIBLE, controller.recreate().get().binding.overlayContainer.visibility)
    }
}
