/*
 * Opens the order-tracking screen through CrystalActivityV2.createIntent against a TestServer
 * answering order/crystal_v2. Each test then polls the main looper until the expected text appears
 * or 15 s of wall time pass. Every test reads what it needs from the view tree first, then
 * destroys the activity, disconnects the shared MQTT client with reason "CRYSTAL" and stops the
 * server. Only after that does it assert, so a failing check leaves nothing running for the next
 * test. texts and shows walk the tree without checking visibility.
 */
package com.zomato.crystal.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Track order live.
@RunWith(RobolectricTestRunner::class)
class TrackOrderTest {

    // Opened as DeepLinkRouter.openCrystal opens it: the page asks for the order's tab and shows its header;
    // the bottom sheet lists the answer's snippets.
    @Test
    fun trackingPageFetchesAndShowsTheOrder() {
        // The answer's tab_id matches the order id passed to createIntent. It carries the header
        // title plus two snippets, a section header and a text row.
        val server = TestServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"5001"},
            "header_data":{"title":{"text":"Preparing your order"}},
            "items":[{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"Your order"}}},
            {"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"Paneer Tikka x 2"}}}]}}""")).routeApp()
        val ctx = RuntimeEnvironment.getApplication()
        val intent = CrystalActivityV2.createIntent(ctx, "5001", false, false, hashMapOf("source" to "push"))
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        server.routeApp()
        // The cast throws if no fragment sits under "CrystalFragment", which fails the test early.
        val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment") as CrystalFragmentV2
        // The deadline uses wall time, because idleFor only advances Robolectric's clock.
        val end = System.currentTimeMillis() + 15000
        val root = activity.window.decorView
        while ((fragment.headerTitle?.text?.toString() != "Preparing your order" || !shows(root, "Paneer Tikka x 2")) && System.currentTimeMillis() < end) {
            // Advances the main looper 100 ms and runs whatever falls due. The 20 ms real sleep
            // gives work on other threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        val title = fragment.headerTitle?.text?.toString()
        val listed = shows(root, "Your order") && shows(root, "Paneer Tikka x 2")
        controller.pause().stop().destroy()   // ends the page's polling with it
        // The provider's instance may be null, hence the safe call.
        com.zomato.crystal.util.mqtt.MqttClientProvider.instance?.disconnectWithReason("CRYSTAL")
        server.stop()
        // The request must carry tab_id=5001 as well as the path.
        assertTrue(server.requests.any { "order/crystal_v2" in it && "tab_id=5001" in it })
        assertTrue(title == "Preparing your order")
        assertTrue(listed)
    }

    // A timer snippet counts down from the seconds in the answer, less the time the request took.
    @Test
    fun timerSnippetStartsFromTheAnswersSeconds() {
        // The timer snippet's title is "120" with max_time 300.
        val server = TestServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"5001"},
            "header_data":{"title":{"text":"Preparing your order"}},
            "items":[{"layout_config":{"snippet_type":"timer_snippet_type_2"},"timer_snippet_type_2":{"timer_data":{"title":{"text":"120"},"max_time":300}}}]}}""")).routeApp()
        val intent = CrystalActivityV2.createIntent(RuntimeEnvironment.getApplication(), "5001", false, false, hashMapOf("source" to "push"))
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        server.routeApp()
        val end = System.currentTimeMillis() + 15000
        val root = activity.window.decorView
        // Any text that parses as an integer is taken as the timer's count.
        while (texts(root).none { it.toIntOrNull() != null } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        val shown = texts(root).mapNotNull { it.toIntOrNull() }
        controller.pause().stop().destroy()
        com.zomato.crystal.util.mqtt.MqttClientProvider.instance?.disconnectWithReason("CRYSTAL")
        server.stop()
        // The range 100..120 allows up to 20 s lost to the request and to looper time advanced
        // while polling. For example, 3 s elapsed shows 117, which passes.
        assertTrue(shown.any { it in 100..120 })
    }

    // A delivery background whose colour list is empty leaves the page up.
    @Test
    fun emptyDeliveryBackgroundColoursKeepThePage() {
        // The colour list is empty while the rest of the answer is normal. The page must still
        // list its section header.
        val server = TestServer(mapOf("order/crystal_v2" to """{"response":{"order_details":{"tab_id":"5001"},
            "header_data":{"title":{"text":"Preparing your order"}},"delivery_bg_data":{"colors":[]},
            "items":[{"layout_config":{"snippet_type":"section_header_type_1"},"section_header_type_1":{"title":{"text":"Your order"}}}]}}""")).routeApp()
        val intent = CrystalActivityV2.createIntent(RuntimeEnvironment.getApplication(), "5001", false, false, hashMapOf("source" to "push"))
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        server.routeApp()
        val end = System.currentTimeMillis() + 15000
        val root = activity.window.decorView
        while (!shows(root, "Your order") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the background is set 200 ms later
        // Read after the extra idle, so the check sees the page after the background step has run.
        val listed = shows(root, "Your order")
        controller.pause().stop().destroy()
        com.zomato.crystal.util.mqtt.MqttClientProvider.instance?.disconnectWithReason("CRYSTAL")
        server.stop()
        assertTrue(listed)
    }

    /**
     * Takes every TextView's text, empty strings included, whether shown or not.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * Requires an exact, whole-text match on some TextView in the tree.
     */
    private fun shows(v: View, t: String): Boolean = (v is TextView && v.text.toString() == t) ||
        (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), t) })
}
