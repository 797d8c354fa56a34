/*
 * Turns the player's audio-position updates into tracking events for the story shown by
 * `hostFragment`. `StoryMediaVideoVM.createPlayerManager` adds an instance to the
 * `DefaultAnalyticsCollector` it gives each new player, so the player's analytics pipeline drives
 * these callbacks. Each event reads the fragment's live `sessionId` and `storyData`, so nothing is
 * sent before a session id exists.
 */
package com.library.zomato.ordering.zStories

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only onAudioPositionAdvancing (the r8 callback S, mapped as a guess: the only (EventTime, long)
 * callback that fires on playback) sends tracking. The other r8-named methods are left empty.
 */
class AnalyticsEventLogger(private val hostFragment: ZStoryFragmentType4) : AnalyticsListener {

    fun onSeekProcessed() {

    }

    fun a() {
    }
    fun A() {
    }

    fun b() {
    }

    fun B(eventTime: AnalyticsListener.EventTime, output: Any?) {
    }

    fun C() {
    }

    fun c() {
    }

    fun D() {
    }

    fun d() {
    }

    fun E() {
    }

    fun e() {
    }

    fun F() {
    }

    fun f() {
    }

    fun G() {
    }

    fun g() {
    }

    fun H() {
    }

    fun h() {
    }

    fun I() {
    }

    fun i() {
    }

    fun J() {
    }

    fun j() {
    }

    fun K() {
    }

    fun k() {
    }

    fun L() {
    }

    fun l() {
    }

    fun M() {
    }

    fun m() {
    }

    /**
     * Sends a tracking event only while the fragment is added and its activity is neither
     * finishing nor destroyed. The event carries the position in whole seconds and the session id.
     * Integer division truncates, so a position of 12,750 ms is sent as "12". `durationBeforeSeek`
     * is not read.
     */
    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, durationBeforeSeek: Long) {
        hostFragment.apply {
            // Check if the Fragment is still added to its host Activity
            if (isAdded) {
                // Reading `activity` once into a local means the null check and the finishing and
                // destroyed checks all apply to the same reference.
                val currActivity = activity

                // Log only while the activity is alive
                if (currActivity != null && !currActivity.isFinishing && !currActivity.isDestroyed) {
                    // A null `sessionId` skips tracking for this event without any error.
                    sessionId?.let { s ->
                        UIKitDataTrackerProviderImpl.trackAll(
                            BaseTrackingData.sortForEventType(storyData?.trackingDataList),
                            "event2",
                            mapOf(
                                "var3" to (eventTime.currentPlaybackPositionMs / 1000).toString(),
                                "var6" to s,
                            ),
                            null,
                            null
                        )

                    }
                }
            }
        }
    }


    fun N() {
    }

    fun n() {
    }

    fun O() {
    }

    fun o() {
    }

    fun P() {
    }

    fun p() {
    }

    fun Q() {
    }

    fun q() {
    }

    fun R() {
    }

    fun r() {
    }

    fun T() {
    }

    fun s() {
    }

    fun U() {
    }

    fun t() {
    }

    fun V() {
    }

    fun u() {
    }

    fun W() {
    }

    fun v() {
    }

    fun X() {
    }

    fun w() {
    }

    fun Y() {
    }

    fun x() {
    }

    fun Z() {
    }

    fun y() {
    }

    fun a0() {
    }

    fun z() {
    }

    fun b0() {
    }

    fun c0() {
    }

    fun d0() {
    }

    fun e0() {
    }

    fun f0() {
    }

    fun g0() {
    }

    fun h0() {
    }

    fun i0() {
    }

    fun j0() {
    }

    fun k0() {
    }

    fun l0() {
    }

    fun m0() {
    }

    fun n0() {
    }

    fun o0() {
    }

    fun p0() {
    }

    fun q0() {
    }

    fun r0() {
    }

    fun s0() {
    }
}
