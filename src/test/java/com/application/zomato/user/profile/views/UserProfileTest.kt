/*
 * Opens the profile, user-search and leaderboard screens under Robolectric against a TestServer
 * with canned JSON, and waits until the result appears in the view tree. Each wait lambda first
 * advances the main looper by 100 ms, so that delayed work runs between checks, and then tests the
 * views. followShown is the check the first three tests share: a shown ZUKToggleButton that holds
 * a TextView reading FOLLOW. Servers are stopped in finally blocks, so a failing assertion does
 * not leave one running.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.activities.SearchUser
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.zomato.ui.android.buttons.ZUKToggleButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// User profile. The screen opens the profile page of the user the intent names.
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // Signed in as another user, the header shows its follow toggle reading "FOLLOW".
    @Test
    fun opensProfileOfTheGivenUser() {
        val server = TestServer(mapOf("userdetails.json/77" to """{"id":77,"name":"Tara Sen","is_followed":0}""")).routeApp()
        try {
            // The signed-in uid 7 differs from the profile id 77, so the screen shows another
            // user.
            SharedPrefs.putInt(7, "uid")
            SharedPrefs.putString("access_token", "t")
            val intent = Intent(app, UserProfileActivity::class.java).putExtra("USERID", 77).putExtra("source", "review")
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            // The cast throws if the tag is missing or names a fragment of another type, which
            // fails the test.
            val fragment = profile.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
            assertTrue(fragment.isAdded && fragment.view != null)
            // The USERID extra, 77, must reach the fragment's arguments under USER_ID_BUNDLE_KEY.
            assertEquals(77, fragment.requireArguments().getInt("USER_ID_BUNDLE_KEY"))
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); followShown(fragment.requireView()) })
        } finally { server.stop() }
    }

    // A user whose expertise list comes as null still gets the profile header with its follow toggle.
    @Test
    fun profileOfUserWithoutExpertiseShowsHeader() {
        // In the canned JSON, expertise is an explicit null, not an absent key.
        val server = TestServer(mapOf("userdetails.json/78" to """{"id":78,"name":"Ravi Nair","is_followed":0,"expertise":null}""")).routeApp()
        try {
            SharedPrefs.putInt(7, "uid")
            SharedPrefs.putString("access_token", "t")
            val intent = Intent(app, UserProfileActivity::class.java).putExtra("USERID", 78).putExtra("source", "review")
            val profile = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            val fragment = profile.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); followShown(fragment.requireView()) })
        } finally { server.stop() }
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Only the toggle's isShown is checked, and the label TextView is matched by its exact text.
     */
    private fun followShown(root: View) = views(root).filterIsInstance<ZUKToggleButton>().any { it.isShown && views(it).filterIsInstance<TextView>().any { t -> t.text.toString() == "FOLLOW" } }

    // Search user (SearchUserClickListener starts it with no extras): each found user's row has its follow toggle
    // reading "FOLLOW", not an empty ring.
    @Test
    fun searchRowsShowFollowToggle() {
        val server = TestServer(mapOf("usersearch.json" to """{"users":[{"user":{"id":91,"name":"Omar Ali","no_of_reviews":4}}]}""")).routeApp()
        try {
            val activity = Robolectric.buildActivity(SearchUser::class.java, Intent(app, SearchUser::class.java)).setup().get()
            // The query is only typed into the first EditText found, and no button is tapped. The
            // wait below relies on typing alone to bring results.
            views(activity.window.decorView).filterIsInstance<android.widget.EditText>().first().setText("omar")
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); followShown(activity.window.decorView) })
        } finally { server.stop() }
    }

    // The leaderboard (zomato://leaderboard starts it with no extras) asks for leaderboard/home and shows its title and rows.
    @Test
    fun leaderboardShowsServerRows() {
        val server = TestServer(mapOf("leaderboard/home" to """{"status":"success","response":{"header_data":{"title":{"text":"Foodie leaderboard"}},
            "results":[{"layout_config":{"snippet_type":"image_text_snippet_type_13"},"image_text_snippet_type_13":{"title":{"text":"1. Ravi Kumar"}}}]}}""")).routeApp()
        try {
            val activity = Robolectric.buildActivity(LeaderBoardActivity::class.java, Intent(app, LeaderBoardActivity::class.java)).setup().get()
            // Unlike the other helpers, this one keeps only shown TextViews, so hidden text cannot
            // satisfy the check.
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
            // The header title and the single row title must both be visible at the same time.
            assertTrue(TestServer.idleUntil(8000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); texts(activity.window.decorView).containsAll(listOf("Foodie leaderboard", "1. Ravi Kumar")) })
            // The request is matched by path only, not by HTTP method.
            assertTrue(server.requests.any { "leaderboard/home" in it })
        } finally { server.stop() }
    }
}
