/*
 * Listens to ExoPlayer analytics events. As audio playback advances, it reports the current
 * position in whole seconds, together with the session id, for the story being shown. A report is
 * sent only when a fragment was supplied, the fragment is added, its activity is neither finishing
 * nor destroyed, and its story data is non-null. In every other case the callback returns without
 * doing anything. The other methods declared here have empty bodies.
 */
package com.library.zomato.ordering.zStories

import android.app.Activity
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class VideoEventListener(
    private val storyFragment: ZStoryFragmentType3?
) : AnalyticsListener {

    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, timeViewed: Long) {
        // A listener built with a null fragment ignores every position update.
        val storyFragment = storyFragment ?: return
        // A fragment that is not added is treated as having no activity, so tracking is skipped
        // further down.
        val activeFragment: Fragment? = if (storyFragment.isAdded) storyFragment else null
        val activity: Activity? = activeFragment?.activity
        // Only track while the hosting activity is still alive
        val activityNullable: Activity? =
            if (activity != null && !(activity.isFinishing || activity.isDestroyed)) {
                activity
            } else {
                null
            }
        if (activityNullable != null) {
            // The current playback position in ms is divided by 1000 with integer division before it
            // is sent as text. For example, 2500 gives "2", and anything under 1000 gives "0".
            storyFragment.storyData?.let { storyData ->
                UIKitDataTrackerProviderImpl.trackAll(
                    storyData,
                    "event2",
                    mapOf(
                        "var3" to (eventTime.currentPlaybackPositionMs / 1000).toString(),
                        "var8" to storyFragment.sessionId
                    ),
                    null,
                    null
                )
            }
        }
    }


    /**
     * Every method from here to the end of the class has an empty body, so calling any of them has
     * no effect.
     */
    fun A() {}
    fun B(eventTime: AnalyticsListener.EventTime, data: Any?) {}
    fun C() {}
    fun D() {}
    fun E() {}
    fun F() {}
    fun G() {}
    fun H() {}
    fun I() {}
    fun J() {}
    fun K() {}
    fun L() {}
    fun M() {}
    fun N() {}
    fun O() {}
    fun P() {}
    fun Q() {}
    fun R() {}
    fun T() {}
    fun U() {}
    fun V() {}
    fun W() {}
    fun X() {}
    fun Y() {}
    fun Z() {}
    fun a() {}
    fun a0() {}
    fun b() {}
    fun b0() {}
    fun c() {}
    fun c0() {}
    fun d() {}
    fun d0() {}
    fun e() {}
    fun e0() {}
    fun f() {}
    fun f0() {}
    fun g() {}
    fun g0() {}
    fun h() {}
    fun h0() {}
    fun i() {}
    fun i0() {}
    fun j() {}
    fun j0() {}
    fun k() {}
    fun k0() {}
    fun l() {}
    fun l0() {}
    fun m() {}
    fun m0() {}
    fun n() {}
    fun n0() {}
    fun o() {}
    fun o0() {}
    fun onSeekProcessed() {}
    fun p() {}
    fun p0() {}
    fun q() {}
    fun q0() {}
    fun r() {}
    fun r0() {}
    fun s() {}
    fun s0() {}
    fun t() {}
    fun u() {}
    fun v() {}
    fun w() {}
    fun x() {}
    fun y() {}
    fun z() {}
}
