/*
 * Robolectric tests for the TV show detail and full-screen player screens. One test builds the
 * detail activity with forward_to_player_1 set and inspects the activity it started for a result.
 * The other calls showBottomSheet twice in a row, idles the main looper, and then counts
 * TvShowDetailBottomSheetFragment instances.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment

@RunWith(RobolectricTestRunner::class)
class WatchVideosTest {

    @Test
    fun tvShowForwardedToThePlayerOpensItWithTheShowsQuery() {
        val ctx = RuntimeEnvironment.getApplication()
        val query = hashMapOf<String, Any>("show_id" to "12")
        val intent = Intent(ctx, TvShowDetailActivity::class.java)
            .putExtra("forward_to_player_1", true).putExtra("queryParams", query)
        val activity = Robolectric.buildActivity(TvShowDetailActivity::class.java, intent).setup().get()

        // nextStartedActivityForResult holds the intent and request code that the activity passed
        // to startActivityForResult during setup().
        val started = shadowOf(activity).nextStartedActivityForResult
        // 167 is checked as a literal, so the test fails if the detail activity starts the player
        // with any other request code.
        assertEquals(167, started.requestCode)
        assertEquals(FullScreenVideoPlayer1Activity::class.java.name, started.intent.component?.className)
        // The map put in as queryParams must come back under the key query_params, compared by
        // contents.
        assertEquals(query, started.intent.getSerializableExtra("query_params"))
    }

    // Two quick taps (title, then description) open the show's sheet once, not a crash.
    @Test
    fun twoQuickTapsOpenTheShowSheetOnce() {
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        activity.showBottomSheet()
        activity.showBottomSheet()
        // Advancing the looper by 100 ms lets any posted fragment work run before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Two calls must still leave exactly one sheet fragment.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is TvShowDetailBottomSheetFragment })
    }
}
