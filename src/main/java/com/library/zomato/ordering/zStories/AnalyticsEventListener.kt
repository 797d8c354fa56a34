/*
 * Turns ExoPlayer analytics callbacks into story tracking events for a ZStoryFragmentType2.
 * StoryVideoVM adds one instance to the DefaultAnalyticsCollector it builds for each player, so
 * these callbacks arrive while that player runs. The position callback reads the fragment's
 * storyData and pendingTag at the moment it fires. It sends them, with the playback position in
 * whole seconds, through UIKitDataTrackerProviderImpl.trackAll, passing null for the last two
 * arguments.
 */
package com.library.zomato.ordering.zStories

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

/**
 * Only onAudioPositionAdvancing (the r8 callback S, mapped as a guess) does any work. The other
 * r8-named methods are left empty.
 */
class AnalyticsEventListener(private val fragment: ZStoryFragmentType2) : AnalyticsListener {
    fun a() {

    }

    fun b() {

    }

    fun c() {

    }

    fun d() {

    }

    fun e() {

    }

    fun f() {

    }

    fun g() {

    }

    fun h() {

    }

    fun i() {

    }

    fun j() {

    }

    fun k() {

    }

    fun l() {

    }

    fun m() {

    }

    fun n() {

    }

    fun o() {

    }

    fun p() {

    }

    fun q() {

    }

    fun r() {

    }

    fun s() {

    }

    fun t() {

    }

    fun u() {

    }

    fun v() {

    }

    fun w() {

    }

    fun x() {

    }

    fun y() {

    }

    fun z() {

    }

    fun A() {

    }

    fun B(eventTime: AnalyticsListener.EventTime?, errorMessage: Any?) {

    }

    fun C() {

    }

    fun D() {

    }

    fun E() {

    }

    fun F() {

    }

    fun G() {

    }

    fun H() {

    }

    fun I() {

    }

    fun J() {

    }

    fun K() {

    }

    fun L() {

    }

    fun M() {

    }

    fun N() {

    }

    fun O() {

    }

    fun P() {

    }

    fun Q() {

    }

    fun R() {

    }

    /**
     * Reports the playback position in ms / 1000 as a string, using integer division: 2500 gives
     * "2" and 999 gives "0". Nothing is sent while fragment.storyData is null.
     */
    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, droppedFrames: Long) {
        // storyData is read on each callback, so events are tagged with whatever story the
        // fragment holds at that moment. pendingTag goes under var8 with no fallback, unlike the
        // empty-string default used in StoryVideoVM.onRenderedFirstFrame.
        fragment.storyData?.let { data ->
            UIKitDataTrackerProviderImpl.trackAll(
                data,
                "event2",
                hashMapOf(
                    "var3" to ((eventTime.currentPlaybackPositionMs / 1000).toString()),
                    "var8" to fragment.pendingTag
                ),
                null,
                null
            )
        }
    }

    fun T() {

    }

    fun U() {

    }

    fun V() {

    }

    fun W() {

    }

    fun X() {

    }

    fun Y() {

    }

    fun Z() {

    }

    fun a0() {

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

    fun onSeekProcessed() {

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
