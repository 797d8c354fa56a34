package com.application.zomato.user.profile.views

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// J53: user profile. The screen opens the profile page of the user the intent names.
@RunWith(RobolectricTestRunner::class)
class J53Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun opensProfileOfTheGivenUser() {
        val intent = Intent(app, UserProfileActivity::class.java).putExtra("USERID", 77).putExtra("source", "review")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        val fragment = profile.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        assertTrue(fragment.isAdded && fragment.view != null)
        assertEquals(77, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
    }

    // The leaderboard (zomato://leaderboard starts it with no extras) asks for leaderboard/home and shows its title and rows.
    @Test
    fun leaderboardShowsServerRows() {
        val server = TestServer(mapOf("leaderboard/home" to """{"status":"success","response":{"header_data":{"title":{"text":"Foodie leaderboard"}},
            "results":[{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"1. Ravi Kumar"}}}]}}""")).routeApp()
        try {
            val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java, Intent(app, LeaderBoardActivity::class.java)).setup().get()
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(activity.window.decorView).containsAll(listOf("Foodie leaderboard", "1. Ravi Kumar")) })
            assertTrue(server.requests.any { "leaderboard/home" in it })
        } finally { server.stop() }
    }
}
