/*
 * Loads the Gold FAQ screen against canned answers in three cases. The first is a fresh open that
 * then also opens Gold history with one tab and one row. The second rebuilds the screen from a
 * saved instance-state bundle, and the third gets a tag_title that is an object rather than a
 * string. Each case passes when both questions are visible, and the history case when its row
 * title is. shows advances the main looper 50 ms, then looks for a shown TextView with exactly
 * that text.
 */
package com.application.zomato.red.screens.faq

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Gold FAQ. The city's FAQs are fetched on open (the answer may leave out header_button) and
// each question is listed. Gold history lists the rows of its tabs.
@RunWith(RobolectricTestRunner::class)
class GoldFaqTest {
    @Test
    fun faqPageListsEveryQuestion() {
        // One server answers both screens. generic_tabs returns a single Visits tab, and
        // generic_tab_data returns one text_snippet_type_1 row titled Cafe Uno.
        val server = TestServer(mapOf("red/faqs.json" to """{"response":{"status":"success","tag_title":"Gold FAQs","faqs":[
            {"title":"What is Gold?","subtitle":"A dining membership."},{"title":"How do I cancel?","subtitle":"Within 7 days."}]}}""",
            "generic_tabs" to """{"tabs":[{"title":"Visits","api_params":"v"}]}""",
            "generic_tab_data" to """{"next_start":-1,"result":[{"layout_config":{"snippet_type":"text_snippet_type_1"},"text_snippet_type_1":{"title":{"text":"Cafe Uno"}}}]}""")).routeApp()
        try {
            val intent = GoldFAQActivity.createIntent(RuntimeEnvironment.getApplication(), GoldFaqInitModel(cityId = "1", type = FaqPageType.TYPE_GOLD))
            val faq = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { shows(faq, "How do I cancel?") } && shows(faq, "What is Gold?"))
            // Gold history: each tab lists the rows of its tab answer.
            val history = Robolectric.buildActivity(GoldHistoryActivity::class.java,
                GoldHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), hashMapOf("type" to "gold_unlocks_history"))).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { shows(history, "Cafe Uno") })
        } finally { server.stop() }
    }

    @Test
    fun faqPageRestoredAfterProcessDeathListsEveryQuestion() {
        val server = TestServer(mapOf("red/faqs.json" to """{"response":{"status":"success","tag_title":"Gold FAQs","faqs":[
            {"title":"What is Gold?","subtitle":"A dining membership."},{"title":"How do I cancel?","subtitle":"Within 7 days."}]}}""")).routeApp()
        try {
            val intent = GoldFAQActivity.createIntent(RuntimeEnvironment.getApplication(), GoldFaqInitModel(cityId = "1", type = FaqPageType.TYPE_GOLD))
            val state = Bundle()
            // The first instance goes through pause, saveInstanceState, stop and destroy, so state
            // holds whatever it saved. Nothing else keeps that instance.
            Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().pause().saveInstanceState(state).stop().destroy()
            // A new process brings the page back from its saved state; the restored FAQ fragment fetches and lists again.
            val faq = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup(state).get()
            server.routeApp()
            // first() throws if the FragmentManager recreated no GoldFaqFragment. The search below
            // uses that fragment's own view rather than the window.
            val restored = faq.supportFragmentManager.fragments.filterIsInstance<GoldFaqFragment>().first()
            assertTrue(TestServer.idleUntil(8000) { shows(restored.requireView(), "How do I cancel?") } && shows(restored.requireView(), "What is Gold?"))
        } finally { server.stop() }
    }

    @Test
    fun faqPageListsEveryQuestionWhenTheTitleComesAsAnObject() {
        // A field of another shape is read as null; the rest of the answer still shows.
        val server = TestServer(mapOf("red/faqs.json" to """{"response":{"status":"success","tag_title":{"text":"Gold FAQs","color":"grey"},"faqs":[
            {"title":"What is Gold?","subtitle":"A dining membership."},{"title":"How do I cancel?","subtitle":"Within 7 days."}]}}""")).routeApp()
        try {
            val intent = GoldFAQActivity.createIntent(RuntimeEnvironment.getApplication(), GoldFaqInitModel(cityId = "1", type = FaqPageType.TYPE_GOLD))
            val faq = Robolectric.buildActivity(GoldFAQActivity::class.java, intent).setup().get()
            server.routeApp()
            assertTrue(TestServer.idleUntil(8000) { shows(faq, "How do I cancel?") } && shows(faq, "What is Gold?"))
        } finally { server.stop() }
    }

    /**
     * Searches from the activity's window, while the restore test passes a fragment's view to the
     * overload below.
     */
    private fun shows(a: Activity, text: String) = shows(a.window.decorView, text)

    private fun shows(root: View, text: String): Boolean {
        // Each call advances the main looper's clock by 50 ms before searching, so tasks due by
        // then have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A match must be a shown TextView with exactly that text; a ViewGroup matches when any
        // child subtree does.
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(root)
    }
}
