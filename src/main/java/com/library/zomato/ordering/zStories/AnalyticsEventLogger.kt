package com.library.zomato.ordering.zStories

import com.google.android.exoplayer2.analytics.q
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only S sends tracking. Every other callback is left empty.
 */
class AnalyticsEventLogger(private val hostFragment: ZStoryFragmentType4) : q {

    override fun onSeekProcessed() {

    }

    override fun a() {
    }
    override fun A() {
    }

    override fun b() {
    }

    override fun B(eventTime: q.a, output: Any?) {
    }

    override fun C() {
    }

    override fun c() {
    }

    override fun D() {
    }

    override fun d() {
    }

    override fun E() {
    }

    override fun e() {
    }

    override fun F() {
    }

    override fun f() {
    }

    override fun G() {
    }

    override fun g() {
    }

    override fun H() {
    }

    override fun h() {
    }

    override fun I() {
    }

    override fun i() {
    }

    override fun J() {
    }

    override fun j() {
    }

    override fun K() {
    }

    override fun k() {
    }

    override fun L() {
    }

    override fun l() {
    }

    override fun M() {
    }

    override fun m() {
    }

    override fun S(eventTime: q.a, durationBeforeSeek: Long) {
        hostFragment.apply {
            // Check if the Fragment is still added to its host Activity
            if (isAdded) {
                // Read once so the alive checks and the logging use the same activity instance.
                val currActivity = activity

                // Log only while the activity is alive
                if (currActivity != null && !currActivity.isFinishing && !currActivity.isDestroyed) {
                    // Nothing is logged without a sessionId.
                    sessionId?.let { s ->
                        UIKitDataTrackerProviderImpl.trackAll(
                            BaseTrackingData.sortForEventType(storyData?.trackingDataList),
                            "event2",
                            mapOf(
                                "var3" to (durationBeforeSeek / 1000).toString(),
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


    override fun N() {
    }

    override fun n() {
    }

    override fun O() {
    }

    override fun o() {
    }

    override fun P() {
    }

    override fun p() {
    }

    override fun Q() {
    }

    override fun q() {
    }

    override fun R() {
    }

    override fun r() {
    }

    override fun T() {
    }

    override fun s() {
    }

    override fun U() {
    }

    override fun t() {
    }

    override fun V() {
    }

    override fun u() {
    }

    override fun W() {
    }

    override fun v() {
    }

    override fun X() {
    }

    override fun w() {
    }

    override fun Y() {
    }

    override fun x() {
    }

    override fun Z() {
    }

    override fun y() {
    }

    override fun a0() {
    }

    override fun z() {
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

    override fun p0() {
    }

    override fun q0() {
    }

    override fun r0() {
    }

    override fun s0() {
    }
}
