/*
 * Wraps one deferred UI action in a Runnable so it can be handed to anything that runs Runnables
 * later. The constructor stores an untyped target object, an integer argument and an untyped
 * payload, and run() picks the branch from taskType. Each branch then casts these values back to
 * the types it expects, so the caller must pair the branch number with matching objects. The
 * branches open the write-review screen, switch a home tab and replay a pending deeplink, show a
 * booking tooltip, notify a DRM listener, or smooth-scroll a list.
 */
package com.application.zomato.routers

import android.content.Intent
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.trBookingFlowV2.view.EmptyTooltipListener
import com.application.zomato.trBookingFlowV2.view.TrBookingFragment
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipV2Config
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import java.io.Serializable

class RouterTask : Runnable {
    // selects which deferred action run() performs
    private val taskType: Int
    /**
     * The target that each branch casts to its own type: the router, home activity, booking
     * fragment, DRM dispatcher or layout manager.
     */
    private val taskBase: Any?
    private val taskType2: Int
    private val data1: Any?

    constructor(taskBase: Any?, taskType: Int, data1: Serializable?, item: Int) {
        this.taskType = item
        this.taskBase = taskBase
        taskType2 = taskType
        this.data1 = data1
    }

    /**
     * This uses the same field mapping as the Serializable constructor, but the payload comes
     * second and may be of any type.
     */
    constructor(taskBase: Any?, data1: Any?, taskType: Int, item: Int) {
        this.taskType = item
        this.taskBase = taskBase
        taskType2 = taskType
        this.data1 = data1
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val dlr = taskBase as DeepLinkRouter
                val resId = taskType2
                val actionSource = data1 as String
                // Opens the write-review screen for the id in taskType2 with a blank rating of 0.0
                // and review id 0, tagged with the trigger page taken from data1.
                val intent = Intent(dlr, WriteReviewActivity::class.java)
                intent.putExtra("res_id", resId)
                intent.putExtra("user_rating", 0.0)
                intent.putExtra("user_review_id", 0)
                intent.putExtra("trigger_page", actionSource)
                dlr.startIntentsWithBackStack(intent)
            }
            1 -> {
                val homeActivity = taskBase as HomeActivity
                val tabType = taskType2
                val tab = data1 as Tab
                // The tab is selected before the pending deeplink opens, so the deeplink lands on
                // that tab. The deeplink must be non-null here, and it is cleared afterwards so
                // the same link is not opened again.
                homeActivity.binding.bottomNavigationBar.selectTab(tabType, tab.id)
                QuickDeliveryInit.openDeeplink(homeActivity, homeActivity.pendingDeeplink!!)
                homeActivity.pendingDeeplink = null
            }
            2 -> {
                val booking = taskBase as TrBookingFragment
                val layoutId = taskType2
                val tooltipData = data1 as TooltipActionData?
                val activity = if (booking.isAdded) booking else null
                if (activity != null) {
                    activity.activity ?: return
                    if (activity.activity!!.isFinishing || activity.activity!!.isDestroyed) return
                    val tooltipHelper = booking.tooltipHelper
                    // The tab container of the old layout is part of rootContainer here.
                    val tooltipConfig = NitroTooltipV2Config(
                        anchorView = booking.binding.rootContainer.findViewById(layoutId),
                        titleData = ZTextData.create(12, tooltipData?.title),
                        pointerHorizontalMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                        pointerVerticalOffset = -ResourceHelper.getDimension(R.dimen.dimen_12).toFloat(),
                        yOffset = 0.8f,
                        tooltipActionListener = EmptyTooltipListener(),
                        tooltipV2TrackerListener = TooltipTrackerHelper(),
                        isAlwaysTooltipReferenceLess = true,
                        showArrow = false,
                        popupGravity = Gravity.BOTTOM,
                        animStyleRes = R.style.NitroTooltipAnimStyle
                    )
                    // The anchor is the view whose id is in taskType2, found inside rootContainer.
                    // The title comes from the tooltip data when that data is present.
                    tooltipHelper.showNitroTooltipWithActions(activity.requireContext(), tooltipConfig)
                }
            }
            3 -> {
                val dispatcher = taskBase as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val listener = data1 as com.google.android.exoplayer2.drm.DrmSessionEventListener
                val state = taskType2
                // Both the deprecated two-argument callback and the newer one carrying the state
                // from taskType2 are invoked, in this order, on the same listener.
                @Suppress("DEPRECATION")
                listener.onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId)
                listener.onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    state
                )
            }
            else -> {
                val manager = taskBase as LinearLayoutManager
                val recyclerView = data1 as RecyclerView
                val pos = taskType2
                // A detached layout manager drops the request. For example, taskType2 of 7
                // smooth-scrolls the list to adapter position 7 only while the manager is
                // attached.
                if (manager.isAttachedToWindow) {
                    recyclerView.smoothScrollToPosition(pos)
                }
            }
        }
    }
}
