package com.library.zomato.ordering.zStories

import android.app.Activity
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

/**
 * S returns at once when storyFragment is null, so a listener built with null never tracks
 * anything.
 */
class VideoEventListener(
    private val storyFragment: ZStoryFragmentType3?
) : AnalyticsListener {

    /**
     * Sends event2 only when the fragment is added, its activity is neither finishing nor
     * destroyed, and storyData is non-null. Otherwise it does nothing.
     */
    override fun S(eventTime: AnalyticsListener.EventTime, timeViewed: Long) {
        val storyFragment = storyFragment ?: return
        // A fragment that is not added is treated as having no activity, so nothing is tracked for
        // it.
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
            // timeViewed is divided by 1000 with integer division before it is sent as text. For
            // example, 2500 gives "2", and anything under 1000 gives "0".
            storyFragment.storyData?.let { storyData ->
                UIKitDataTrackerProviderImpl.trackAll(
                    storyData,
                    "event2",
                    mapOf(
                        "var3" to (timeViewed / 1000).toString(),
                        "var8" to storyFragment.sessionId
                    ),
                    null,
                    null
                )
            }
        }
    }


    override fun A() {}
    override fun B(eventTime: AnalyticsListener.EventTime, data: Any?) {}
    override fun C() {}
    override fun D() {}
    override fun E() {}
    override fun F() {}
    override fun G() {}
    override fun H() {}
    override fun I() {}
    override fun J() {}
    override fun K() {}
    override fun L() {}
    override fun M() {}
    override fun N() {}
    override fun O() {}
    override fun P() {}
    override fun Q() {}
    override fun R() {}
    override fun T() {}
    override fun U() {}
    override fun V() {}
    override fun W() {}
    override fun X() {}
    override fun Y() {}
    override fun Z() {}
    override fun a() {}
    override fun a0() {}
    override fun b() {}
    override fun b0() {}
    override fun c() {}
    override fun c0() {}
    override fun d() {}
    override fun d0() {}
    override fun e() {}
    override fun e0() {}
    override fun f() {}
    override fun f0() {}
    override fun g() {}
    override fun g0() {}
    override fun h() {}
    override fun h0() {}
    override fun i() {}
    override fun i0() {}
    override fun j() {}
    override fun j0() {}
    override fun k() {}
    override fun k0() {}
    override fun l() {}
    override fun l0() {}
    override fun m() {}
    override fun m0() {}
    override fun n() {}
    override fun n0() {}
    override fun o() {}
    override fun o0() {}
    override fun onSeekProcessed() {}
    override fun p() {}
    override fun p0() {}
    override fun q() {}
    override fun q0() {}
    override fun r() {}
    override fun r0() {}
    override fun s() {}
    override fun s0() {}
    override fun t() {}
    override fun u() {}
    override fun v() {}
    override fun w() {}
    override fun x() {}
    override fun y() {}
    override fun z() {}
}
