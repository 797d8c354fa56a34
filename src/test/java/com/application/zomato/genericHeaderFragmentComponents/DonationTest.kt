/*
 * Robolectric tests drive the donation home and cart screens against canned TestServer answers,
 * keyed by path strings, and read back what they render. Each test builds the activity, then calls
 * routeApp and idles the main looper repeatedly until an expected string appears in the view tree
 * or a deadline passes. The private texts helper flattens a view tree into visible, non-empty
 * TextView strings in child order, and the assertions compare those as exact lists. The cart tests
 * also read the cart's DialogFragment sheet by tag and check the server's recorded request URLs.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The donation home (zomato://feeding_india/home) opens (one renderer per data type) and shows its answer; the donation cart shows its answer, with the donor's fields.
@RunWith(RobolectricTestRunner::class)
class DonationTest {
    @Test
    fun donationHomeAndCartShowTheirAnswers() {
        // The answer holds one text_snippet_type_2 result with a title and a subtitle1; routeApp
        // is called once here and again on each polling pass below.
        val answers = TestServer(mapOf("v2/feedingindia/homepage" to """{"results":[{"layout_config":{"snippet_type":"text_snippet_type_2"},
            "text_snippet_type_2":{"title":{"text":"Donate a meal"},"subtitle1":{"text":"Rs 25 feeds a child"}}}]}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedingIndiaHomeActivity::class.java)
        // setup() drives the activity through create, start and resume before polling begins.
        val activity = Robolectric.buildActivity(FeedingIndiaHomeActivity::class.java, intent).setup().get()
        // Wall-clock deadline of 10 s; each pass idles the main looper and sleeps 50 ms, so the
        // loop runs at most about 200 times and stops early once the title is on screen.
        val end = System.currentTimeMillis() + 10_000
        while ("Donate a meal" !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        // texts lists strings in child-index order of the view tree, so the subtitle coming first
        // reflects the rendered layout's order, not the JSON's; any extra visible text also fails
        // this exact match.
        assertEquals(listOf("Rs 25 feeds a child", "Donate a meal"), texts(activity.window.decorView))
        // The donation cart (zomato://feeding_india/cart?amount=100) shows its answer in its sheet.
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid"); com.zomato.commons.helpers.SharedPrefs.putString("access_token", "t")
        val cartAnswers = TestServer(mapOf("feedingindia/get_cart" to """{"response":{"sections":["donation_details","donation_information"],
            "donation_details":{"title":{"text":"Your details"},"items":[{"post_key":"name","text_field":{"id":"name","hint":{"text":"Full name"}}}]},
            "donation_information":{"items":[{"title":{"text":"You get an 80G tax receipt"}}]}}}""")).routeApp()
        // The amount entry in this map is what the request check below looks for as amount=100.
        val model = com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel(hashMapOf("amount" to "100"))
        val cart = Robolectric.buildActivity(com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity::class.java,
            com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get()
        // A lambda, so each call looks the fragment up again and reads its current dialog window;
        // the casts and !! throw if the fragment is absent, is not a DialogFragment, or has no
        // dialog.
        val sheet = { (cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        TestServer.idleUntil(10_000) { cartAnswers.routeApp(); "You get an 80G tax receipt" in texts(sheet()) }
        assertEquals(listOf("Your details", "You get an 80G tax receipt"), texts(sheet()))
        // The answer has one item with a text_field, so exactly one EditText should be among the
        // sheet's touchable views.
        assertEquals(1, sheet().let { v -> (v as ViewGroup).touchables.count { it is android.widget.EditText } })
        assertEquals(true, cartAnswers.requests.any { "feedingindia/get_cart" in it && "amount=100" in it })
        // A failed payment (an order without a payment hash) offers, as its second button, to retry with another method.
        val helper = com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentHelperImpl(java.lang.ref.WeakReference(cart),
            com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartRepositoryImpl(com.library.zomato.commonskit.NetworkHelper.createService(com.application.zomato.feedingindia.FeedingIndiaCartApi::class.java)))
        helper.showPaymentFailure("Thank you", null)
        // Runs pending main-thread work before paymentFailureLD is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Retry with a different payment method", helper.paymentFailureLD.value?.tryAgainText)
    }

    // The donation cart (zomato://feeding_india/cart?amount=100) whose first get_cart answer has no "response" kept spinning, with no "Try again".
    @Test
    fun cartWithNoAnswerOffersTryAgain() {
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid"); com.zomato.commons.helpers.SharedPrefs.putString("access_token", "t")
        val answers = TestServer(mapOf("feedingindia/get_cart" to "{}")).routeApp()
        val model = com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel(hashMapOf("amount" to "100"))
        val cart = Robolectric.buildActivity(com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity::class.java,
            com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity.createIntent(RuntimeEnvironment.getApplication(), model)).setup().get()
        val sheet = { (cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        // Each check calls routeApp and re-reads the sheet through the lambda.
        TestServer.idleUntil(10_000) { answers.routeApp(); "Try again" in texts(sheet()) }
        assertEquals(true, answers.requests.any { "feedingindia/get_cart" in it })
        // The message is the sheet's current text list, so a failure shows what was on screen
        // instead of Try again.
        assertEquals(texts(sheet()).toString(), true, "Try again" in texts(sheet()))
    }

    /**
     * Depth-first walk: a ViewGroup contributes its children's strings in index order, a TextView
     * contributes its text only when shown and non-empty, and any other view contributes nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
