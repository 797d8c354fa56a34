/*
 * Robolectric tests for table booking: the availability screen and the booking summary. A
 * TestServer answers the config, availability, booking and cancel paths. The screen is driven by
 * tapping shown texts through tap, and results are checked on recorded request lines or the next
 * started activity. Other tests cover a missing restaurant extra, a modify flow that must still
 * show the date slot, and two refused cancels on the summary screen.
 */
package com.zomato.android.book.checkavailability.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.TestServer
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Book a table. The diner (with the verified phone the config answers) picks a date, party size and time,
// taps Next; the booking is sent and its summary opens.
@RunWith(RobolectricTestRunner::class)
class BookTableTest {
    /**
     * Depth-first search for a shown TextView whose text equals t exactly; it returns the first
     * match or null.
     */
    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    /**
     * Waits for the text, climbs from the TextView to the nearest clickable view (itself included)
     * and clicks it; !! fails the test if nothing up the tree is clickable.
     */
    private fun tap(root: View, t: String) {
        // Each poll advances the main looper 50 ms so that posted UI updates land.
        TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); root.withText(t) != null }
        var v = root.withText(t)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun bookingIsSentAndItsSummaryOpens() {
        // Builds one dealslot from a server time and its display label, always with status 1.
        val slot = { t: String, d: String -> """{"dealslot":{"time":"$t","display_time":"$d","status":1}}""" }
        val server = TestServer(mapOf("bookings/config" to """{"status":"success","is_phone_verification_required":1,
            "user":{"name":"Asha Rao","phone":"9876543210","email":"asha@example.com","is_phone_verified":true}}""",
            "bookings/checkavailability" to """{"status":"success","dateslots":[{"dateslot":{"date":"2026-12-17","status":1}}],
            "partyslots":[{"partyslot":{"size":2,"status":1,"dealslots":[${slot("19:00:00", "7:00 PM")},${slot("19:30:00", "7:30 PM")}]}}]}""",
            "zmezzo" to """{"response":{"status":"success","order_id":"B-77"}}""")).routeApp()
        // Restaurant id 55, with the provider value the availability screen is opened with.
        val res = RestaurantCompact().apply { id = 55; name = "Cafe Uno"; mezzoProvider = "ZOMATO_BOOK" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckAvailabilityActivity::class.java)
            .putExtra("res", BookingItemModelData().init(res)).putExtra("source", "res_page")
        val activity = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
        // routeApp again after setup, so requests made from here on go to this server.
        server.routeApp()
        val root = activity.window.decorView
        // Order matters: date first, then party size 2, then the 7:30 PM slot listed under that
        // size.
        tap(root, "17 Dec"); tap(root, "2"); tap(root, "7:30 PM")
        activity.findViewById<View>(R.id.button_next).performClick()
        // Allows up to 15000 ms, in 200 ms looper steps, for the booking request to be sent.
        TestServer.idleUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); server.requests.any { "zmezzo" in it } }
        // peek leaves the started intent queued, so nextStartedActivity below can still take it.
        TestServer.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        server.stop()
        val sent = server.requests.first { "zmezzo" in it }
        // The body is form-encoded, so 19:30:00 appears with each colon as %3A; the first name and
        // phone come from the config's user.
        assertTrue("firstname=Asha" in sent && "time=19%3A30%3A00" in sent && "phone=9876543210" in sent)
        assertEquals(NitroBookingSummaryActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun withoutRestaurantTheScreenCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckAvailabilityActivity::class.java)
        // With no res extra, the activity must finish during setup().
        assertTrue(Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun bookingWithoutTimeOpensForModifying() {
        // The config has no user, and availability has only a date slot with no party slots.
        val server = TestServer(mapOf("bookings/config" to """{"status":"success"}""",
            "bookings/checkavailability" to """{"status":"success","dateslots":[{"dateslot":{"date":"2026-12-17","status":1}}]}""")).routeApp()
        val res = RestaurantCompact().apply { id = 55; name = "Cafe Uno"; mezzoProvider = "ZOMATO_BOOK" }
        // source is modify, with booking details that carry the diner's names, email and phone.
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckAvailabilityActivity::class.java)
            .putExtra("res", BookingItemModelData().init(res)).putExtra("source", "modify")
            .putExtra("booking_details", BookingDetails("77", "", "MEZZO").apply {
                dinerFirstName = "Asha"; dinerLastName = "Rao"; dinerEmail = "asha@example.com"; dinerPhone = "9876543210" })
        val activity = Robolectric.buildActivity(CheckAvailabilityActivity::class.java, intent).setup().get()
        server.routeApp()
        // The wait's boolean is kept and asserted only after the server is stopped.
        val shown = TestServer.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.window.decorView.withText("17 Dec") != null }
        server.stop()
        assertTrue(shown)
    }

    // A cancel that the server refuses shows its message once per try and takes the summary out of loading.
    @Test
    fun refusedCancelShowsItsMessageOnceAndStopsLoading() {
        // Only the cancel path is answered, with status failed and a message.
        val server = TestServer(mapOf("B-77/cancel" to """{"response":{"status":"failed","message":"Too late to cancel"}}"""))
        val summary = Robolectric.buildActivity(NitroBookingSummaryActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NitroBookingSummaryActivity::class.java)).setup().get()
        server.routeApp()
        val reasons = Intent().putExtra("order_id", "B-77").putExtra("is_medio_support", false).putExtra("reason_id", "3")
        // On each try, the wait needs the cancel request count to equal the try number and at
        // least that many dialogs shown.
        for (tries in 1..2) {
            // Calls onActivityResult directly with request code 44 and RESULT_OK, passing order
            // B-77, reason 3 and is_medio_support false.
            summary.onActivityResult(44, Activity.RESULT_OK, reasons)
            TestServer.idleUntil { server.requests.count { "B-77/cancel" in it } == tries && ShadowDialog.getShownDialogs().size >= tries }
        }
        // An extra 500 ms so that any late extra dialog would be counted too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        server.stop()
        // Exactly two dialogs for two tries, one per refusal.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        // After the refusals the view model must no longer be loading.
        assertFalse(summary.summaryViewModel.loading)
    }
}
