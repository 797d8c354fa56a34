package com.library.zomato.ordering.zStories

import com.google.android.exoplayer2.analytics.q
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

/**
 * Only S does any work. Every other callback is left empty.
 */
class AnalyticsEventListener(private val fragment: ZStoryFragmentType2) : q {
    override fun a() {

    }

    override fun b() {

    }

    override fun c() {

    }

    override fun d() {

    }

    override fun e() {

    }

    override fun f() {

    }

    override fun g() {

    }

    override fun h() {

    }

    override fun i() {

    }

    override fun j() {

    }

    override fun k() {

    }

    override fun l() {

    }

    override fun m() {

    }

    override fun n() {

    }

    override fun o() {

    }

    override fun p() {

    }

    override fun q() {

    }

    override fun r() {

    }

    override fun s() {

    }

    override fun t() {

    }

    override fun u() {

    }

    override fun v() {

    }

    override fun w() {

    }

    override fun x() {

    }

    override fun y() {

    }

    override fun z() {

    }

    override fun A() {

    }

    override fun B(eventTime: q.a?, errorMessage: Any?) {

    }

    override fun C() {

    }

    override fun D() {

    }

    override fun E() {

    }

    override fun F() {

    }

    override fun G() {

    }

    override fun H() {

    }

    override fun I() {

    }

    override fun J() {

    }

    override fun K() {

    }

    override fun L() {

    }

    override fun M() {

    }

    override fun N() {

    }

    override fun O() {

    }

    override fun P() {

    }

    override fun Q() {

    }

    override fun R() {

    }

    /**
     * Reports droppedFrames / 1000 as a string, using integer division: 2500 gives "2" and 999
     * gives "0". Nothing is sent while fragment.storyData is null.
     */
    override fun S(eventTime: q.a, droppedFrames: Long) {
        fragment.storyData?.let { data ->
            UIKitDataTrackerProviderImpl.trackEvent(
                data,
                "event2",
                hashMapOf(
                    "var3" to ((droppedFrames / 1000).toString()),
                    "var8" to fragment.pendingTag
                ),
                null,
                null
            )
        }
    }

    override fun T() {

    }

    override fun U() {

    }

    override fun V() {

    }

    override fun W() {

    }

    override fun X() {

    }

    override fun Y() {

    }

    override fun Z() {

    }

    override fun a0() {

    }

    override fun b0() {

    }

    override fun c0() {

    }

    override fun d0() {

    }

    override fun e0() {

    }

    override fun f0() {

    }

    override fun g0() {

    }

    override fun h0() {

    }

    override fun i0() {

    }

    override fun j0() {

    }

    override fun k0() {

    }

    override fun l0() {

    }

    override fun m0() {

    }

    override fun n0() {

    }

    override fun o0() {

    }

    override fun onSeekProcessed() {

    }

    override fun p0() {

    }

    override fun q0() {

    }

    override fun r0() {

    }

    override fun s0() {

    }

}
