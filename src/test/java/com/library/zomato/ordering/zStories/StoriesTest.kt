/*
 * Robolectric tests for the stories viewer. A TestServer answers gw/stories/collection with
 * story_page_type_1 stories, and the activity is opened through ZStoriesActivity.createIntent from
 * a plain FragmentActivity host. The piggyback data asks for get_collections_snippet on one
 * collection id. Assertions walk only shown views, through shown, so pages that are not displayed
 * do not count. The tests check the title, the white footer, progress bars filling on the looper
 * clock, and that the animation dialog's Close finishes the activity.
 */
package com.library.zomato.ordering.zStories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.TestServer
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// A story link (zomato://stories/s1, built as DeepLinkRouter builds it) asks for that story's collection and shows its title and footer in white;
// its progress segments fill (determinate bars up to 1000000).
@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    /**
     * isShown also requires every ancestor to be visible and attached, so a hidden view drops out
     * together with its whole subtree.
     */
    private fun shown(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun storyShowsItsTitleAndFooter() {
        // Each story has duration 5000, and its footer asks for color type white with tint 500.
        fun story(id: String, title: String) = """{"story_page_type":"story_page_type_1","story_page_type_1":{"id":"$id","duration":5000,"title":{"text":"$title"},"footer":{"text":"Swipe up","color":{"type":"white","tint":"500"}}}}"""
        val server = TestServer(mapOf("gw/stories/collection" to """{"status":"success","result":{"story_collections":[{"id":"s1","stories":[${story("st1", "Monsoon specials")},${story("st2", "New in town")}]}]}}""")).routeApp()
        try {
            // The bare host activity only supplies a Context for createIntent.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The params ask for get_collections_snippet for story id s1, and ApiCallActionData
            // points at the collection URL the server answers.
            val intent = ZStoriesActivity.createIntent(host, ZStoriesPiggybackWrapper(listOf(ZStoryPiggybackData(0, "", null,
                mapOf("action" to "get_collections_snippet", "story_ids" to listOf("s1")), null,
                ApiCallActionData(ZStoriesApi.ZStoriesApiUrls.collectionUrl))), 0))
            val root = Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get().window.decorView
            // Either title counts, since whichever story is displayed first satisfies the wait.
            assertTrue(TestServer.idleUntil { shown(root).any { it.text.toString() in listOf("Monsoon specials", "New in town") } })
            // The request body must carry story_ids as a JSON array holding s1.
            assertTrue(server.requests.any { "gw/stories/collection" in it && "\"story_ids\":[\"s1\"]" in it })
            // 0xFFFFFFFF is opaque white as an ARGB value; toInt() turns the Long literal into the
            // signed Int that currentTextColor returns.
            assertTrue(shown(root).any { it.text.toString() == "Swipe up" && it.currentTextColor == 0xFFFFFFFF.toInt() })
            // Same depth-first walk as shown, but collecting ProgressBar views and without the
            // visibility check.
            fun bars(v: View): List<android.widget.ProgressBar> = if (v is android.widget.ProgressBar) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { bars(v.getChildAt(it)) } else emptyList()
            // A determinate bar with max 1000000 and progress above 0 shows that a segment has
            // started filling.
            assertTrue(TestServer.idleUntil { bars(root).any { !it.isIndeterminate && it.max == 1000000 && it.progress > 0 } })
        } finally { server.stop() }
    }

    @Test
    fun laterStoryRunsForItsOwnDuration() {
        // The first story's duration is 1 and the second's is 1000, so the wait below depends on
        // the second story's own value.
        fun story(id: String, title: String, seconds: Int) = """{"story_page_type":"story_page_type_1","story_page_type_1":{"id":"$id","duration":$seconds,"title":{"text":"$title"}}}"""
        val server = TestServer(mapOf("gw/stories/collection" to """{"status":"success","result":{"story_collections":[{"id":"s2","stories":[${story("st1", "Short one", 1)},${story("st2", "Long one", 1000)}]}]}}""")).routeApp()
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val intent = ZStoriesActivity.createIntent(host, ZStoriesPiggybackWrapper(listOf(ZStoryPiggybackData(0, "", null,
                mapOf("action" to "get_collections_snippet", "story_ids" to listOf("s2")), null,
                ApiCallActionData(ZStoriesApi.ZStoriesApiUrls.collectionUrl))), 0))
            val root = Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get().window.decorView
            fun bars(v: View): List<android.widget.ProgressBar> = if (v is android.widget.ProgressBar) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { bars(v.getChildAt(it)) } else emptyList()
            // Index 1 is the second segment, which must reach its max of 1000000 while Long one is
            // shown.
            assertTrue(TestServer.idleUntil { shown(root).any { it.text.toString() == "Long one" } && bars(root).getOrNull(1)?.progress == 1000000 })
            // The second segment fills after its own 1000 s of the looper clock, not the first story's 1 s.
            assertTrue(android.os.SystemClock.uptimeMillis() >= 1_000_000)
        } finally { server.stop() }
    }

    // With the phone's animations off, a collection that asks for animation settings shows the Open / Close dialog;
    // Close closes the stories.
    @Test
    fun animationDialogCloseClosesStories() {
        fun story(id: String, title: String) = """{"story_page_type":"story_page_type_1","story_page_type_1":{"id":"$id","duration":5000,"title":{"text":"$title"}}}"""
        // show_animation_settings true asks for the settings dialog.
        val server = TestServer(mapOf("gw/stories/collection" to """{"status":"success","result":{"show_animation_settings":true,"story_collections":[{"id":"s3","stories":[${story("st1", "Monsoon specials")}]}]}}""")).routeApp()
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Sets the system animator duration scale to 0 on the host's resolver before the
            // stories activity is built.
            android.provider.Settings.System.putFloat(host.contentResolver, android.provider.Settings.System.ANIMATOR_DURATION_SCALE, 0f)
            val intent = ZStoriesActivity.createIntent(host, ZStoriesPiggybackWrapper(listOf(ZStoryPiggybackData(0, "", null,
                mapOf("action" to "get_collections_snippet", "story_ids" to listOf("s3")), null,
                ApiCallActionData(ZStoriesApi.ZStoriesApiUrls.collectionUrl))), 0))
            val activity = Robolectric.buildActivity(ZStoriesActivity::class.java, intent).setup().get()
            // Returns an empty list until a DialogFragment tagged ZCustomAlertDialog exists and
            // its dialog window has been created.
            fun dialogTexts(): List<TextView> = (activity.supportFragmentManager.findFragmentByTag("ZCustomAlertDialog")
                as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { shown(it) }.orEmpty()
            assertTrue(TestServer.idleUntil { dialogTexts().any { it.text.toString() == "Close" } })
            // first() throws if Close is no longer shown between the wait and this line.
            dialogTexts().first { it.text.toString() == "Close" }.performClick()
            // Read right after the click, so Close must call finish synchronously.
            assertTrue(activity.isFinishing)
        } finally { server.stop() }
    }
}
