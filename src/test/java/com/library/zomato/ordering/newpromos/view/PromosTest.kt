/*
 * Opens the promo wall (PromoActivity) directly with intent extras and serves a canned order/promo
 * answer from a TestServer. Both tests wait for the coupon's APPLY label to appear. One test
 * clicks APPLY and checks that the activity finishes with RESULT_OK and the coupon code in the
 * promocode extra. The other gives a results entry that lacks a snippet type and checks that APPLY
 * still shows. all flattens the view tree for these searches.
 */
package com.library.zomato.ordering.newpromos.view

import android.content.Intent
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Promos and offers.
@RunWith(RobolectricTestRunner::class)
class PromosTest {

    // The cart's promo row opens the promo wall (extras as MenuCartNavigatorImpl puts them): the wall lists the
    // server's coupons, and tapping APPLY on one returns it to the cart.
    @Test
    fun appliedCouponIsReturnedToTheCart() {
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "tok-7")
        // One valid group holds one enabled coupon, TRYNEW, whose apply_text APPLY is the label
        // the test looks for.
        val server = TestServer(mapOf("order/promo" to """{"status":"success","vouchers":{"data":[{"is_valid":1,"title":"Available coupons","vouchers":[
            {"voucher_code":"TRYNEW","title":"60% off","sub_title":"Save 120","offer_id":11,"is_enabled":1,"apply_text":"APPLY"}]}]}}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
            .putExtra("PROMO_INIT_RES_ID", 123)
            .putExtra("PROMO_INIT_PAYMENT_MODE", "delivery")
            .putExtra("PROMO_INIT_POSTBACK_PARAMS", "pb1")
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        server.routeApp()
        // A lambda, so each call walks the current tree and sees rows added after the answer
        // arrives.
        val apply = { all(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "APPLY" } }
        // This wait is not asserted. If no promo request carried restaurant id 123, the next
        // assertion fails and prints the recorded requests as its message.
        TestServer.idleUntil(15000) { apply() != null }
        assertTrue(server.requests.toString(), server.requests.any { "order/promo" in it && "123" in it })
        var v: View? = apply()
        // Climbs from the APPLY label, itself included, to its nearest clickable ancestor; !!
        // throws if none is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        // Applying the coupon finishes the activity, so the wait ends on isFinishing.
        TestServer.idleUntil(5000) { activity.isFinishing }
        server.stop()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the coupon code under promocode.
        assertEquals("TRYNEW", shadowOf(activity).resultIntent.getStringExtra("promocode"))
    }

    // A result entry whose layout config has a layout type but no snippet type is skipped; the wall still shows.
    @Test
    fun resultWithoutSnippetTypeStillShowsTheWall() {
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "tok-7")
        // The results entry has layout_type grid and no snippet type. The voucher list holds the
        // same coupon without title texts.
        val server = TestServer(mapOf("order/promo" to """{"status":"success","results":[{"layout_config":{"layout_type":"grid"}}],
            "vouchers":{"data":[{"is_valid":1,"title":"Available coupons","vouchers":[{"voucher_code":"TRYNEW","offer_id":11,"is_enabled":1,"apply_text":"APPLY"}]}]}}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java).putExtra("PROMO_INIT_RES_ID", 123)
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        server.routeApp()
        TestServer.idleUntil(15000) { all(activity.window.decorView).any { it is TextView && it.text.toString() == "APPLY" } }
        server.stop()
        // Checked after stop, on the views already built.
        assertTrue(all(activity.window.decorView).any { it is TextView && it.text.toString() == "APPLY" })
    }

    /**
     * Returns v followed by all its descendants depth-first, each parent before its children; a
     * view that is not a group yields just itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
