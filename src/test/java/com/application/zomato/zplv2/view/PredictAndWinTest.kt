/*
 * Opens the match screen with match_id 5 in its init model, answers the home call from a canned
 * route and reads what is visible. The open helper keeps routing and idling until an expected text
 * shows or 10 seconds pass, so each test asserts on the settled screen. Text lookups walk the view
 * tree and keep only shown, non-empty TextViews. That lets the first test compare the whole
 * visible text against the answer's items.
 */
package com.application.zomato.zplv2.view

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.application.zomato.app.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Predict-and-win (zomato://zpl_v2?match_id=5) shows the items of its answer, which has no header, and a failed answer's retry.
@RunWith(RobolectricTestRunner::class)
class PredictAndWinTest {
    /**
     * Builds one item of type text_snippet_type_2 whose title is t.
     */
    private fun text(t: String) = """{"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"$t"}}}"""

    @Test
    fun matchPageShowsItsAnswer() {
        val answers = TestServer(mapOf("gw/gamification/zpl/home?match_id=5" to """{"status":"success","response":{
            "items":[${text("Predict the toss winner")},${text("Leaderboard")}],"polling_time":30,"should_stop_polling":true}}""")).routeApp()
        val activity = open(answers, "Leaderboard")
        // The exact list proves nothing but the two items is drawn, so no header text appears.
        assertEquals(listOf("Predict the toss winner", "Leaderboard"), texts(activity.window.decorView))
        // The home call must be sent as a POST, with the match id in its query.
        assertTrue(answers.requests.toString(), answers.requests.any { it.startsWith("POST ") && "gw/gamification/zpl/home?match_id=5" in it })
    }

    // A failed answer lays the error over the page's list, with its "Try again" inside the list's area.
    @Test
    fun failedAnswerShowsTryAgainOverTheList() {
        // A failed status with a message makes the page show its error state.
        val answers = TestServer(mapOf("gw/gamification/zpl/home?match_id=5" to """{"status":"failed","message":"Match not found"}""")).routeApp()
        val activity = open(answers, "Try again")
        // Fills the rect with the list's visible area in window coordinates, so it can be compared
        // with the button's.
        val list = Rect().also { activity.findViewById<View>(R.id.recyclerView).getGlobalVisibleRect(it) }
        val retry = Rect().also { find(activity.window.decorView, "Try again")!!.getGlobalVisibleRect(it) }
        // The retry button must sit inside the list's rect, and the overlay must be exactly as
        // wide as the list.
        assertTrue("$retry in $list", list.contains(retry) && activity.findViewById<View>(R.id.overlay).width == list.width())
    }

    // Turning the phone recreates the page with its one match screen, not a second one stacked over it.
    @Test
    fun recreatedPageKeepsOneMatchScreen() {
        TestServer(mapOf("gw/gamification/zpl/home?match_id=5" to """{"status":"success","response":{
            "items":[${text("Predict the toss winner")}],"polling_time":30,"should_stop_polling":true}}""")).routeApp()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPLMatchActivity::class.java)
            .putExtra("init_model", ZPLMatchInitModel(hashMapOf("match_id" to "5")))
        val controller = Robolectric.buildActivity(ZPLMatchActivity::class.java, intent).setup()
        // Recreation runs the activity's restore path, where its fragment comes back from saved
        // state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one ZPLMatchFragment must remain; two would mean a second one was stacked over
        // the restored fragment.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is ZPLMatchFragment })
    }

    /**
     * Routes and idles the main looper every 50 ms until until is among the shown texts. After 10
     * seconds it returns the activity anyway, and the caller's assertions then fail.
     */
    private fun open(answers: TestServer, until: String): ZPLMatchActivity {
        // As DeepLinkRouter builds it from the link's query.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPLMatchActivity::class.java)
            .putExtra("init_model", ZPLMatchInitModel(hashMapOf("match_id" to "5")))
        val activity = Robolectric.buildActivity(ZPLMatchActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (until !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        return activity
    }

    /**
     * Depth-first search for the first shown TextView whose text equals t; a group is searched
     * child by child and never matched itself.
     */
    private fun find(v: View, t: String): TextView? = if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), t) }
        else (v as? TextView)?.takeIf { it.isShown && it.text.toString() == t }

    /**
     * Lists leaf TextViews only, in tree order, skipping hidden or empty ones.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
