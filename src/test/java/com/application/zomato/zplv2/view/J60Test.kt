package com.application.zomato.zplv2.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

// J60: predict-and-win (zomato://zpl_v2?match_id=5) shows the items of its answer, which has no header.
@RunWith(RobolectricTestRunner::class)
class J60Test {
    private fun text(t: String) = """{"layout_config":{"snippet_type":"text_snippet_type_2"},"text_snippet_type_2":{"title":{"text":"$t"}}}"""

    @Test
    fun matchPageShowsItsAnswer() {
        val answers = TestServer(mapOf("gw/gamification/zpl/home?match_id=5" to """{"status":"success","response":{
            "items":[${text("Predict the toss winner")},${text("Leaderboard")}],"polling_time":30,"should_stop_polling":true}}""")).routeApp()
        // As DeepLinkRouter builds it from the link's query.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPLMatchActivity::class.java)
            .putExtra("init_model", ZPLMatchInitModel(hashMapOf("match_id" to "5")))
        val activity = Robolectric.buildActivity(ZPLMatchActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while ("Leaderboard" !in texts(activity.window.decorView) && System.currentTimeMillis() < end) {
            answers.routeApp(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(listOf("Predict the toss winner", "Leaderboard"), texts(activity.window.decorView))
        assertTrue(answers.requests.toString(), answers.requests.any { it.startsWith("POST ") && "gw/gamification/zpl/home?match_id=5" in it })
    }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() }?.text?.toString())
}
