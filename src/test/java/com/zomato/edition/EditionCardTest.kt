/*
 * Resolves edition deep links through EditionIntentRouter and takes the last intent in the list as
 * the screen to open. Each screen is then checked against canned page answers from a TestServer.
 * Before a networked screen is built, a bare Activity is set up, the looper idles 1.5 s, and
 * routeApp is called again both before and after the build. Waits use idleUntil on visible text
 * found by shows. Native graphics mode lets the layout check measure real text widths.
 */
package com.zomato.edition

import android.net.Uri
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.library.editiontsp.paybill.EditionPayBillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Edition card deep links (zomato://edition/<path>) open their card screens, which request their page and list it.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
class EditionCardTest {
    @Test
    fun payBillLinkRequestsAndListsThePayBillPage() {
        // A single text row: the title "Amount due" with the amount as its first subtitle.
        val row = """{"type":"text_snippet_type_1","text_snippet_type_1":{"title":{"text":"Amount due"},"subtitle1":{"text":"₹2,450"}}}"""
        val server = TestServer(mapOf("paybill/page" to """{"status":"success","items":[$row]}""")).routeApp()
        try {
            // !! fails the test if the router resolves nothing. The screen to open is the last
            // intent returned.
            val intent = EditionIntentRouter.resolveDeepLinkIntents(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/pay_bill"))!!.last()
            assertEquals(EditionPayBillActivity::class.java.name, intent.component?.className)
            Robolectric.buildActivity(android.app.Activity::class.java).setup() // the app's first screen starts its kits
            // A condition that is never true idles for the full 1.5 s.
            TestServer.idleUntil(1500) { false }
            server.routeApp()
            val page = Robolectric.buildActivity(EditionPayBillActivity::class.java, intent).setup().get()
            server.routeApp()
            // Must be a POST (the space after it is part of the match) to the gateway's paybill
            // path.
            assertTrue(TestServer.idleUntil(8000) { server.requests.any { it.startsWith("POST ") && "gw/edition/v1/paybill/page" in it } })
            // Each poll idles the main looper 50 ms. Both the title and the amount must be shown.
            assertTrue(TestServer.idleUntil(5000) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); shows(page.window.decorView, "Amount due") } && shows(page.window.decorView, "₹2,450"))
            // The checkout's action text starts after its subtitle, not over it.
            page.window.decorView.run { measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 1280) }
            // The explicit measure and layout at exactly 720 by 1280 give the views real
            // positions. The action text's left edge must not fall before the subtitle's right
            // edge.
            assertTrue(page.findViewById<android.view.View>(R.id.tv_action_text).left >= page.findViewById<android.view.View>(R.id.tv_checkout_subtitle).right)
        } finally { server.stop() }
    }

    @Test
    fun payBillOtherAmountLeftAtADotCanBeChosenAgain() {
        // Two radio options: the total, selected by default, and an editable "Other amount" with
        // no amount given.
        val options = """{"type":"radio_button_snippet_type_2","radio_button_snippet_type_2":{"items":[""" +
            """{"id":"total","title":{"text":"Total due"},"subtitle":{"value_text":{"text":"₹2,450"}},"default_selected":true},""" +
            """{"id":"other","title":{"text":"Other amount"},"is_editable":true}]}}"""
        val server = TestServer(mapOf("paybill/page" to """{"status":"success","items":[$options]}""")).routeApp()
        try {
            val intent = EditionIntentRouter.resolveDeepLinkIntents(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/pay_bill"))!!.last()
            Robolectric.buildActivity(android.app.Activity::class.java).setup() // the app's first screen starts its kits
            TestServer.idleUntil(1500) { false }
            server.routeApp()
            val page = Robolectric.buildActivity(EditionPayBillActivity::class.java, intent).setup().get()
            server.routeApp()
            // Looks the view up afresh on every call instead of keeping a reference. Each step
            // then acts on whatever view currently shows that title.
            fun option(title: String): com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View? =
                find(page.window.decorView) { it is com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View && shows(it, title) }
                    as com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View?
            fun settle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            // settle idles 300 ms on each poll, until the options are listed.
            assertTrue(TestServer.idleUntil(8000) { settle(); option("Other amount") != null })
            option("Other amount")!!.radioButton.performClick()
            settle()
            // The user types a lone decimal point, switches to the total, then back to the other amount.
            option("Other amount")!!.inputField.editText.setText(".")
            // Switching to the total leaves the other amount's field holding only ".".
            option("Total due")!!.radioButton.performClick()
            settle()
            option("Other amount")!!.radioButton.performClick()
            settle()
            // Returning to the other amount must leave its radio button checked.
            assertTrue(option("Other amount")!!.radioButton.isChecked)
        } finally { server.stop() }
    }

    /**
     * Depth-first, testing each parent before its children. Returns the first view that passes, or
     * null if none does.
     */
    private fun find(v: android.view.View, test: (android.view.View) -> Boolean): android.view.View? = if (test(v)) v else
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    @Test
    fun kycWebViewLinkWithAFractionalPopupDurationOpensWithoutTheDuration() {
        // popup_duration is fractional here. The link still has to resolve to the KYC web view.
        val intent = EditionIntentRouter.resolveDeepLinkIntents(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/kyc_web_view?title=KYC&popup_duration=2.5"))!!.last()
        assertEquals(com.zomato.edition.kycwebview.EditionKYCWebViewActivity::class.java.name, intent.component?.className)
        // The extra is absent altogether, not carried as a cut-down value.
        assertFalse(intent.hasExtra("popup_duration"))
    }

    @Test
    fun additionalFormShowsItsPageAgainAfterRotation() {
        // The form page answer gives a footer text and a submit button text.
        val server = TestServer(mapOf("ckyc/page" to """{"status":"success","footer":{"text":"Details stay with the bank"},"submit":{"text":"Continue"}}""")).routeApp()
        try {
            val intent = EditionIntentRouter.resolveDeepLinkIntents(RuntimeEnvironment.getApplication(), Uri.parse("zomato://edition/form?type=additional"))!!.last()
            Robolectric.buildActivity(android.app.Activity::class.java).setup() // the app's first screen starts its kits
            TestServer.idleUntil(1500) { false }
            server.routeApp()
            val form = Robolectric.buildActivity(com.zomato.edition.form.views.EditionFormActivity::class.java, intent).setup()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { shows(form.get().window.decorView, "Details stay with the bank") })
            // recreate() destroys and rebuilds the activity as rotation does. Both texts must be
            // shown again after it.
            form.recreate()
            assertTrue(TestServer.idleUntil(8000) { shows(form.get().window.decorView, "Details stay with the bank") && shows(form.get().window.decorView, "Continue") })
        } finally { server.stop() }
    }

    /**
     * Unlike a bare text match, this also requires isShown, so hidden or detached TextViews never
     * count.
     */
    private fun shows(v: android.view.View, text: String): Boolean = (v is android.widget.TextView && v.isShown && v.text.toString() == text) ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) })
}
